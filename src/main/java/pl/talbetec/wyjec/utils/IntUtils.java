package pl.talbetec.wyjec.utils;

/**
 * <code>int</code> type related utilities.
 */
public final class IntUtils {
	/**
	 * Number of bits in integers.
	 */
	public static final int INT_BITS_COUNT = 32;

	/**
	 * log2 of int bits count. Used by <code>getLowestBitsSet(int)</code>.
	 * 
	 * @see #getLowestBitsSet(int) 
	 */
	private static final int INT_BITS_COUNT_LOG2 = 5;
	
	/**
	 * Dummy private constructor to prevent initialization of this class. All members
	 * of this class are static.
	 */
	private IntUtils() {
		//	Empty constructor implementation
	}
	
	/**
	 * Return an mask of <code>int</code> number which has specified number of
	 * highest bits set.
	 * Value of highest bits to be set must be at most <code>INT_BITS_COUNT</code>.
	 * 
	 * @param bitsCount number of higest bits to be set.
	 * @return number with specified bits set.
	 * @see #INT_BITS_COUNT
	 */
	public static int getWithHighestBitsSet(int bitsCount) {
		// Example: 3 gives the top three bits set. 0 gives ~(-1) == 0, and 32 gives ~0 == -1.
		return ~getLowestBitsSet(INT_BITS_COUNT - bitsCount);
	}
	
	/**
	 * Return an mask of <code>int</code> number which has specified number of
	 * lowest bits set.
	 * Value of lowest bits to be set must be at most <code>INT_BITS_COUNT</code>.  
	 * 
	 * @param bitsCount number of lowest bits to be set.
	 * @return number with specified bits set.
	 * @see #INT_BITS_COUNT
	 */
	public static int getLowestBitsSet(int bitsCount) {
		//	The <code>(bitsCount >>> INT_BITS_COUNT_LOG2) & 1</code> value is 0 for
		//	bitsCount <= 31 and 1 for bitsCount == 32. Shift by 32 is a shift by 0,
		//	so for 32 the result is 1 - 1 - 1 == -1 (all bits set).
		
		return (1 << bitsCount) - 1 - ((bitsCount >>> INT_BITS_COUNT_LOG2) & 1);
	}
	
	/**
	 * Checks whether given value is in range from <code>begin</code> to
	 * <code>end</code>, both inclusive.
	 * 
	 * @param a value to be checked.
	 * @param begin lower boundary.
	 * @param end upper boundary, must be greater than or equal to <code>begin</code>.
	 * @return <code>true</code> if a is in bounds specified by <code>begin</code> and
	 * <code>end</code>, <code>false</code> otherwise. 
	 */
	public static boolean isBetweenInclusive(int a, int begin, int end) {
		//	Offsetting by Integer.MIN_VALUE turns the single signed comparison into
		//	an unsigned range check: values below begin wrap around to large values.
		return ((Integer.MIN_VALUE + a) - begin) <= ((Integer.MIN_VALUE + end) - begin);
	}
	
	/**
	 * Compares two integers. Returns plus/minus one if values are different and zero if
	 * they are the same.
	 * 
	 * @param a first integer to be compared.
	 * @param b second integer to be compared.
	 * @return plus/minus one or zero depending on the result of comparison.
	 */
	public static int compare(int a, int b) {
		// Comparisons are used rather than a - b, because that subtraction overflows for operands
		// far apart, such as MIN_VALUE and 1.
		int result;

		if (a < b) {
			result = -1;
		}
		else if (a > b) {
			result = 1;
		}
		else {
			result = 0;
		}

		return result;
	}
}
