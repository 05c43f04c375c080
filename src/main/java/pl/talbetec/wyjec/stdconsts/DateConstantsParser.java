/*
 * Parses date literals made of '@' and yyyy-MM-dd, optionally followed by a space and hh:mm:ss,
 * into a millisecond timestamp stored in a Value. The input is first checked for length, prefix,
 * separators and digit positions, and then each fixed-width field is read from its fixed offset.
 * The fields go into a calendar owned by the instance, which is overwritten on every call.
 * isValidDate checks only characters, not whether a field is inside its calendar range.
 */
package pl.talbetec.wyjec.stdconsts;

import java.util.Calendar;

import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.CharUtils;
import pl.talbetec.wyjec.utils.ReadableRawString;
import pl.talbetec.wyjec.utils.SimpleCalendar;

public final class DateConstantsParser implements IConstantsParser {
	// Formats: "@yyyy-MM-dd hh:mm:ss" and "@yyyy-MM-dd" 
	private static final char DATE_PREFIX = '@';
	private static final char YEAR_TERMINATOR = '-', MONTH_TERMINATOR = '-', DAY_TERMINATOR = ' ',
							  HOUR_TERMINATOR = ':', MINUTE_TERMINATOR = ':';
	/**
	 * Offsets are relative to the start of the literal: year at 1..4, '-' at 5, month at 6..7, '-'
	 * at 8, day at 9..10, space at 11, hour at 12..13, ':' at 14, minute at 15..16, ':' at 17,
	 * second at 18..19.
	 */
	private static final int YEAR_POS = 1, YEAR_CHARS_COUNT = 4,
							 YEAR_TERMINATOR_POS = YEAR_POS + YEAR_CHARS_COUNT,
							 MONTH_POS = YEAR_TERMINATOR_POS + 1, MONTH_CHARS_COUNT = 2,
							 MONTH_TERMINATOR_POS = MONTH_POS + MONTH_CHARS_COUNT,
							 DAY_POS = MONTH_TERMINATOR_POS + 1, DAY_CHARS_COUNT = 2,
							 DAY_TERMINATOR_POS = DAY_POS + DAY_CHARS_COUNT,							 
							 HOUR_POS = DAY_TERMINATOR_POS + 1, HOUR_CHARS_COUNT = 2,
							 HOUR_TERMINATOR_POS = HOUR_POS + HOUR_CHARS_COUNT,
							 MINUTE_POS= HOUR_TERMINATOR_POS + 1, MINUTE_CHARS_COUNT = 2,
							 MINUTE_TERMINATOR_POS = MINUTE_POS + MINUTE_CHARS_COUNT,
							 SECOND_POS= MINUTE_TERMINATOR_POS + 1, SECOND_CHARS_COUNT = 2;
	/**
	 * The short form ends at the day terminator position, so it is 11 characters; the long form
	 * adds the space and the eight characters of hh:mm:ss, 20 in all.
	 */
	private static final int SHORT_DATE_LENGTH = DAY_TERMINATOR_POS,
							 LONG_DATE_LENGTH = SHORT_DATE_LENGTH + 9;

	/**
	 * Scratch calendar reused by every call; getInstance creates a new parser each time, so
	 * separate parsers never share it.
	 */
	private final SimpleCalendar tmpCalendar;
	
	private DateConstantsParser() {
		tmpCalendar = new SimpleCalendar();
	}

	public static DateConstantsParser getInstance() {
		return new DateConstantsParser();
	}

	/**
	 * Returns false and leaves value untouched when the literal is invalid; otherwise it stores
	 * the timestamp and returns true.
	 */
	public boolean parseConstant(Value value, ReadableRawString readableDate) {
		char[] dateStorage = readableDate.getStorage();
		int startOffset = readableDate.getStartPos(), dateLength = readableDate.getLength();
		
		if (! isValidDate(dateStorage, startOffset, dateLength))
			return false;
		
		int year = parseNDigitsNumber(dateStorage, startOffset + YEAR_POS, YEAR_CHARS_COUNT),
			month = parseNDigitsNumber(dateStorage, startOffset + MONTH_POS, MONTH_CHARS_COUNT) - 1, // month is starting from 0 in Calendar class
			day = parseNDigitsNumber(dateStorage, startOffset + DAY_POS, DAY_CHARS_COUNT);
		
		if (dateLength == LONG_DATE_LENGTH) {
			int hour = parseNDigitsNumber(dateStorage, startOffset + HOUR_POS, HOUR_CHARS_COUNT),
				 minute = parseNDigitsNumber(dateStorage, startOffset + MINUTE_POS, MINUTE_CHARS_COUNT),
				 second = parseNDigitsNumber(dateStorage, startOffset + SECOND_POS, SECOND_CHARS_COUNT);

			tmpCalendar.setDate(year, month, day, hour, minute, second);
		} else
			tmpCalendar.setDate(year, month, day, 0, 0, 0);

		// Milliseconds are set to zero because the literal carries only whole seconds.
		tmpCalendar.set(Calendar.MILLISECOND, 0);
		
		value.setDate(tmpCalendar.getTimeInMillis());
		
		return true;
	}

	private boolean isValidDate(char[] dateStorage, int startOffset, int dateLength) {
		// The length and prefix are checked first, so every later index stays inside the literal.
		if (!(dateLength == SHORT_DATE_LENGTH || dateLength == LONG_DATE_LENGTH) || dateStorage[startOffset] != DATE_PREFIX)
			return false;
		
		// The non-short-circuit & evaluates both sides, which is harmless because every position
		// read lies within the length already checked.
		boolean isValid = ((dateStorage[startOffset + YEAR_TERMINATOR_POS] == YEAR_TERMINATOR) &&
						  (dateStorage[startOffset + MONTH_TERMINATOR_POS] == MONTH_TERMINATOR)) &
						  ((isValidNDigitsNumber(dateStorage, startOffset + YEAR_POS, YEAR_CHARS_COUNT)) && // test year
						  (isValidNDigitsNumber(dateStorage, startOffset + MONTH_POS, MONTH_CHARS_COUNT)) && // test month
						  (isValidNDigitsNumber(dateStorage, startOffset + DAY_POS, DAY_CHARS_COUNT))); // test day
		
		// The day terminator is checked only for the long form, because in the short form that
		// position lies past the end.
		if (dateLength == LONG_DATE_LENGTH) {
			isValid &= ((dateStorage[startOffset + DAY_TERMINATOR_POS] == DAY_TERMINATOR) &&
					   (dateStorage[startOffset + HOUR_TERMINATOR_POS] == HOUR_TERMINATOR) &&
					   (dateStorage[startOffset + MINUTE_TERMINATOR_POS] == MINUTE_TERMINATOR)) &
					   ((isValidNDigitsNumber(dateStorage, startOffset + HOUR_POS, HOUR_CHARS_COUNT)) && // test hours
					   (isValidNDigitsNumber(dateStorage, startOffset + MINUTE_POS, MINUTE_CHARS_COUNT)) && // test minutes
					   (isValidNDigitsNumber(dateStorage, startOffset + SECOND_POS, SECOND_CHARS_COUNT))); // test seconds
		}

		return isValid;
	}

	private boolean isValidNDigitsNumber(char[] dateStorage, int startOffset, int numberLength) {
		boolean isValid = true;
		for (int i = 0; i < numberLength; i++) {
			if (! CharUtils.isDigit(dateStorage[startOffset + i])) {
				isValid = false;
				break;
			}
		}

		return isValid;
	}
	
	/**
	 * Assumes the digits were already validated; for example "07" gives 0*10+0, then 0*10+7 = 7.
	 */
	private int parseNDigitsNumber(char[] dateStorage, int startOffset, int numberLength) {
		int number = 0;
		for (int i = 0; i < numberLength; i++)
			number = number * 10 + (dateStorage[startOffset + i] - '0');
		
		return number;
	}
}
