/*
 * Checks IntegerConstantsParser. Blank or space-padded strings, stray letters and magnitudes of
 * 10^18 or more must be rejected. Signed decimal integers below that bound, leading zeros allowed,
 * must parse to the integer Value that Long.parseLong gives. Leading zeros do not count toward the
 * limit, so twenty zeros plus eighteen nines pass, but ten zeros plus 10^18 fail.
 */
package pl.talbetec.wyjec.stdconsts;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.TestValue;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.TestRawString;

/**
 * Test dla {@link IntegerConstantsParser}.
 */
public final class TestIntegerConstantsParser extends TestCase {

	private static final String[] signStrings = {
		"", "+", "-"
	};
	
	private IntegerConstantsParser constsParser;
	
	protected void setUp() throws Exception {
		super.setUp();
		this.constsParser = IntegerConstantsParser.getInstance();
	}
	
	public void testParseConstantInvalid() {
		String[] constStrings = {
				// puste, ze spacjami
				"", " ", "   ", " 0", "0 ",
				// byle co
				"d123", "123d",
				// za duże
				"1000000000000000000", "9876543210987654321",
				"00000000001000000000000000000"
		};
		RawString[] constRStrings = TestRawString.buildRawStringsVariants(constStrings);
		Value value = new Value(0);
		for (int i = 0; i < constRStrings.length; i++) {
			assertFalse(this.constsParser.parseConstant(value, constRStrings[i]));
		}
	}

	public void testParseConstantValid() {
		String[] digitsStrings = {
				"0", 
				"1", "2", "3", "4", "5", "6", "7", "8", "9",
				"987654321",
				"0000000000000000000012345678", "00000000000000000000999999999999999999",
				"999999999999999999", "987654321098765432"
		};
		Value value = new Value(0);
		for (int si = 0; si < signStrings.length; si++) {
			for (int i = 0; i < digitsStrings.length; i++) {
				String constStr = signStrings[si] + digitsStrings[i];
				long expectedValue;
				// The plus is removed before the reference parse, so +12 and 12 yield the same
				// expected long.
				if (constStr.startsWith("+")) {
					expectedValue = Long.parseLong(constStr.substring(1));
				} else {
					expectedValue = Long.parseLong(constStr);
				}
				RawString[] constRStrings = TestRawString.buildRawStringVariants(constStr);
				for (int rsi = 0; rsi < constRStrings.length; rsi++) {
					// Every RawString variant must parse and compare equal to
					// TestValue.makeInteger of that long.
					assertTrue(this.constsParser.parseConstant(value, constRStrings[rsi]));
					assertEquals(value, TestValue.makeInteger(expectedValue));
				}
			}
		}
	}
	
}
