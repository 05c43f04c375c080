package pl.talbetec.wyjec.core;

import junit.framework.Test;
import junit.framework.TestSuite;

public final class AllTestsCore extends TestSuite {
  public static Test suite() {
    final TestSuite suite = new TestSuite();

    // Each test class is loaded once and cached in its static field, so later calls to suite()
    // reuse the same Class object.
    suite.addTestSuite(testOptParametersClass == null
        ? (testOptParametersClass = loadClass(
            "pl.talbetec.wyjec.core.TestOptParameters"))
        : testOptParametersClass);

    suite.addTestSuite(testParameterClass == null
        ? (testParameterClass = loadClass(
            "pl.talbetec.wyjec.core.TestParameter"))
        : testParameterClass);

    suite.addTestSuite(testTypeClass == null
        ? (testTypeClass = loadClass(
            "pl.talbetec.wyjec.core.TestType"))
        : testTypeClass);

    suite.addTestSuite(testValueClass == null
        ? (testValueClass = loadClass(
            "pl.talbetec.wyjec.core.TestValue"))
        : testValueClass);

    return suite;
  }

  static Class testOptParametersClass;
  static Class testParameterClass;
  static Class testTypeClass;
  static Class testValueClass;

  /**
   * A missing test class fails the suite build with an unchecked NoClassDefFoundError instead of a
   * checked exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
