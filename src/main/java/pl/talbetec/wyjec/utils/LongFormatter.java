package pl.talbetec.wyjec.utils;

/**
 * Formatter of long values.
 */
public final class LongFormatter {
	/**
	 * Maximum count of digits for any <code>long</code> value.
	 */
	public static final int MAX_DIGITS_COUNT = Long.toString(Long.MAX_VALUE).length();
	
	/**
	 * Maximum count of characters for any <code>long</code> value.
	 */
	public static final int MAX_CHARACTERS_COUNT = Long.toString(Long.MIN_VALUE).length();

	/**
	 * Special static <code>char</code> representation of <code>java.lang.Long.MIN_VALUE</code>
	 * constant. It is needed because this value can not be negated.
	 */
	private static final char[] MIN_LONG_CHARACTERS = Long.toString(Long.MIN_VALUE).toCharArray();
	
	/**
	 * Dummy private constructor to prevent initialization of this class. All members
	 * of this class are static.
	 */
	private LongFormatter() {
		//	Empty constructor implementation
	}
	
	/**
	 * Formats specified <code>long</code> value putting its characters into
	 * specified array starting at specified offset. Returned value equals to number
	 * of characters put into array.
	 * 
	 * @param value <code>long</code> value to be formatted.
	 * @param characters array to be filled with formatted value.
	 * @param offset offset in specified array values should be put from.
	 * @return length of formatted value placed into the target array or
	 * 0 if specified array is too small to hold the value.
	 */
	public static int formatToArray(long value, char[] characters, int offset) {
		// In every branch, nothing is written unless the whole text fits, and the result is then
		// 0.
		int freeCharactersCount = characters.length - offset;
		int charactersCount;
		
		if (value >= 0) {
			int digits = getNonnegativeDigitsCount(value);
			if (digits <= freeCharactersCount) {
				storeDigits(value, characters, offset, digits);
				charactersCount = digits;
			}
			else {
				charactersCount = 0;
			}
		}
		else if (value != Long.MIN_VALUE) {
			// Safe to negate here because MIN_VALUE was excluded above.
			long positiveValue = -value;
			int digits = getNonnegativeDigitsCount(positiveValue);
			// The strict comparison leaves one slot for the minus sign.
			if (digits < freeCharactersCount) {
				characters[offset] = '-';
				storeDigits(positiveValue, characters, offset + 1, digits);
				charactersCount = digits + 1;
			}
			else {
				charactersCount = 0;
			}
		}
		else {	//	value == Long.MIN_VALUE
			//	Such value can not be negated, so it is copied from precomputed characters
			if (MIN_LONG_CHARACTERS.length <= freeCharactersCount) {
				// The text of MIN_VALUE is copied from precomputed characters because -MIN_VALUE
				// overflows back to itself.
				System.arraycopy(MIN_LONG_CHARACTERS, 0, characters, offset, MIN_LONG_CHARACTERS.length);
				charactersCount = MIN_LONG_CHARACTERS.length;
			}
			else {
				charactersCount = 0;
			}
		}
		
		return charactersCount;
	}
	
	/**
	 * Saves specified number of digits in specified array at specified position. If
	 * such operation would cause <code>IndexOutOfBoundsException</code> it is not checked
	 * and is passed to caller.
	 * 
	 * @param value value to be saved.
	 * @param characters array to save value in.
	 * @param offset position of first saved digit.
	 * @param digits number of digits to be saved.
	 */
	private static void storeDigits(long value, char[] characters, int offset, int digits) {
		long storedNumber = value;
		// The digits are written from the last slot backwards, so exactly the given number of
		// digits is produced. For 0 with digits 1, this gives "0".
		for (int index = offset + digits - 1; index >= offset; index--) {
			characters[index] = (char) (storedNumber % 10 + '0');
			storedNumber /= 10;
		}
	}
	
	/**
	 * Calculates number of characters needed to hold <code>String</code>
	 * representation of specified <code>long</code> value.
	 * 
	 * @param value <code>long</code> value to get digits count of.
	 * @return number of characters holding <code>String</code> representation
	 * of passed value.
	 */
	public static int getCharactersCount(long value) {
		int charactersCount;
		
		if (value >= 0) {
			charactersCount = getNonnegativeDigitsCount(value);
		}
		else if (value != Long.MIN_VALUE) {
			// The recursion ends after one step because -value is positive here.
			charactersCount = 1 /* minus sign */ + getCharactersCount(-value);
		}
		else {
			//	This particular value is formatted specially
			charactersCount = MAX_CHARACTERS_COUNT;
		}
		
		return charactersCount;
	}
	
	/**
	 * Calculates number of characters holding <code>String</code> representation
	 * of specified <code>long</code> value. Value must be greater than or equal
	 * to zero.
	 * 
	 * @param value <code>long</code> value to get digits count of. Must be
	 * nonnegative.
	 * @return number of characters holding <code>String</code> representation
	 * of passed value.
	 */
	private static int getNonnegativeDigitsCount(long value) {
		int counter = 1;
		long powerOf10 = 10;
		// The counter cap stops the loop at 19 digits for a long. The power then overflows on the
		// last multiplication but is never compared again.
		while (value >= powerOf10 && counter < MAX_DIGITS_COUNT) {
			counter++;
			powerOf10 *= 10;
		}
		return counter;
	}
}
