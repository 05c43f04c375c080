/*
 * Checks FloatConstantsParser against Double.parseDouble over generated inputs. Malformed strings
 * must be rejected. Every mix of sign, integer digits, fraction digits and signed exponent drawn
 * from the two tables must be accepted as a FLOAT. Each string is expanded into RawString variants
 * by TestRawString and parsed into one reused Value. checkParsedValue then judges the result by
 * sign, infinity, zero and relative error, and setUp fetches the shared parser instance before
 * each test.
 */
package pl.talbetec.wyjec.stdconsts;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.TestRawString;

/**
 * Testy dla {@link FloatConstantsParser}.
 */
public final class TestFloatConstantsParser extends TestCase {

	/**
	 * Digit runs used for the integer, fraction and exponent parts: single digits, runs longer
	 * than a long can hold, all-nines runs that overflow an exponent, and runs with leading zeros.
	 */
	private static final String[] digitsStrings = {
		"0",
		"1", "2", "3", "4", "5", "6", "7", "8", "9",
		"1234567890", "9876543210",
		"12345678901234567890123456789",
		"987654321098765432109876543210",
		"99", "9999999999", "999999999999999999999999999999",
		"000000000000000000001234567890", "000000000000000000009876543210"
	};
	
	/**
	 * The empty string stands for an unsigned part, and the table serves both the number and the
	 * exponent.
	 */
	private static final String[] signStrings = {
		"", "+", "-"
	};
	
	private FloatConstantsParser constsParser;
	
	protected void setUp() throws Exception {
		super.setUp();
		this.constsParser = FloatConstantsParser.getInstance();
	}
	
	public void testParseConstantInvalid() {
		String[] constStrings = {
				// puste ciągi albo z samych spacji
				"", " ", "   ",
				// sama całkowita
				"0", "12345",
				// kropka, ale bez dalszych cyfr
				"134.",
				// sama ułamkowa
				".123", ".123e0",
				// zbyt krótki wykładnik
				"123e", "e2", "123.e2",
				// spacja z cyfrą
				" 0", "0 ",
				// kropka nie z obu stron
				"1.f", "1ef", "f.2", "fe2",
				// blędny wykładnik
				"f1.234", "f1234e2", "f1.234e2", "1.234f", "1234e2f", "1.234ef"
		};
		// Each invalid string is expanded into its RawString variants, and every variant must make
		// parseConstant return false.
		RawString[] constRStrings = TestRawString.buildRawStringsVariants(constStrings);
		Value value = new Value(0);
		for (int i = 0; i < constRStrings.length; i++) {
			assertFalse(this.constsParser.parseConstant(value, constRStrings[i]));
		}
	}

	/**
	 * Returns NaN for NaN, the zero itself for either zero, and 1 or -1 otherwise.
	 */
	private double signum(double value) {
		double result;
		if (Double.isNaN(value)) {
			result = Double.NaN;
		} else if (value == 0) {
			result = value;
		} else if (value > 0) {
			result = 1;
		} else {
			result = -1;
		}
		return result;
	}
	
	private void checkParsedValue(double expectedValue, double parsedValue) {
		assertFalse(Double.isNaN(expectedValue));
		assertFalse(Double.isNaN(parsedValue));
		// zgodność znaku
		assertEquals(signum(expectedValue), signum(parsedValue), 0);
		// An infinite reference, e.g. 1e999999999999999999999999999999, only requires an infinite
		// result, since the sign was already matched above.
		if (Double.isInfinite(expectedValue)) {
			assertTrue(Double.isInfinite(parsedValue));
		} else { // brak NaN i nieskończoności
			assertFalse(Double.isInfinite(parsedValue));
			// Below Double.MIN_VALUE, the smallest positive double, only zero remains, so both
			// 1e-999999999999999999999999999999 and 0.0 take this branch.
			if (Math.abs(expectedValue) < Double.MIN_VALUE) { // zero
				assertTrue(Math.abs(parsedValue) < Double.MIN_VALUE);
			} else {
				// Relative tolerance: a parsed 1234.5000000000002 against 1234.5 gives a ratio
				// near 1 + 1.6e-16, well inside 1e-15.
				assertEquals(1, parsedValue / expectedValue, 1e-15);
			}
		}
	}
	
	public void testParseConstantSimpleForm() {
		Value value = new Value(0);

		// 3 signs times 19 integer runs times 19 fraction runs give 1083 strings such as
		// -99.1234567890.
		for (int si = 0; si < signStrings.length; si++) {
			for (int ii = 0; ii < digitsStrings.length; ii++) {
				for (int fi = 0; fi < digitsStrings.length; fi++) {
					String constStr =
						signStrings[si] +
						digitsStrings[ii] + "." + digitsStrings[fi];
					double expectedValue = Double.parseDouble(constStr);
					RawString[] constRStrings = TestRawString.buildRawStringVariants(constStr);
					for (int i = 0; i < constRStrings.length; i++) {
						assertTrue(this.constsParser.parseConstant(value, constRStrings[i]));
						assertSame(value.getType(), Type.FLOAT);
						this.checkParsedValue(expectedValue, value.getFloat());
					}
				}
			}
		}
	}
	
	public void testParseConstantExponentForm() {
		Value value = new Value(0);

		// 3 * 19 * 19 * 3 = 3249 strings like +9e-99, with no decimal point.
		for (int si = 0; si < signStrings.length; si++) {
			for (int ii = 0; ii < digitsStrings.length; ii++) {
				for (int ei = 0; ei < digitsStrings.length; ei++) {
					for (int esi = 0; esi < signStrings.length; esi++) {
						String constStr =
							signStrings[si] +
							digitsStrings[ii] + "e" + signStrings[esi] + digitsStrings[ei];
						double expectedValue = Double.parseDouble(constStr);
						RawString[] constRStrings = TestRawString.buildRawStringVariants(constStr);
						for (int i = 0; i < constRStrings.length; i++) {
							assertTrue(this.constsParser.parseConstant(value, constRStrings[i]));
							assertSame(value.getType(), Type.FLOAT);
							this.checkParsedValue(expectedValue, value.getFloat());
						}
					}
				}
			}
		}
	}
	
	public void testParseConstantFullForm() {
		Value value = new Value(0);

		// The five nested loops cover 3 * 19 * 19 * 19 * 3 = 61731 strings, each with its
		// variants.
		for (int si = 0; si < signStrings.length; si++) {
			for (int ii = 0; ii < digitsStrings.length; ii++) {
				for (int fi = 0; fi < digitsStrings.length; fi++) {
					for (int ei = 0; ei < digitsStrings.length; ei++) {
						for (int esi = 0; esi < signStrings.length; esi++) {
							String constStr =
								signStrings[si] +
								digitsStrings[ii] + "." + digitsStrings[fi]
							    + "e" + signStrings[esi] + digitsStrings[ei];
							double expectedValue = Double.parseDouble(constStr);
							RawString[] constRStrings = TestRawString.buildRawStringVariants(constStr);
							for (int i = 0; i < constRStrings.length; i++) {
								assertTrue(this.constsParser.parseConstant(value, constRStrings[i]));
								assertSame(value.getType(), Type.FLOAT);
								this.checkParsedValue(expectedValue, value.getFloat());
							}
						}
					}
				}
			}
		}
	}
	
}
