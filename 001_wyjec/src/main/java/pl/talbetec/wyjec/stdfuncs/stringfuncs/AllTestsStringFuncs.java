package pl.talbetec.wyjec.stdfuncs.stringfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * The test-suite to be used for running all of the tests for this package.
 * 
 */
public final class AllTestsStringFuncs extends TestSuite {
    /**
     * Builds a new suite on every call; only the Class lookups are cached, in the static fields
     * below. A class that can't be found raises NoClassDefFoundError, an unchecked error, so one
     * missing test class stops the whole suite from being built instead of skipping that entry.
     */
    public static Test suite() {
        // JUnit runs the added suites in the order they are added here: the main class first, then
        // ops, relations, selection and special chars.
        TestSuite suite = new TestSuite();
        // ---Functions
        // Main class with functions
        suite.addTestSuite(testStringFunctionsClass == null ? (testStringFunctionsClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.TestStringFunctions")) : testStringFunctionsClass);
        // operations on strings
        suite.addTestSuite(testFnAdditionClass == null ? (testFnAdditionClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnAddition")) : testFnAdditionClass);
        // Each entry checks its own field and loads the class by name only when the field is null,
        // then stores it. Later calls reuse the stored class. The name string must match the test
        // class's package and name exactly, because a rename or move is not caught at compile time
        // and only fails when the suite is built.
        suite.addTestSuite(testFnFindClass == null ? (testFnFindClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnFind")) : testFnFindClass);
        suite.addTestSuite(testFnLenClass == null ? (testFnLenClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLen")) : testFnLenClass);
        suite.addTestSuite(testFnLowerClass == null ? (testFnLowerClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLower")) : testFnLowerClass);
        suite.addTestSuite(testFnLPadClass == null ? (testFnLPadClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLPad")) : testFnLPadClass);
        suite.addTestSuite(testFnLStripClass == null ? (testFnLStripClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLStrip")) : testFnLStripClass);
        suite.addTestSuite(testFnRepeatClass == null ? (testFnRepeatClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnRepeat")) : testFnRepeatClass);
        suite.addTestSuite(testFnReplaceClass == null ? (testFnReplaceClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnReplace")) : testFnReplaceClass);
        suite.addTestSuite(testFnReverseClass == null ? (testFnReverseClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnReverse")) : testFnReverseClass);
        suite.addTestSuite(testFnRPadClass == null ? (testFnRPadClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnRPad")) : testFnRPadClass);
        suite.addTestSuite(testFnRStripClass == null ? (testFnRStripClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnRStrip")) : testFnRStripClass);
        suite.addTestSuite(testFnSubstrClass == null ? (testFnSubstrClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnSubstr")) : testFnSubstrClass);
        suite.addTestSuite(testFnUpperClass == null ? (testFnUpperClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnUpper")) : testFnUpperClass);
        // relations on strings
        suite.addTestSuite(testFnEqualClass == null ? (testFnEqualClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnEqual")) : testFnEqualClass);
        // The relation tests live in their own package, so the package part of each name differs
        // from the ops entries above.
        suite.addTestSuite(testFnGreaterClass == null ? (testFnGreaterClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnGreater")) : testFnGreaterClass);
        suite.addTestSuite(testFnGreaterOrEqualClass == null ? (testFnGreaterOrEqualClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnGreaterOrEqual")) : testFnGreaterOrEqualClass);
        suite.addTestSuite(testFnLessClass == null ? (testFnLessClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnLess")) : testFnLessClass);
        suite.addTestSuite(testFnLessOrEqualClass == null ? (testFnLessOrEqualClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnLessOrEqual")) : testFnLessOrEqualClass);
        // selection on strings
        suite.addTestSuite(testFnIfClass == null ? (testFnIfClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnIf")) : testFnIfClass);
        suite.addTestSuite(testFnMaxClass == null ? (testFnMaxClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnMax")) : testFnMaxClass);
        suite.addTestSuite(testFnMinClass == null ? (testFnMinClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnMin")) : testFnMinClass);
        suite.addTestSuite(testFnSelectClass == null ? (testFnSelectClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnSelect")) : testFnSelectClass);
        // special chars
        suite.addTestSuite(testFnLCurlyClass == null ? (testFnLCurlyClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.TestFnLCurly")) : testFnLCurlyClass);
        // Class.forName also initialises each class as it loads, so any static setup in a test
        // class runs while the suite is being built.
        suite.addTestSuite(testFnRCurlyClass == null ? (testFnRCurlyClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.TestFnRCurly")) : testFnRCurlyClass);
        suite.addTestSuite(testFnVBarClass == null ? (testFnVBarClass = loadClass("pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.TestFnVBar")) : testFnVBarClass);
        return suite;
    }

    /*
     * Loads a test class by name; a missing class is reported as a
     * NoClassDefFoundError.
     */
    static Class loadClass(final String name) { try { return Class.forName(name); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}}

    /**
     * Holds the loaded class, and stays null until suite() first loads it. These fields are
     * package-private and not final, so other code in this package can set or clear them. A
     * cleared field is loaded again on the next call, and each field must stay paired with the
     * entry that reads it.
     */
    static Class testStringFunctionsClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.TestStringFunctions

    static Class testFnAdditionClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnAddition

    static Class testFnFindClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnFind

    static Class testFnLenClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLen

    static Class testFnLowerClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLower

    static Class testFnLPadClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLPad

    static Class testFnLStripClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnLStrip

    static Class testFnRepeatClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnRepeat

    static Class testFnReplaceClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnReplace

    static Class testFnReverseClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnReverse

    static Class testFnRPadClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnRPad

    static Class testFnRStripClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnRStrip

    static Class testFnSubstrClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnSubstr

    static Class testFnUpperClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.TestFnUpper

    static Class testFnEqualClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnEqual

    static Class testFnGreaterClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnGreater

    static Class testFnGreaterOrEqualClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnGreaterOrEqual

    static Class testFnLessClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnLess

    static Class testFnLessOrEqualClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.TestFnLessOrEqual

    static Class testFnIfClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnIf

    static Class testFnMaxClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnMax

    static Class testFnMinClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnMin

    static Class testFnSelectClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.TestFnSelect

    static Class testFnLCurlyClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.TestFnLCurly

    static Class testFnRCurlyClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.TestFnRCurly

    static Class testFnVBarClass; // Class//pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.TestFnVBar

}
