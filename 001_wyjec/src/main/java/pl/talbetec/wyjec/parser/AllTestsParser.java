package pl.talbetec.wyjec.parser;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Test suite that gathers the parser's three test classes.
 */
public final class AllTestsParser extends TestSuite {
  public static Test suite() {
    TestSuite suite = new TestSuite();
    
    // Each test class is looked up by name once and cached in its static field, so later suite()
    // calls skip the lookup.
    suite.addTestSuite(testAtomNodeClass == null ? (testAtomNodeClass = classForName("pl.talbetec.wyjec.parser.TestAtomNode")) : testAtomNodeClass);
    suite.addTestSuite(testExpressionTreeClass == null ? (testExpressionTreeClass = classForName("pl.talbetec.wyjec.parser.TestExpressionTree")) : testExpressionTreeClass);
    suite.addTestSuite(testParserClass == null ? (testParserClass = classForName("pl.talbetec.wyjec.parser.TestParser")) : testParserClass);

    return(suite);
  }

  static Class testAtomNodeClass;
  static Class testExpressionTreeClass;
  static Class testParserClass;

  static Class classForName(String className) {
    try {
      return(Class.forName(className));
  } catch (ClassNotFoundException e) {
      // Rethrown as an Error so suite() declares no checked exception.
      throw(new NoClassDefFoundError(e.getMessage()));
    }
  }
}
