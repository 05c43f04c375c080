/*
 * Gathers the atom node, expression tree and parser test cases into a single JUnit suite, added in
 * that order.
 */
package pl.talbetec.wyjec.parser;

import junit.framework.Test;
import junit.framework.TestSuite;

public final class AllTestsParser extends TestSuite {
  public static Test suite() {
    TestSuite suite = new TestSuite();

    suite.addTestSuite(TestAtomNode.class);
    suite.addTestSuite(TestExpressionTree.class);
    suite.addTestSuite(TestParser.class);

    return(suite);
  }
}
