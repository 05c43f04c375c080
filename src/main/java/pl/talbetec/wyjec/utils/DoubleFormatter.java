package pl.talbetec.wyjec.utils;

/**
 * Formatter of double values. This class converts <code>double</code> values
 * into arrays of characters. Conversion has its own rules (e.g. differs from
 * <code>Double.toString()</code> method).
 */
public final class DoubleFormatter {
	/**
	 * Maximum length of <code>String</code> representation of any <code>double</code> value.
	 */
	public static final int MAX_CHARACTERS_COUNT = "-9.99999999999999e-999".length();
	
	/**
	 * Count of significant decimal digits used when formatting values.
	 */
	private static final int SIGNIFICANT_DIGITS_COUNT = 15;
	
	/**
	 * Max value holding <code>SIGNIFICANT_DIGITS_COUNT</code> digits.
	 */
	private static final long MAX_WITH_SIGNIFICANT_DIGITS = 999999999999999L;

	/**
	 * Special strings.
	 */
	private static final String ZERO_STRING = "0.0";
	private static final String NAN_STRING = "NaN";
	private static final String INFINITY_STRING = "inf";
	
	/**
	 * Dummy private constructor to prevent initialization of this class. All members
	 * of this class are static.
	 */
	private DoubleFormatter() {
		//	Empty constructor implementation
	}
	
	/**
	 * Formats specified <code>double</code> value putting its characters into
	 * specified array starting at specified offset. Returned value equals to number
	 * of characters put into array.
	 * 
	 * @param value <code>double</code> value to be formatted.
	 * @param characters array to be filled with formatted value.
	 * @param offset offset in specified array values should be put from.
	 * @return length of formatted value placed into the target array or
	 * 0 if specified array is too small to hold the value.
	 */
	public static int formatToArray(double value, char[] characters, int offset) {
		int charactersCount;
		
		if (Double.isNaN(value)) {
			charactersCount = formatStringToArray(NAN_STRING, characters, offset);
		}
		else if (Math.abs(value) < Double.MIN_VALUE) {
			charactersCount = formatStringToArray(ZERO_STRING, characters, offset);
		}
		else if (value < 0) {
			// Formatting starts one slot later so the callee's free count already excludes the
			// sign. The '-' is written only when the digits fit. Negative infinity gives "-inf".
			charactersCount = formatPositive(-value, characters, offset + 1);
			if (charactersCount > 0) {
				characters[offset] = '-';
				charactersCount++;
			}
		}
		else {
			charactersCount = formatPositive(value, characters, offset);
		}
		
		return charactersCount;
	}

	/**
	 * Formats given positive <code>double</code> value putting its characters into
	 * specified array starting at specified offset. Returned value equals to number
	 * of characters put into array.
	 * 
	 * @param value <code>double</code> value to be formatted. Must be positive.
	 * @param characters array to be filled with formatted value.
	 * @param offset offset in specified array values should be put from.
	 * @return length of formatted value placed into the target array or
	 * 0 if specified array is too small to hold the value.
	 */
	private static int formatPositive(double value, char[] characters, int offset) {
		int charactersCount;
		
		if (Double.isInfinite(value)) {
			charactersCount = formatStringToArray(INFINITY_STRING, characters, offset);
		}
		else if (Math.floor(value) <= Math.pow(10, SIGNIFICANT_DIGITS_COUNT - 1) - 1 && value >= 0.1) {
			charactersCount = formatSimplePositiveValue(value, characters, offset);
		}
		else {
			charactersCount = formatScientificPositiveValue(value, characters, offset);
		}
		
		return charactersCount;
	}
	
	/**
	 * Formats value using scientific format, that means into form <code>[0-9](.[0-9]+)?e-?[0-9]+</code>.
	 * The value must be positive.
	 * 
	 * This method uses <code>SIGNIFICANT_DIGITS_COUNT</code> for getting its accuracy.
	 * 
	 * @see #SIGNIFICANT_DIGITS_COUNT
	 * @param value <code>double</code> value to be formatted.
	 * @param characters array to be filled with formatted value.
	 * @param offset offset in specified array values should be put from.
	 * @return length of formatted value placed into the target array or
	 * 0 if specified array is too small to hold the value.
	 */
	private static int formatScientificPositiveValue(double value, char[] characters, int offset) {
		int freeCharactersCount = characters.length - offset;
		
		//	Exponent for which the mantissa gets SIGNIFICANT_DIGITS_COUNT digits
		int power = ((int) Math.ceil(log10(value))) - SIGNIFICANT_DIGITS_COUNT; 
		
		// Example: for 1.5e20, ceil(log10) is 21 and power is 6. The mantissa is then
		// 150000000000000, which has 15 digits. Below 10^-300 the value is scaled up first, since
		// 10^power would lose precision or become 0 there.
		long mantissa = (long) (power < -300 ? value * 1e300 / Math.pow(10, power + 300) : value / Math.pow(10, power));
		
		//	Limit mantissa to significant digits
		while (mantissa > MAX_WITH_SIGNIFICANT_DIGITS) {
			// For a value such as 1000, ceil(log10) is 3 and power is -12. The quotient is then
			// 10^15, a 16-digit number, so it is cut back here. Raising power keeps mantissa *
			// 10^power equal to the value.
			mantissa /= 10;
			power++;
		}
		//	Remove trailing zeros
		while (mantissa % 10 == 0) {
			// In the 1.5e20 example, 13 zeros are stripped, leaving mantissa 15 with power 19.
			mantissa /= 10;
			power++;
		}
		
		//	Calculate output values lengths
		int mantissaLength = LongFormatter.getCharactersCount(mantissa);
		int charactersCount;
		
		if (mantissaLength == 1) {
			// A single-digit mantissa is written without a dot, e.g. "1e20", not "1.e20".
			charactersCount = mantissaLength + 1 /* e */ + IntFormatter.getCharactersCount(power);
		}
		else {
			// Moving the dot to follow the first digit raises the exponent by mantissaLength - 1.
			// For example, 15e19 becomes "1.5e20", which is 6 characters.
			power += mantissaLength - 1;
			charactersCount = mantissaLength + 1 /* decimal dot */ + 1 /* e */ + IntFormatter.getCharactersCount(power);
		}

		// Nothing is written unless the whole text fits. Otherwise the result is 0.
		if (charactersCount <= freeCharactersCount) {
			int endOffset = offset;
			
			//	Format long value and move its first digit in front of the decimal dot
			if (mantissaLength > 1) {
				// The digits are written one slot to the right. The first digit is then copied
				// left and the dot overwrites its old slot: "15" becomes "1.5".
				LongFormatter.formatToArray(mantissa, characters, endOffset + 1);
				characters[endOffset] = characters[endOffset + 1];
				characters[endOffset + 1] = '.';
				endOffset += mantissaLength + 1;
			}
			else {
				characters[endOffset] = (char) (mantissa + '0');
				endOffset++;
			}
			characters[endOffset] = 'e';
			endOffset++;
			endOffset += IntFormatter.formatToArray(power, characters, endOffset);
		}
		else {
			charactersCount = 0;
		}
		
		return charactersCount;
	}

	/**
	 * Formats value using simple decimal format.
	 * Value must be positive.
	 * This method uses <code>SIGNIFICANT_DIGITS_COUNT</code> for getting its accuracy.
	 * 
	 * @see #SIGNIFICANT_DIGITS_COUNT
	 * @param value <code>double</code> value to be formatted.
	 * @param characters array to be filled with formatted value.
	 * @param offset offset in specified array values should be put from.
	 * @return length of formatted value placed into the target array or
	 * 0 if specified array is too small to hold the value.
	 */
	private static int formatSimplePositiveValue(double value, char[] characters, int offset) {
		// Nothing is written unless the whole text fits. Otherwise the result is 0.
		int freeCharactersCount = characters.length - offset;
		//	Calculate digit parts
		long integerPart = (long) value;
		int integerLength = LongFormatter.getCharactersCount(integerPart);
		// The caller limits the integer part to 14 digits, so this is at least 1. The pow10
		// argument is at most 15.
		int fractionalLength = SIGNIFICANT_DIGITS_COUNT - integerLength;
		// Example: for 12.5, integerLength is 2, fractionalLength is 13 and fractionPart is
		// 5000000000000. After trimming this becomes 5, giving "12.5".
		long fractionPart = (long) ((value - Math.floor(value)) * pow10(fractionalLength));
		
		//	Remove trailing zeros of fractional part, keeping at least one digit
		while (fractionalLength > 1 && fractionPart % 10 == 0) {
			// At least one digit is kept, so 3.0 prints as "3.0" and not "3.".
			fractionPart /= 10;
			fractionalLength--;
		}
		
		int charactersCount = integerLength + 1 /* decimal dot */ + fractionalLength;
		if (charactersCount <= freeCharactersCount) {
			int endOffset = offset;
		
			//	Store integer part
			LongFormatter.formatToArray(integerPart, characters, endOffset);
			endOffset += integerLength;
			characters[endOffset] = '.';
			endOffset++;
			//	Store decimal value
			for (int index = fractionalLength - 1; index >= 0; index--) {
				// The digits are written right to left into a fixed width, so leading zeros of the
				// fraction are kept.
				characters[endOffset + index] = (char) (fractionPart % 10 + '0');
				fractionPart /= 10;
			}
		}
		else {
			charactersCount = 0;
		}

		return charactersCount;
	}
	
	/**
	 * Stores specified <code>String</code> value into specified position of
	 * specified character array. Returns number of characters stored into the
	 * array or 0 if value does not fit in the array.
	 * 
	 * @param stringToStore string to be stored into the array.
	 * @param characters array to store the <code>String</code> in.
	 * @param offset position where <code>String</code> should be placed.
	 */
	private static int formatStringToArray(String stringToStore, char[] characters, int offset) {
		// The string is stored whole or not at all. When it does not fit, the array is left
		// untouched and 0 is returned.
		int freeCharactersCount = characters.length - offset;
		int charactersCount;
		
		if (stringToStore.length() <= freeCharactersCount) {
			stringToStore.getChars(0, stringToStore.length(), characters, offset);
			charactersCount = stringToStore.length();
		}
		else {
			charactersCount = 0;
		}
		
		return charactersCount;
	}
	
	/**
	 * Calculates base 10 logarithm of given value.
	 * 
	 * @param value value to get logarithm of.
	 * @return log10 of specified value.
	 */
	private static double log10(double value) {
		// Computed through natural logarithms, so the result can carry a rounding error. The
		// mantissa limit loop absorbs a result that comes out one too low.
		return Math.log(value) / Math.log(10);
	}
	
	/**
	 * Calculates 10 raised to the given exponent.
	 * 
	 * @param exponent exponent.
	 * @return 10 to the power of exponent.
	 */
	private static long pow10(int exponent) {
		// A non-positive exponent returns 1. The caller passes at most 15, which fits in a long.
		long value = 1;
		for (int index = 0; index < exponent; index++) {
			value *= 10;
		}
		return value;
	}
}
