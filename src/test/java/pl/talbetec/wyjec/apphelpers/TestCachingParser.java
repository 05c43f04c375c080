/*
 * Checks that CachingParser gives the same parse outcome as the plain Parser for a fixed set of
 * well-formed and malformed expressions, across many cache and buffer sizes and both constructors.
 * checkParsersCompatibility runs both parsers on one expression and treats InvalidInputException
 * as a null tree. It then requires either both trees to be null or their top-level atoms to be
 * equivalent. testConstructorsInvalidArgs pins down which size arguments both constructors reject.
 */
package pl.talbetec.wyjec.apphelpers;

import junit.framework.TestCase;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.parser.ExpressionTree;
import pl.talbetec.wyjec.parser.InvalidInputException;
import pl.talbetec.wyjec.parser.Parser;
import pl.talbetec.wyjec.parser.TestAtomNode;
import pl.talbetec.wyjec.stdconsts.StandardConstantsParser;
import pl.talbetec.wyjec.stdfuncs.StandardFunctions;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.IntegerFunctions;
import pl.talbetec.wyjec.utils.RawString;

/**
 * Test class for CachingParser class.
 */
public final class TestCachingParser extends TestCase {
    
    /**
     * Checks if parsers are compatible (either both parse expression
     * or both parsing is unsuccessfull).
     * @param expression expression to parse.
     * @param parser reference parser.
     * @param cachingParser caching parser.
     */
    private void checkParsersCompatibility(String expression, Parser parser,
            CachingParser cachingParser) {
        ExpressionTree aExprTree = null;
        try {
            // Parser takes a RawString while CachingParser takes the plain String, so the wrapping
            // happens only on the reference side.
            aExprTree = parser.parse(new RawString(expression));
        }
        catch (InvalidInputException exc) { /* empty */ }
        
        ExpressionTree bExprTree = null;
        try {
            bExprTree = cachingParser.parse(expression);
        }
        catch (InvalidInputException exc) { /* empty */ }
        
        // One side failing while the other succeeds fails the test here; two failures pass, since
        // only agreement between the parsers is checked.
        if ((aExprTree == null) || (bExprTree == null)) {
            assertTrue((aExprTree == null) && (bExprTree == null));
        }
        else {
            // If allocated (different instances) - compare contents.
            TestAtomNode.checkAtomNodeEquivalence(
                    aExprTree.getTopLevelAtom(), bExprTree.getTopLevelAtom());
        }
    }
    
    
    /**
     * The first size must be at least 1 and the second at least 0. For example (0, 100), (-1, 0)
     * and (10, -1) are each rejected, by the full constructor and by the two-argument one alike.
     */
    public void testConstructorsInvalidArgs() {
        Config defConfig = Config.getDefaultConfig();
        Function[] stdFuncs = StandardFunctions.getFunctions();
        IConstantsParser stdConstsParser = StandardConstantsParser.getInstance();
        
        try {
            new CachingParser(defConfig, stdFuncs, stdConstsParser, 0, 100);
            fail();
        }
        catch (IllegalArgumentException exc) { /* empty */ }
        try {
            new CachingParser(defConfig, stdFuncs, stdConstsParser, -1, 0);
            fail();
        }
        catch (IllegalArgumentException exc) { /* empty */ }
        try {
            new CachingParser(defConfig, stdFuncs, stdConstsParser, 10, -1);
            fail();
        }
        catch (IllegalArgumentException exc) { /* empty */ }
        
        try {
            new CachingParser(0, 100);
            fail();
        }
        catch (IllegalArgumentException exc) { /* empty */ }
        try {
            new CachingParser(-1, 0);
            fail();
        }
        catch (IllegalArgumentException exc) { /* empty */ }
        try {
            new CachingParser(10, -1);
            fail();
        }
        catch (IllegalArgumentException exc) { /* empty */ }
    }
    
    /**
     * Parses test expressions and checks if parsing results
     * are identical with results of Parser.parse().
     */
    public void testParse() {
        // The inputs mix empty and blank text, plain and nested brace expressions, and unbalanced
        // or truncated braces, so the comparison covers a range of shapes.
        String[] testExpressions = new String[] { "", " ", "Test: {5}",
                "Test: {+|{5}|{10}}", "Test: {upper|abc}!", "Test: {}!",
                "}", "{", "{+", "{+|", "{+|a", "{+|a}", "{hmm|x}" };
        // A buffer size of 0 is accepted here, unlike a cache size of 0.
        int[] bufferSizes = new int[] { 0, 1, 10, 100 };
        
        // Cache size runs from 1 up to the number of expressions (13); with 4 buffer sizes this
        // gives 52 configurations, each parsing every input several times.
        for (int cacheSize = 1; cacheSize <= testExpressions.length; cacheSize++) {
            for (int bsi = 0; bsi < bufferSizes.length; bsi++) {
                // Test both caching parser versions: for simple and complex construction.
                Config defConfig = Config.getDefaultConfig();
                Function[] stdFuncs = StandardFunctions.getFunctions();
                IConstantsParser stdConstsParser = StandardConstantsParser.getInstance();
                
                Parser parser = new Parser(defConfig, stdFuncs, stdConstsParser);
                // Both parsers get the same config, functions and constants parser, so any
                // difference between their trees comes from CachingParser itself.
                CachingParser cachingParser = new CachingParser(
                        defConfig, stdFuncs, stdConstsParser, cacheSize, bufferSizes[bsi]);
                
                // Parse test expressions multiple times.
                for (int i = 0; i < testExpressions.length; i++) {
                    checkParsersCompatibility(testExpressions[i], parser, cachingParser);
                }
                // The reverse pass parses every expression a second time on the same instance,
                // after the other expressions, so output for repeated input is compared as well as
                // first-time output.
                for (int i = testExpressions.length - 1; i >= 0; i--) {
                    checkParsersCompatibility(testExpressions[i], parser, cachingParser);
                }
                
                // The two-argument constructor is checked against the default-config Parser, so
                // its built-in setup must parse exactly like the defaults passed explicitly above.
                cachingParser = new CachingParser(cacheSize, bufferSizes[bsi]);
                
                for (int i = 0; i < testExpressions.length; i++) {
                    checkParsersCompatibility(testExpressions[i], parser, cachingParser);
                }
                for (int i = testExpressions.length - 1; i >= 0; i--) {
                    checkParsersCompatibility(testExpressions[i], parser, cachingParser);
                }
                
                // Zero memory limits config with integer functions.
                defConfig = Config.getZeroMemLimitsConfig();
                // The third pair switches to the zero-memory-limits config and the integer
                // function set but keeps the standard constants parser; both parsers still get
                // identical setup.
                stdFuncs = IntegerFunctions.getFunctions();
                
                parser = new Parser(defConfig, stdFuncs, stdConstsParser);
                cachingParser = new CachingParser(
                        defConfig, stdFuncs, stdConstsParser, cacheSize, bufferSizes[bsi]);
                
                // Parse test expressions multiple times.
                for (int i = 0; i < testExpressions.length; i++) {
                    checkParsersCompatibility(testExpressions[i], parser, cachingParser);                            
                }
                for (int i = testExpressions.length - 1; i >= 0; i--) {
                    checkParsersCompatibility(testExpressions[i], parser, cachingParser);                            
                }
            }
        }
    }
    
}
