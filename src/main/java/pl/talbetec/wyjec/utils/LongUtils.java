package pl.talbetec.wyjec.utils;

/**
 * <code>long</code> type related utilities.
 */
public final class LongUtils {
	/**
	 * Dummy private constructor to prevent initialization of this class. All members
	 * of this class are static.
	 */
	private LongUtils() {
		//	Empty constructor implementation
	}

	/**
	 * Compares two longs. Returns plus/minus one if values are different and zero if
	 * they are the same.
	 * 
	 * @param a first long to be compared.
	 * @param b second long to be compared.
	 * @return plus/minus one or zero depending on the result of comparison.
	 */
	public static int compare(long a, long b) {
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

	/**
	 * Returns hash code of a long value, folding its upper half onto the lower one.
	 * 
	 * @param a value to be hashed.
	 * @return hash code of the value.
	 */
	public static int hashCode(long a) {
		return (int)(a ^ (a >>> 32));
	}
}
