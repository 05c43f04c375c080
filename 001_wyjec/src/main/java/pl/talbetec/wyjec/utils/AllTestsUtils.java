package pl.talbetec.wyjec.utils;

import junit.framework.Test;
import junit.framework.TestSuite;

public final class AllTestsUtils extends TestSuite {
  static Class testArrayUtilsClass;
  static Class testCharUtilsClass;
  static Class testDoubleFormatterClass;
  static Class testIntFormatterClass;
  static Class testIntStackClass;
  static Class testIntUtilsClass;
  static Class testLongFormatterClass;
  static Class testLongUtilsClass;
  static Class testObjectsPoolClass;
  static Class testRawStringClass;
  static Class testReadableRawStringClass;
  static Class testSimpleCalendarClass;

  public static Test suite() {
    TestSuite suite = new TestSuite();

    // Each test class is resolved once and cached in its static field. Later suite() calls reuse
    // the cached Class.
    suite.addTestSuite(testArrayUtilsClass != null ? testArrayUtilsClass : (testArrayUtilsClass = classForName("pl.talbetec.wyjec.utils.TestArrayUtils")));
    suite.addTestSuite(testCharUtilsClass != null ? testCharUtilsClass : (testCharUtilsClass = classForName("pl.talbetec.wyjec.utils.TestCharUtils")));
    suite.addTestSuite(testDoubleFormatterClass != null ? testDoubleFormatterClass : (testDoubleFormatterClass = classForName("pl.talbetec.wyjec.utils.TestDoubleFormatter")));
    suite.addTestSuite(testIntFormatterClass != null ? testIntFormatterClass : (testIntFormatterClass = classForName("pl.talbetec.wyjec.utils.TestIntFormatter")));
    suite.addTestSuite(testIntStackClass != null ? testIntStackClass : (testIntStackClass = classForName("pl.talbetec.wyjec.utils.TestIntStack")));
    suite.addTestSuite(testIntUtilsClass != null ? testIntUtilsClass : (testIntUtilsClass = classForName("pl.talbetec.wyjec.utils.TestIntUtils")));
    suite.addTestSuite(testLongFormatterClass != null ? testLongFormatterClass : (testLongFormatterClass = classForName("pl.talbetec.wyjec.utils.TestLongFormatter")));
    suite.addTestSuite(testLongUtilsClass != null ? testLongUtilsClass : (testLongUtilsClass = classForName("pl.talbetec.wyjec.utils.TestLongUtils")));
    suite.addTestSuite(testObjectsPoolClass != null ? testObjectsPoolClass : (testObjectsPoolClass = classForName("pl.talbetec.wyjec.utils.TestObjectsPool")));
    suite.addTestSuite(testRawStringClass != null ? testRawStringClass : (testRawStringClass = classForName("pl.talbetec.wyjec.utils.TestRawString")));
    suite.addTestSuite(testReadableRawStringClass != null ? testReadableRawStringClass : (testReadableRawStringClass = classForName("pl.talbetec.wyjec.utils.TestReadableRawString")));
    suite.addTestSuite(testSimpleCalendarClass != null ? testSimpleCalendarClass : (testSimpleCalendarClass = classForName("pl.talbetec.wyjec.utils.TestSimpleCalendar")));

    return suite;
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Rethrown as an Error so suite() needs no checked throws clause. A misspelled class name
      // therefore fails the whole suite at load time.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
