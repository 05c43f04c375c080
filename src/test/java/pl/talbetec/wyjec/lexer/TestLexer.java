package pl.talbetec.wyjec.lexer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import junit.framework.TestCase;

import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.TestRawString;

/**
 * Token types: 0 - FUNCTION_START, 1 - FUNCTION_END, 2 - SEPARATOR,
 * 3 - TERMINATOR, 4 - STRING.
 */
public final class TestLexer extends TestCase {

	private Lexer lexer;

	/**
	 * A fresh Lexer per test keeps state left by one test's input out of the next.
	 */
	protected void setUp() throws Exception {
		super.setUp();

		lexer = new Lexer();
	}

	/**
	 * Checks the current token without advancing the lexer.
	 */
	private void checkToken(int tokenType, String tokenString) {
		assertEquals(lexer.getTokenType(), tokenType);
		assertEquals(lexer.getTokenString().toString(), tokenString);
	}

	/**
	 * Advances once, then requires the returned type and the stored current token to agree.
	 */
	private void checkNextToken(int tokenType, String tokenString) {
		assertEquals(lexer.getNextToken(), tokenType);

		checkToken(tokenType, tokenString);
	}

	public void testBeforeStart() {
		// Test if start position is 0...
		assertEquals(lexer.getTokenStartIndex(), 0);

		// Test if starting token is TERMINATOR with empty string...
		assertEquals(lexer.getTokenType(), Token.TERMINATOR);
		assertEquals(lexer.getTokenString().toString(), "");
	}

	public void testAfterStart() {
		// start already positions on the first token, so the first check uses checkToken rather
		// than checkNextToken.
		lexer.start(new RawString("0"));
		checkToken(Token.STRING, "0");
		checkNextToken(Token.TERMINATOR, "");
	}

	public void testEmpty() {
		// Empty input yields TERMINATOR straight after start and keeps yielding it.
		lexer.start(new RawString(""));
		checkToken(Token.TERMINATOR, "");
		checkNextToken(Token.TERMINATOR, "");
	}

	public void testString() {
		lexer.start(new RawString("string"));
		checkToken(Token.STRING, "string");
		checkNextToken(Token.TERMINATOR, "");
	}

	public void testSeparator() {
		lexer.start(new RawString("|"));
		checkToken(Token.SEPARATOR, "|");
		checkNextToken(Token.TERMINATOR, "");
	}

	public void testFunctionStart() {
		lexer.start(new RawString("{"));
		checkToken(Token.FUNCTION_START, "{");
		checkNextToken(Token.TERMINATOR, "");
	}

	public void testFunctionEnd() {
		lexer.start(new RawString("}"));
		checkToken(Token.FUNCTION_END, "}");
		checkNextToken(Token.TERMINATOR, "");
	}

	/**
	 * Test if multiple invocations of getNextToken after terminator has been
	 * encountered keep returning TERMINATOR.
	 */
	public void testMultipleTerminators() {
		lexer.start(new RawString("{true}"));

		// Read all tokens up to the terminator
		while (lexer.getNextToken() != Token.TERMINATOR)
			;

		// Read terminator again...
		checkNextToken(Token.TERMINATOR, "");
		// ...and read it one more time...
		checkNextToken(Token.TERMINATOR, "");
	}

	public void testNotASCII() {
		// Non-ASCII letters stay inside STRING tokens like any other character.
		lexer.start(new RawString("{p\u00f3\u0142ka}\u00f3w"));
		checkToken(Token.FUNCTION_START, "{");
		checkNextToken(Token.STRING, "p\u00f3\u0142ka");
		checkNextToken(Token.FUNCTION_END, "}");
		checkNextToken(Token.STRING, "\u00f3w");
		checkNextToken(Token.TERMINATOR, "");
	}

	public void testSequence() {
		// Blanks are not skipped: the leading and trailing spaces come back as STRING tokens.
		lexer.start(new RawString(" {if|{ok}|yes|no} "));
		checkToken(Token.STRING, " ");
		checkNextToken(Token.FUNCTION_START, "{");
		checkNextToken(Token.STRING, "if");
		checkNextToken(Token.SEPARATOR, "|");
		checkNextToken(Token.FUNCTION_START, "{");
		checkNextToken(Token.STRING, "ok");
		checkNextToken(Token.FUNCTION_END, "}");
		checkNextToken(Token.SEPARATOR, "|");
		checkNextToken(Token.STRING, "yes");
		checkNextToken(Token.SEPARATOR, "|");
		checkNextToken(Token.STRING, "no");
		checkNextToken(Token.FUNCTION_END, "}");
		checkNextToken(Token.STRING, " ");
		checkNextToken(Token.TERMINATOR, "");
	}

	public void testSequencePermutations() {
		// Seven tokens give 7! = 5040 orderings, with repeats since the braces and bar appear
		// twice. Only one STRING is used, so no ordering puts two strings side by side where they
		// would merge into one token.
		List tokenDescPermutations = generatePermutations(new TokenDescription[] {
				new TokenDescription(Token.STRING, "kotek"),
				new TokenDescription(Token.FUNCTION_START, "{"),
				new TokenDescription(Token.FUNCTION_END, "}"),
				new TokenDescription(Token.SEPARATOR, "|"),
				new TokenDescription(Token.FUNCTION_START, "{"),
				new TokenDescription(Token.FUNCTION_END, "}"),
				new TokenDescription(Token.SEPARATOR, "|"), });

		for (Iterator iter = tokenDescPermutations.iterator(); iter.hasNext();) {
			TokenDescription[] tokenDescs = (TokenDescription[]) iter.next();

			// Generate expression for token sequence
			StringBuffer expr = new StringBuffer();
			for (int i = 0; i < tokenDescs.length; i++)
				expr.append(tokenDescs[i].getTokenString());

			// Build string representations of expr
			RawString[] exprVariants = TestRawString.buildRawStringVariants(expr.toString());

			// Check tokens in representations of expr
			for (int i = 0; i < exprVariants.length; i++) {
				lexer.start(exprVariants[i]);

				// Each expected token starts at the summed length of all earlier token strings.
				int exprPos = 0;

				for (int j = 0; j < tokenDescs.length; j++) {
					TokenDescription tokenDesc = tokenDescs[j];

					assertEquals(lexer.getTokenType(), tokenDesc.getTokenType());
					assertEquals(lexer.getTokenString().toString(), tokenDesc.getTokenString());
					// For the input "{kotek|" the bar starts at 6: 1 for the brace plus 5 for
					// kotek.
					assertEquals(lexer.getTokenStartIndex(), exprPos);

					exprPos += tokenDesc.getTokenString().length();
					// The return value is ignored; the type is read back through getTokenType at
					// the top of the loop.
					lexer.getNextToken();
				}
			}

			// Check terminator
			assertEquals(lexer.getTokenType(), Token.TERMINATOR);
			// After the last token the lexer sits on TERMINATOR, starting at the end of the input;
			// only the state left by the last variant is checked here.
			assertEquals(lexer.getTokenStartIndex(), expr.length());
		}
	}

	/**
	 * Generate list of all the permutations of given array of elements. This
	 * very simple algorithm uses a lot of memory, but is simple to
	 * implement.
	 */
	private List generatePermutations(Object[] elements) {
		// An empty or single-element array has exactly one permutation, the array itself.
		if (elements.length <= 1) {
			List permutations = new LinkedList();
			permutations.add(elements);

			return permutations;
		}

		List permutations = new LinkedList();

		// Take all elements but the first one
		Object[] subElements = new Object[elements.length - 1];
		System.arraycopy(elements, 1, subElements, 0, elements.length - 1);
		// Generate permutations of the rest of the elements
		List subPermutations = generatePermutations(subElements);

		for (Iterator iter = subPermutations.iterator(); iter.hasNext();) {
			Object[] subPermutation = (Object[]) iter.next();

			// The first element is inserted at every position of each sub-permutation: n positions
			// times (n-1)! sub-permutations gives n!. From [b], a yields [a,b] at i=0 and [b,a] at
			// i=1.
			for (int i = 0; i < elements.length; i++) {
				// The clone only supplies an array of the right length and type; every slot is
				// overwritten below.
				Object[] permutation = (Object[]) elements.clone();
				permutation[i] = elements[0];

				// Copy (sub)permutation elements placed before the first element...
				System.arraycopy(subPermutation, 0, permutation, 0, i);
				// ...and the ones placed after it...
				System.arraycopy(subPermutation, i, permutation, i + 1, elements.length - i - 1);
				// ...and put it on list of permutations
				permutations.add(permutation);
			}
		}

		return permutations;
	}

	/**
	 * Describe a single token. It is used to turn sequence of token
	 * descriptions into input string (by concatenating all tokenStrings).
	 */
	private class TokenDescription {
		private final int tokenType;
		private final String tokenString;

		TokenDescription(int tokenType, String tokenString) {
			this.tokenType = tokenType;
			this.tokenString = tokenString;
		}

		int getTokenType() {
			return tokenType;
		}

		String getTokenString() {
			return tokenString;
		}
	}

	public void testGetInputStringBeforeStart() {
		// Before start the input is an empty string rather than null.
		assertEquals(lexer.getInputString().toString(), "");
	}

	public void testGetInputStringAfterStart() {
		RawString rs = new RawString("{true}");
		lexer.start(rs);
		// The lexer keeps the very RawString passed to start, not a copy.
		assertSame(lexer.getInputString(), rs);
	}
}
