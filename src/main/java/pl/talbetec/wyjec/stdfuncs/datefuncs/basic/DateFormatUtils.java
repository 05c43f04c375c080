/*
 * Static helpers that write zero-padded decimal fields of a Calendar into a RawString. The ISO
 * date and time writers are built on appendDigits, which FnFormat also calls directly.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import java.util.Arrays;
import java.util.Calendar;

import pl.talbetec.wyjec.utils.LongFormatter;
import pl.talbetec.wyjec.utils.RawString;

final class DateFormatUtils
{
	private DateFormatUtils()
	{}

	private static final int YEAR_CHARS_COUNT = 4;
	private static final int MONTH_CHARS_COUNT = 2;
	private static final int DAY_CHARS_COUNT = 2;
	private static final int HOUR_CHARS_COUNT = 2;
	private static final int MINUTE_CHARS_COUNT = 2;
	private static final int SECOND_CHARS_COUNT = 2;

	static void appendISODate(RawString string, Calendar tmpCal)
	{
		appendDigits(string, tmpCal.get(Calendar.YEAR), YEAR_CHARS_COUNT);
		string.append('-');
		// Calendar.MONTH counts from 0, so 1 is added to print January as 01.
		appendDigits(string, tmpCal.get(Calendar.MONTH) + 1, MONTH_CHARS_COUNT);
		string.append('-');
		appendDigits(string, tmpCal.get(Calendar.DAY_OF_MONTH), DAY_CHARS_COUNT);
	}

	static void appendISOTime(RawString string, Calendar tmpCal)
	{
		appendDigits(string, tmpCal.get(Calendar.HOUR_OF_DAY), HOUR_CHARS_COUNT);
		string.append(':');
		appendDigits(string, tmpCal.get(Calendar.MINUTE), MINUTE_CHARS_COUNT);
		string.append(':');
		appendDigits(string, tmpCal.get(Calendar.SECOND), SECOND_CHARS_COUNT);
	}

	/**
	 * Writes value in decimal with leading zeros up to minLength, and longer values whole: 7 with
	 * minLength 2 gives 07, while 2024 gives 2024.
	 */
	static void appendDigits(RawString string, int value, int minLength)
	{
		char[] storage = string.getStorage();
		int charactersCount = LongFormatter.getCharactersCount(value);

		if (charactersCount < minLength) {
			int padCount = minLength - charactersCount;
			int endPos = string.getEndPos();

			string.extend(padCount);
			Arrays.fill(storage, endPos, endPos + padCount, '0');
		}

		// Read again after padding so the digits land right after the zeros.
		int endPos = string.getEndPos();
		string.extend(charactersCount);

		LongFormatter.formatToArray(value, storage, endPos);
	}
}
