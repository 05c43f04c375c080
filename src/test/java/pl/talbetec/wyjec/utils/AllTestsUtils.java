/*
 * Gathers the utility-package JUnit 3 test classes into one suite so a runner can execute them
 * together.
 */
package pl.talbetec.wyjec.utils;

import junit.framework.Test;
import junit.framework.TestSuite;

public final class AllTestsUtils extends TestSuite {
  /**
   * JUnit 3 runners find this static method by name; each call builds a new suite holding twelve
   * test classes.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();

    // Each class's tests run in the order the classes are added here.
    suite.addTestSuite(TestArrayUtils.class);
    suite.addTestSuite(TestCharUtils.class);
    suite.addTestSuite(TestDoubleFormatter.class);
    suite.addTestSuite(TestIntFormatter.class);
    suite.addTestSuite(TestIntStack.class);
    suite.addTestSuite(TestIntUtils.class);
    suite.addTestSuite(TestLongFormatter.class);
    suite.addTestSuite(TestLongUtils.class);
    suite.addTestSuite(TestObjectsPool.class);
    suite.addTestSuite(TestRawString.class);
    suite.addTestSuite(TestReadableRawString.class);
    suite.addTestSuite(TestSimpleCalendar.class);

    return suite;
  }
}
