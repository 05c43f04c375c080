/*
 * Gathers the Boolean, integer, string, float and date function test suites into one JUnit 3
 * suite, so a runner can run every standard-function test through the single static suite() entry
 * point.
 */
package pl.talbetec.wyjec.stdfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

import pl.talbetec.wyjec.stdfuncs.booleanfuncs.AllTestsBooleanFuncs;
import pl.talbetec.wyjec.stdfuncs.datefuncs.AllTestsDateFuncs;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.AllTestsFloatFuncs;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.AllTestsIntegerFuncs;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.AllTestsStringFuncs;

/**
 * All tests to test standard functions implementations.
 */
public final class AllTestsStdFuncs extends TestSuite {

    /**
     * Builds the suite of all standard functions tests.
     * @return test suite
     */
    @SuppressWarnings("unchecked")
    public static Test suite() {
        final TestSuite suite = new TestSuite();
        // Each child suite() builds its own TestSuite, and adding them in this order makes Boolean
        // tests run first and date tests last.
        suite.addTest(AllTestsBooleanFuncs.suite());
        suite.addTest(AllTestsIntegerFuncs.suite());
        suite.addTest(AllTestsStringFuncs.suite());
        suite.addTest(AllTestsFloatFuncs.suite());
        suite.addTest(AllTestsDateFuncs.suite());
        return suite;
    }

}
