package pl.talbetec.wyjec.apphelpers;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This class is used to 'glue'/run all tests from this package.
 */
public final class AllTestsAppHelpers extends TestSuite {
    
    /**
     * Test classes are looked up by name on the first suite() call and kept in these static
     * fields, so later calls reuse them without another lookup.
     */
    static Class cachingParserClass  = null;
    static Class fixedSizeLRUCacheClass  = null;
    static Class simpleParserClass  = null;
    
    
    public static Test suite() {
        TestSuite suite = new TestSuite();
        
        suite.addTestSuite((cachingParserClass != null)
                ? cachingParserClass
                : (cachingParserClass = loadClass("pl.talbetec.wyjec.apphelpers.TestCachingParser")));
        suite.addTestSuite((fixedSizeLRUCacheClass != null)
                ? fixedSizeLRUCacheClass
                : (fixedSizeLRUCacheClass = loadClass("pl.talbetec.wyjec.apphelpers.TestFixedSizeLRUCache")));
        suite.addTestSuite((simpleParserClass != null)
                ? simpleParserClass
                : (simpleParserClass = loadClass("pl.talbetec.wyjec.apphelpers.TestSimpleParser")));
        
        return suite;
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so suite()
     * needs no throws clause and a misspelled class name fails while the suite is being built.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }
    
}
