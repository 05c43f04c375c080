/*
 * Builds one JUnit 3 suite that nests the suites of ten test packages, so a single runner call
 * executes all of them.
 */
package pl.talbetec.wyjec;

import junit.framework.Test;
import junit.framework.TestSuite;

import pl.talbetec.wyjec.apphelpers.AllTestsAppHelpers;
import pl.talbetec.wyjec.core.AllTestsCore;
import pl.talbetec.wyjec.evaluator.AllTestsEvaluator;
import pl.talbetec.wyjec.extfuncs.AllTestsExtFuncs;
import pl.talbetec.wyjec.lexer.AllTestsLexer;
import pl.talbetec.wyjec.parser.AllTestsParser;
import pl.talbetec.wyjec.repo.AllTestsRepo;
import pl.talbetec.wyjec.stdconsts.AllTestsStdConsts;
import pl.talbetec.wyjec.stdfuncs.AllTestsStdFuncs;
import pl.talbetec.wyjec.utils.AllTestsUtils;

/**
 * This class is used to 'glue'/run all tests.
 */
public final class AllTestsWyjec {
    
    /**
     * The private constructor leaves the static suite() as the class's sole entry point.
     */
    private AllTestsWyjec() { /* empty */ }
    
    public static Test suite() {
        TestSuite suite = new TestSuite();
        
        // Nested suites run in the order they are added here, app helpers first and utils last.
        suite.addTest(AllTestsAppHelpers.suite());
        suite.addTest(AllTestsCore.suite());
        suite.addTest(AllTestsEvaluator.suite());
        suite.addTest(AllTestsExtFuncs.suite());
        suite.addTest(AllTestsLexer.suite());
        suite.addTest(AllTestsParser.suite());
        suite.addTest(AllTestsRepo.suite());
        suite.addTest(AllTestsStdConsts.suite());
        suite.addTest(AllTestsStdFuncs.suite());
        suite.addTest(AllTestsUtils.suite());
        
        return suite;
    }
    
}
