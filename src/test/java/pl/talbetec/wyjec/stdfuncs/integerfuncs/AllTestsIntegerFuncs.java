/*
 * Builds one JUnit 3 suite covering the integer functions package. It adds the class-level test
 * and then the test class of each function, grouped as arithmetic, basic conversions, relations
 * and selection. The selection tests come from the integer selection package, not the float one. A
 * runner that calls the static suite method gets every test class added here, and a function test
 * only runs here if its class is added.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.TestFnAbs;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.TestFnAddition;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.TestFnDivision;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.TestFnDivisionWithDefault;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.TestFnModulo;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.TestFnModuloWithDefault;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.TestFnMultiplication;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.TestFnNegation;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.TestFnSubtraction;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.basic.TestFnIntFromDate;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.basic.TestFnIntFromFloat;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.basic.TestFnStr;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.TestFnEqual;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.TestFnGreater;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.TestFnGreaterOrEqual;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.TestFnLess;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.TestFnLessOrEqual;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.selection.TestFnIf;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.selection.TestFnMax;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.selection.TestFnMin;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.selection.TestFnSelect;

/**
 * Suite for easy running of the JUnit tests for this package.
 */
public final class AllTestsIntegerFuncs extends TestSuite {
  /**
   * Main method for running tests.
   *
   * @return All tests for this package.
   */
  public static Test suite() {
    // A fresh suite is created on every call, so repeated calls do not share or duplicate tests.
    TestSuite suite = new TestSuite();
    // This test sits in the same package as the suite, so it needs no import.
    suite.addTestSuite(TestIntegerFunctions.class);

    // Arithmetic operation tests, including the division and modulo variants that take a default.
    suite.addTestSuite(TestFnAbs.class);
    suite.addTestSuite(TestFnAddition.class);
    suite.addTestSuite(TestFnDivision.class);
    suite.addTestSuite(TestFnDivisionWithDefault.class);
    suite.addTestSuite(TestFnModulo.class);
    suite.addTestSuite(TestFnModuloWithDefault.class);
    suite.addTestSuite(TestFnMultiplication.class);
    suite.addTestSuite(TestFnNegation.class);
    suite.addTestSuite(TestFnSubtraction.class);

    // Conversion tests that build an integer from a date or a float, plus the test for the string
    // function.
    suite.addTestSuite(TestFnIntFromDate.class);
    suite.addTestSuite(TestFnIntFromFloat.class);
    suite.addTestSuite(TestFnStr.class);

    // Comparison relation tests.
    suite.addTestSuite(TestFnEqual.class);
    suite.addTestSuite(TestFnGreater.class);
    suite.addTestSuite(TestFnGreaterOrEqual.class);
    suite.addTestSuite(TestFnLess.class);
    suite.addTestSuite(TestFnLessOrEqual.class);

    // Selection tests: if, max, min and select for integer values.
    suite.addTestSuite(TestFnIf.class);
    suite.addTestSuite(TestFnMax.class);
    suite.addTestSuite(TestFnMin.class);
    suite.addTestSuite(TestFnSelect.class);

    // The caller receives the suite with all the added test classes.
    return suite;
  }
}
