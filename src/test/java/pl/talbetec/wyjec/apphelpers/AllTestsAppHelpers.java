package pl.talbetec.wyjec.apphelpers;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This class is used to 'glue'/run all tests from this package.
 */
public final class AllTestsAppHelpers extends TestSuite {
    
    public static Test suite() {
        TestSuite suite = new TestSuite();
        
        suite.addTestSuite(TestCachingParser.class);
        suite.addTestSuite(TestFixedSizeLRUCache.class);
        suite.addTestSuite(TestSimpleParser.class);
        
        return suite;
    }
    
}
