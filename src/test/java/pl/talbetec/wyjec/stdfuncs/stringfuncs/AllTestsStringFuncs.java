/*
 * Gathers the JUnit 3 test classes for the string functions into one suite, which a runner finds
 * through the static suite method. Each call builds a fresh TestSuite and adds every test class
 * with addTestSuite, which wraps that class's public test methods as a nested suite. No state is
 * kept between calls, and this code never instantiates the class itself.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnAddition;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnFind;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLPad;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLStrip;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLen;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLower;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnRPad;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnRStrip;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnRepeat;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnReplace;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnReverse;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnSubstr;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnUpper;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnEqual;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnGreater;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnGreaterOrEqual;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnLess;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnLessOrEqual;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnIf;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnMax;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnMin;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnSelect;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.TestFnLCurly;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.TestFnRCurly;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.TestFnVBar;

/**
 * The test-suite to be used for running all of the tests for this package.
 * 
 */
public final class AllTestsStringFuncs extends TestSuite {
    /**
     * Builds a new suite on every call.
     */
    public static Test suite() {
        // JUnit runs the added suites in the order they are added here: the main class first, then
        // ops, relations, selection and special chars.
        TestSuite suite = new TestSuite();
        // ---Functions
        // Main class with functions
        suite.addTestSuite(TestStringFunctions.class);
        // operations on strings
        suite.addTestSuite(TestFnAddition.class);
        // Within this group the classes follow case-insensitive alphabetical order (Len before
        // Lower before LPad). The imports above sort capitals first instead, so keep the
        // case-insensitive order when inserting a new operation test here.
        suite.addTestSuite(TestFnFind.class);
        suite.addTestSuite(TestFnLen.class);
        suite.addTestSuite(TestFnLower.class);
        suite.addTestSuite(TestFnLPad.class);
        suite.addTestSuite(TestFnLStrip.class);
        suite.addTestSuite(TestFnRepeat.class);
        suite.addTestSuite(TestFnReplace.class);
        suite.addTestSuite(TestFnReverse.class);
        suite.addTestSuite(TestFnRPad.class);
        suite.addTestSuite(TestFnRStrip.class);
        suite.addTestSuite(TestFnSubstr.class);
        suite.addTestSuite(TestFnUpper.class);
        // relations on strings
        suite.addTestSuite(TestFnEqual.class);
        // The comparison tests are listed with each strict relation ahead of its OrEqual form, the
        // same order as their imports.
        suite.addTestSuite(TestFnGreater.class);
        suite.addTestSuite(TestFnGreaterOrEqual.class);
        suite.addTestSuite(TestFnLess.class);
        suite.addTestSuite(TestFnLessOrEqual.class);
        // selection on strings
        suite.addTestSuite(TestFnIf.class);
        // The selection tests run after the relation tests and keep case-insensitive alphabetical
        // order, just like the operations group.
        suite.addTestSuite(TestFnMax.class);
        suite.addTestSuite(TestFnMin.class);
        suite.addTestSuite(TestFnSelect.class);
        // special chars
        suite.addTestSuite(TestFnLCurly.class);
        // The special character tests close the suite, in the same order as their imports.
        suite.addTestSuite(TestFnRCurly.class);
        suite.addTestSuite(TestFnVBar.class);
        // A new test class in these packages runs through this suite only if it is both imported
        // and added above. The returned suite's test count is the sum of the counts of every added
        // class.
        return suite;
    }

}
