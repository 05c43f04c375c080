/*
 * Collects the four core test classes into one JUnit suite, so a single runner invocation covers
 * them all.
 */
package pl.talbetec.wyjec.core;

import junit.framework.Test;
import junit.framework.TestSuite;

public final class AllTestsCore extends TestSuite {
  /**
   * JUnit 3 runners find this public static method by its name and signature.
   */
  public static Test suite() {
    final TestSuite suite = new TestSuite();

    suite.addTestSuite(TestOptParameters.class);
    suite.addTestSuite(TestParameter.class);
    suite.addTestSuite(TestType.class);
    suite.addTestSuite(TestValue.class);

    return suite;
  }
}
