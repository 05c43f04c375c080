package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * All tests to test standard Boolean functions implementations.
 */
public final class AllTestsBooleanFuncs extends TestSuite {

    /**
     * Loaded test classes are cached here, so each name is looked up once and reused on later
     * suite() calls.
     */
    private static Class testBooleanFunctionsClass;
    private static Class testFnAndClass;
    private static Class testFnEqualClass;
    private static Class testFnFalseClass;
    private static Class testFnNotClass;
    private static Class testFnOrClass;
    private static Class testFnStrClass;
    private static Class testFnTrueClass;

    /**
     * Builds the suite of Boolean functions tests.
     * @return test suite
     */
    @SuppressWarnings("unchecked")
    public static Test suite() {
        final TestSuite suite = new TestSuite();
        // Classes are found by name at run time, so renaming or moving a test class breaks this
        // string without any compile error.
        suite.addTestSuite((testBooleanFunctionsClass == null) ? (testBooleanFunctionsClass = loadClass("pl.talbetec.wyjec.stdfuncs.booleanfuncs.TestBooleanFunctions")) : testBooleanFunctionsClass);
        suite.addTestSuite((testFnAndClass == null) ? (testFnAndClass = loadClass("pl.talbetec.wyjec.stdfuncs.booleanfuncs.TestFnAnd")) : testFnAndClass);
        suite.addTestSuite((testFnEqualClass == null) ? (testFnEqualClass = loadClass("pl.talbetec.wyjec.stdfuncs.booleanfuncs.TestFnEqual")) : testFnEqualClass);
        suite.addTestSuite((testFnFalseClass == null) ? (testFnFalseClass = loadClass("pl.talbetec.wyjec.stdfuncs.booleanfuncs.TestFnFalse")) : testFnFalseClass);
        suite.addTestSuite((testFnNotClass == null) ? (testFnNotClass = loadClass("pl.talbetec.wyjec.stdfuncs.booleanfuncs.TestFnNot")) : testFnNotClass);
        suite.addTestSuite((testFnOrClass == null) ? (testFnOrClass = loadClass("pl.talbetec.wyjec.stdfuncs.booleanfuncs.TestFnOr")) : testFnOrClass);
        suite.addTestSuite((testFnStrClass == null) ? (testFnStrClass = loadClass("pl.talbetec.wyjec.stdfuncs.booleanfuncs.TestFnStr")) : testFnStrClass);
        suite.addTestSuite((testFnTrueClass == null) ? (testFnTrueClass = loadClass("pl.talbetec.wyjec.stdfuncs.booleanfuncs.TestFnTrue")) : testFnTrueClass);
        return suite;
    }

    /**
     * Loads specified class.
     * @param name class name
     * @return loaded class
     */
    private static Class loadClass(final String name) {
        final Class clazz;
        try {
            clazz = Class.forName(name);
        } catch (final ClassNotFoundException e) {
            // A missing test class becomes an unchecked error, so building the suite fails
            // outright rather than silently dropping that test.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }

}
