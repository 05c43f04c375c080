package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * All tests to test standard Boolean functions implementations.
 */
public final class AllTestsBooleanFuncs extends TestSuite {

    /**
     * Builds the suite of Boolean functions tests.
     * @return test suite
     */
    @SuppressWarnings("unchecked")
    public static Test suite() {
        final TestSuite suite = new TestSuite();
        suite.addTestSuite(TestBooleanFunctions.class);
        suite.addTestSuite(TestFnAnd.class);
        suite.addTestSuite(TestFnEqual.class);
        suite.addTestSuite(TestFnFalse.class);
        suite.addTestSuite(TestFnNot.class);
        suite.addTestSuite(TestFnOr.class);
        suite.addTestSuite(TestFnStr.class);
        suite.addTestSuite(TestFnTrue.class);
        return suite;
    }

}
