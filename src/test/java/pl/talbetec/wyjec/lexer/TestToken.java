/*
 * Checks that Token.getName maps each of the five token type constants to its constant name. It
 * also checks that any integer just outside the constants' range, or inside a gap between them,
 * throws IllegalArgumentException.
 */
package pl.talbetec.wyjec.lexer;

import java.util.Arrays;

import junit.framework.TestCase;

public final class TestToken extends TestCase {

	public void testTokenNames() {
		assertEquals(Token.getName(Token.STRING), "STRING");
		assertEquals(Token.getName(Token.SEPARATOR), "SEPARATOR");
		assertEquals(Token.getName(Token.FUNCTION_START), "FUNCTION_START");
		assertEquals(Token.getName(Token.FUNCTION_END), "FUNCTION_END");
		assertEquals(Token.getName(Token.TERMINATOR), "TERMINATOR");
	}

	public void testInvalidToken() {
		// STRING, SEPARATOR, FUNCTION_START, FUNCTION_END, TERMINATOR
		int[] tokens = new int[] { Token.STRING, Token.SEPARATOR, Token.FUNCTION_START, Token.FUNCTION_END,
				Token.TERMINATOR };

		// Sorting finds the lowest and highest constants and the adjacent gaps without assuming
		// the constants' values. The guards before each ±1 stop int overflow at Integer.MIN_VALUE
		// or MAX_VALUE.
		Arrays.sort(tokens);

		// Test token types just outside the range and in gaps between tokens
		if (tokens[0] > Integer.MIN_VALUE)
			checkInvalidToken(tokens[0] - 1);
		if (tokens[tokens.length - 1] < Integer.MAX_VALUE)
			checkInvalidToken(tokens[tokens.length - 1] + 1);
		for (int i = 1; i < tokens.length; i++) {
			// Only one value per gap is tried. For constants 0 and 3, it checks 2 but not 1.
			if (tokens[i] - tokens[i - 1] > 1)
				checkInvalidToken(tokens[i] - 1);
		}
	}

	private void checkInvalidToken(int tokenType) {
		try {
			Token.getName(tokenType);
			fail();
		}
		catch (IllegalArgumentException e) {
			// Everything is ok...
		}
	}
}
