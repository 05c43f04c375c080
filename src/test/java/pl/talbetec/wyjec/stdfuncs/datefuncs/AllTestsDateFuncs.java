/*
 * Gathers the JUnit 3 test classes for the date functions into one suite, so a runner can execute
 * them all in a single pass. suite() builds a new TestSuite on each call, registers each test
 * class by reflection and returns it. The enclosing class holds no tests of its own. JUnit 3
 * runners find a public static suite() method by its name, so that signature must stay as it is.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnDay;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnHour;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnMinute;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnMonth;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnSecond;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnYear;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnAdditionDays;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnAdditionHours;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnAdditionMinutes;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnAdditionSeconds;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnSubtractionDays;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnSubtractionHours;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnSubtractionMinutes;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnSubtractionSeconds;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnDateFromMilliseconds;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnDateFromYMD;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnDateFromYMDHMS;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnFormat;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnMidnight;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnStr;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnEqual;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnGreater;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnGreaterOrEqual;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnLess;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnLessOrEqual;
import pl.talbetec.wyjec.stdfuncs.datefuncs.selection.TestFnIf;
import pl.talbetec.wyjec.stdfuncs.datefuncs.selection.TestFnMax;
import pl.talbetec.wyjec.stdfuncs.datefuncs.selection.TestFnMin;
import pl.talbetec.wyjec.stdfuncs.datefuncs.selection.TestFnSelect;

/** All tests for date functions. */
public final class AllTestsDateFuncs extends TestSuite {

  /** Utworzenie pakietu testów. */
  public static Test suite() {
    // Suites are added, and so run, in this order: the general DateFunctions test first, then
    // accessors, arithmetic, basic, relations and selection.
    TestSuite suite = new TestSuite();
    // addTestSuite makes one test case for each public void test* method of the given class; if a
    // class has no such method, JUnit adds a warning test that fails instead of skipping the
    // class.
    suite.addTestSuite(TestDateFunctions.class);
    suite.addTestSuite(TestFnDay.class);
    suite.addTestSuite(TestFnHour.class);
    suite.addTestSuite(TestFnMinute.class);
    suite.addTestSuite(TestFnMonth.class);
    suite.addTestSuite(TestFnSecond.class);
    suite.addTestSuite(TestFnYear.class);
    // Additions are listed for days, hours, minutes and seconds, and the subtractions follow in
    // the same unit order; nothing scans the packages, so a test class for a new function runs
    // only once a line is added here.
    suite.addTestSuite(TestFnAdditionDays.class);
    suite.addTestSuite(TestFnAdditionHours.class);
    suite.addTestSuite(TestFnAdditionMinutes.class);
    suite.addTestSuite(TestFnAdditionSeconds.class);
    suite.addTestSuite(TestFnSubtractionDays.class);
    suite.addTestSuite(TestFnSubtractionHours.class);
    suite.addTestSuite(TestFnSubtractionMinutes.class);
    suite.addTestSuite(TestFnSubtractionSeconds.class);
    // The basic group covers building dates from milliseconds and from year-month-day fields, with
    // or without time, plus formatting, midnight and str.
    suite.addTestSuite(TestFnDateFromMilliseconds.class);
    suite.addTestSuite(TestFnDateFromYMD.class);
    suite.addTestSuite(TestFnDateFromYMDHMS.class);
    suite.addTestSuite(TestFnFormat.class);
    suite.addTestSuite(TestFnMidnight.class);
    suite.addTestSuite(TestFnStr.class);
    // The relations group lists one test class for each of the five comparison functions.
    suite.addTestSuite(TestFnEqual.class);
    suite.addTestSuite(TestFnGreater.class);
    suite.addTestSuite(TestFnGreaterOrEqual.class);
    suite.addTestSuite(TestFnLess.class);
    suite.addTestSuite(TestFnLessOrEqual.class);
    suite.addTestSuite(TestFnIf.class);
    suite.addTestSuite(TestFnMax.class);
    suite.addTestSuite(TestFnMin.class);
    suite.addTestSuite(TestFnSelect.class);
    // The returned suite holds 30 test classes, one for each addTestSuite call above.
    return suite;
  }
}
