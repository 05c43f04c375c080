package pl.talbetec.wyjec.utils;

/**
 * Utilities for <code>char</code> type.
 */
public final class CharUtils {
	/**
	 * Dummy private constructor to prevent initialization of this class. All members
	 * of this class are static.
	 */
	private CharUtils() {
		//	Empty constructor implementation
	}
	
	/**
	 * Checks whether given character is digit (is in range ['0'-'9']).
	 * 
	 * @param c character to be checked.
	 * @return <code>true</code> if character is a digit.
	 */
	public static boolean isDigit(char c) {
		// Only ASCII '0' to '9' count. Other Unicode digits, which Character.isDigit accepts,
		// return false.
		return IntUtils.isBetweenInclusive(c, '0', '9');
	}
}
