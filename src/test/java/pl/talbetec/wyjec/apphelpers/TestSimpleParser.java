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
 * Test class for SimpleParser class.
 */
public final class TestSimpleParser extends TestCase {
	
    /**
     * Checks if parsers are compatible (either both parse expression
     * or both parsing is unsuccessfull).
     * @param expression expression to parse.
     * @param parser reference parser.
     * @param simpleParser simple parser.
     */
    private void checkParsersCompatibility(String expression, Parser parser,
            SimpleParser simpleParser) {
        // This uses the same contract as the caching-parser check. A null tree means the parse
        // failed, both parsers must fail together, and otherwise the trees must match.
        ExpressionTree aExprTree = null;
        try {
            aExprTree = parser.parse(new RawString(expression));
        }
        catch (InvalidInputException exc) { /* empty */ }
        
        ExpressionTree bExprTree = null;
        try {
            bExprTree = simpleParser.parse(expression);
        }
        catch (InvalidInputException exc) { /* empty */ }
        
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
	 * Parses test expressions and checks if parsing results
	 * are identical with results of Parser.parse().
	 */
	public void testParse() {
		// This is the same expression set as the caching-parser test: empty and blank input, valid
		// expressions and broken braces and pipes.
		String[] testExpressions = new String[] {
				"", " ", "Test: {5}", "Test: {+|{5}|{10}}", "Test: {upper|abc}!",
				"Test: {}!", "}", "{", "{+", "{+|", "{+|a", "{+|a}", "{hmm|x}",	};
		
		// Here simple test is included (defaults).
		Config defConfig = Config.getDefaultConfig();
		Function[] stdFuncs = StandardFunctions.getFunctions();
		IConstantsParser stdConstsParser = StandardConstantsParser.getInstance();
		
		Parser parser = new Parser(defConfig, stdFuncs, stdConstsParser);
        SimpleParser simpleParser = new SimpleParser(
        		defConfig, stdFuncs, stdConstsParser);
		
		// Parse test expressions.
		for (int i = 0; i < testExpressions.length; i++) {
			checkParsersCompatibility(testExpressions[i], parser, simpleParser);
		}
		
		// The no-argument constructor must parse like a Parser built with the default config, the
		// standard functions and the standard constants parser.
		simpleParser = new SimpleParser();
		
		// Parse test expressions.
		for (int i = 0; i < testExpressions.length; i++) {
			checkParsersCompatibility(testExpressions[i], parser, simpleParser);
		}
		
		// Zero memory limits config with integer functions.
		defConfig = Config.getZeroMemLimitsConfig();
		// Only the config and the function set change. The reference parser is rebuilt with the
		// same arguments, so both sides parse under the same settings.
		stdFuncs = IntegerFunctions.getFunctions();
		
		parser = new Parser(defConfig, stdFuncs, stdConstsParser);
		simpleParser = new SimpleParser(defConfig, stdFuncs, stdConstsParser);
		
		// Parse test expressions.
		for (int i = 0; i < testExpressions.length; i++) {
			checkParsersCompatibility(testExpressions[i], parser, simpleParser);                            
		}
	}
	
}
