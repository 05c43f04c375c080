package pl.talbetec.wyjec.stdfuncs.datefuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

/** All tests for date functions. */
public final class AllTestsDateFuncs extends TestSuite {

  /** Utworzenie pakietu testów. */
  public static Test suite() {
    // Suites are added, and so run, in this order: the general DateFunctions test first, then
    // accessors, arithmetic, basic, relations and selection.
    TestSuite suite = new TestSuite();
    // Each test class is looked up by its fully qualified name on the first call and kept in the
    // matching static field, so later calls reuse the cached Class. The name is a plain string:
    // renaming or moving a test class is not caught by the compiler and only fails here at run
    // time.
    suite.addTestSuite(testDateFunctionsClass == null ? (testDateFunctionsClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.TestDateFunctions")) : testDateFunctionsClass);
    suite.addTestSuite(testFnDayClass == null ? (testFnDayClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnDay")) : testFnDayClass);
    suite.addTestSuite(testFnHourClass == null ? (testFnHourClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnHour")) : testFnHourClass);
    suite.addTestSuite(testFnMinuteClass == null ? (testFnMinuteClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnMinute")) : testFnMinuteClass);
    suite.addTestSuite(testFnMonthClass == null ? (testFnMonthClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnMonth")) : testFnMonthClass);
    suite.addTestSuite(testFnSecondClass == null ? (testFnSecondClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnSecond")) : testFnSecondClass);
    suite.addTestSuite(testFnYearClass == null ? (testFnYearClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.TestFnYear")) : testFnYearClass);
    suite.addTestSuite(testFnAdditionDaysClass == null ? (testFnAdditionDaysClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnAdditionDays")) : testFnAdditionDaysClass);
    suite.addTestSuite(testFnAdditionHoursClass == null ? (testFnAdditionHoursClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnAdditionHours")) : testFnAdditionHoursClass);
    suite.addTestSuite(testFnAdditionMinutesClass == null ? (testFnAdditionMinutesClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnAdditionMinutes")) : testFnAdditionMinutesClass);
    suite.addTestSuite(testFnAdditionSecondsClass == null ? (testFnAdditionSecondsClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnAdditionSeconds")) : testFnAdditionSecondsClass);
    suite.addTestSuite(testFnSubtractionDaysClass == null ? (testFnSubtractionDaysClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnSubtractionDays")) : testFnSubtractionDaysClass);
    suite.addTestSuite(testFnSubtractionHoursClass == null ? (testFnSubtractionHoursClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnSubtractionHours")) : testFnSubtractionHoursClass);
    suite.addTestSuite(testFnSubtractionMinutesClass == null ? (testFnSubtractionMinutesClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnSubtractionMinutes")) : testFnSubtractionMinutesClass);
    suite.addTestSuite(testFnSubtractionSecondsClass == null ? (testFnSubtractionSecondsClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.TestFnSubtractionSeconds")) : testFnSubtractionSecondsClass);
    suite.addTestSuite(testFnDateFromMillisecondsClass == null ? (testFnDateFromMillisecondsClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnDateFromMilliseconds")) : testFnDateFromMillisecondsClass);
    suite.addTestSuite(testFnDateFromYMDClass == null ? (testFnDateFromYMDClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnDateFromYMD")) : testFnDateFromYMDClass);
    suite.addTestSuite(testFnDateFromYMDHMSClass == null ? (testFnDateFromYMDHMSClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnDateFromYMDHMS")) : testFnDateFromYMDHMSClass);
    suite.addTestSuite(testFnFormatClass == null ? (testFnFormatClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnFormat")) : testFnFormatClass);
    suite.addTestSuite(testFnMidnightClass == null ? (testFnMidnightClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnMidnight")) : testFnMidnightClass);
    suite.addTestSuite(testFnStrClass == null ? (testFnStrClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.basic.TestFnStr")) : testFnStrClass);
    suite.addTestSuite(testFnEqualClass == null ? (testFnEqualClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnEqual")) : testFnEqualClass);
    suite.addTestSuite(testFnGreaterClass == null ? (testFnGreaterClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnGreater")) : testFnGreaterClass);
    suite.addTestSuite(testFnGreaterOrEqualClass == null ? (testFnGreaterOrEqualClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnGreaterOrEqual")) : testFnGreaterOrEqualClass);
    suite.addTestSuite(testFnLessClass == null ? (testFnLessClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnLess")) : testFnLessClass);
    suite.addTestSuite(testFnLessOrEqualClass == null ? (testFnLessOrEqualClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.relations.TestFnLessOrEqual")) : testFnLessOrEqualClass);
    suite.addTestSuite(testFnIfClass == null ? (testFnIfClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.selection.TestFnIf")) : testFnIfClass);
    suite.addTestSuite(testFnMaxClass == null ? (testFnMaxClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.selection.TestFnMax")) : testFnMaxClass);
    suite.addTestSuite(testFnMinClass == null ? (testFnMinClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.selection.TestFnMin")) : testFnMinClass);
    suite.addTestSuite(testFnSelectClass == null ? (testFnSelectClass = loadClass("pl.talbetec.wyjec.stdfuncs.datefuncs.selection.TestFnSelect")) : testFnSelectClass);
    return suite;
  }
  
  /**
   * One cache field per test class. Each stays null until suite() first loads it, and only suite()
   * reads or writes them.
   */
  static Class testDateFunctionsClass;
  static Class testFnDayClass;
  static Class testFnHourClass;
  static Class testFnMinuteClass;
  static Class testFnMonthClass;
  static Class testFnSecondClass;
  static Class testFnYearClass;
  static Class testFnAdditionDaysClass;
  static Class testFnAdditionHoursClass;
  static Class testFnAdditionMinutesClass;
  static Class testFnAdditionSecondsClass;
  static Class testFnSubtractionDaysClass;
  static Class testFnSubtractionHoursClass;
  static Class testFnSubtractionMinutesClass;
  static Class testFnSubtractionSecondsClass;
  static Class testFnDateFromMillisecondsClass;
  static Class testFnDateFromYMDClass;
  static Class testFnDateFromYMDHMSClass;
  static Class testFnFormatClass;
  static Class testFnMidnightClass;
  static Class testFnStrClass;
  static Class testFnEqualClass;
  static Class testFnGreaterClass;
  static Class testFnGreaterOrEqualClass;
  static Class testFnLessClass;
  static Class testFnLessOrEqualClass;
  static Class testFnIfClass;
  static Class testFnMaxClass;
  static Class testFnMinClass;
  static Class testFnSelectClass;

  /**
   * Loads a class by name through Class.forName, which also initializes it. A
   * ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so suite()
   * needs no throws clause. One missing test class makes building the whole suite fail rather than
   * that class being skipped.
   */
  static Class loadClass(String className) {
    try { return Class.forName(className); }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
