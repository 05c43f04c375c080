/*
 * Script function format that renders a date argument as text from a pattern of % conversions,
 * listed in the block comment below. execute loads the date into tmpCal once, then scans the
 * pattern: literal runs are copied in bulk, and each % with the next character goes to
 * performConversion, which appends fields through DateFormatUtils. The pattern is scanned anew on
 * every call. For example, "%D at %H:%M" on 5 March 2024 14:07 gives "2024-03-05 at 14:07".
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;
import pl.talbetec.wyjec.utils.SimpleCalendar;

public final class FnFormat extends StringFunction
{
	/*
	 * 	%%	A literal % character
		%Y	Year, 4 digits (e.g. 1985)
		%y	Year, last 2 digits (00-99)
		%m	Month of year - January is 1 (01-12)
		%d	Day of month (01-31)

		%H	Hour in 24h format (00-23)
		%I	Hour in 12h format (01-12)
		%M	Minute (00-59)
		%S	Second (00-59)

		%T	Time in 24 hour notation (%H:%M:%S)
		%D	Date in YYYY-MM-DD format
	 */

	private static final StringParameter pFormat = new StringParameter(); // fixme: parsowanie formatu raz, a nie w trakcie wykonania funkcji
	private static final DateParameter pDate = new DateParameter();
	private static final FunctionSignature signature = new FunctionSignature(new Parameter[] { pFormat, pDate }, null);

	/**
	 * Holds the date being formatted; every conversion reads its fields from here.
	 */
	private SimpleCalendar tmpCal = new SimpleCalendar();

	@Override
	public FunctionSignature getSignature()
	{
		return signature;
	}

	@Override
	public String getName()
	{
		return "format";
	}

	@Override
	protected void execute(RawString string)
	{
		// Must run before the scan, since every conversion reads fields from tmpCal.
		tmpCal.setTimeInMillis(getParameter(pDate));

		ReadableRawString parameter = getParameter(pFormat);
		char[] storage = parameter.getStorage();
		int endPos = parameter.getEndPos();
		int startPos = parameter.getStartPos();

		// startPos walks the pattern's slice of storage, from getStartPos up to but not including
		// getEndPos.
		while (startPos < endPos) {

			int segmentStart = startPos;
			// Find the next % or the end, then copy the run before it in one append; an empty run
			// appends nothing.
			while (startPos < endPos && storage[startPos] != CONV_PREFIX)
				++startPos;
			string.append(storage, segmentStart, startPos - segmentStart);

			if (startPos < endPos) {

				// Step past the %; if it was the last character, no conversion letter follows and
				// the % is written literally.
				if (++startPos < endPos) {
					performConversion(string, storage[startPos]);
					// Consume the conversion letter so the scan resumes after it.
					++startPos;
				} else
					string.append(CONV_PREFIX);
			}
		}
	}

	private static final char CONV_PREFIX = '%';

	private static final char YEAR_DDDD_CONV = 'Y';
	private static final int YEAR_DDDD_CHARS_COUNT = 4;
	private static final char YEAR_DD_CONV = 'y';
	private static final int YEAR_DD_CHARS_COUNT = 2;

	private static final char MONTH_DD_CONV = 'm';
	private static final int MONTH_DD_CHARS_COUNT = 2;

	private static final char DAY_DD_CONV = 'd';
	private static final int DAY_DD_CHARS_COUNT = 2;

	private static final char HOUR_24_DD_CONV = 'H';
	private static final int HOUR_24_DD_CHARS_COUNT = 2;
	private static final char HOUR_12_DD_CONV = 'I';
	private static final int HOUR_12_DD_CHARS_COUNT = 2;

	private static final char MINUTE_DD_CONV = 'M';
	private static final int MINUTE_DD_CHARS_COUNT = 2;
	private static final char SECOND_DD_CONV = 'S';
	private static final int SECOND_DD_CHARS_COUNT = 2;

	private static final char TIME_ISO_CONV = 'T';
	private static final char DATE_ISO_CONV = 'D';

	private void performConversion(RawString string, char conv)
	{
		switch (conv) {
			case CONV_PREFIX:
				string.append(CONV_PREFIX);
				break;

			case YEAR_DDDD_CONV:
				appendFieldDigits(string, Calendar.YEAR, YEAR_DDDD_CHARS_COUNT);
				break;
			case YEAR_DD_CONV:
				// Keeps the last two digits: 2024 % 100 = 24, and 2005 gives 5, padded to 05.
				DateFormatUtils.appendDigits(string, tmpCal.get(Calendar.YEAR) % 100, YEAR_DD_CHARS_COUNT);
				break;

			case MONTH_DD_CONV:
				// Calendar.MONTH is 0-based, so March (2) prints as 03.
				DateFormatUtils.appendDigits(string, tmpCal.get(Calendar.MONTH) + 1, MONTH_DD_CHARS_COUNT);
				break;
			case DAY_DD_CONV:
				appendFieldDigits(string, Calendar.DAY_OF_MONTH, DAY_DD_CHARS_COUNT);
				break;

			case HOUR_24_DD_CONV:
				appendFieldDigits(string, Calendar.HOUR_OF_DAY, HOUR_24_DD_CHARS_COUNT);
				break;
			case HOUR_12_DD_CONV: {
				// Calendar.HOUR is 0-11; noon and midnight are shown as 12
				int hour12 = tmpCal.get(Calendar.HOUR);
				DateFormatUtils.appendDigits(string, hour12 == 0 ? 12 : hour12, HOUR_12_DD_CHARS_COUNT);
				break;
			}

			case MINUTE_DD_CONV:
				appendFieldDigits(string, Calendar.MINUTE, MINUTE_DD_CHARS_COUNT);
				break;
			case SECOND_DD_CONV:
				appendFieldDigits(string, Calendar.SECOND, SECOND_DD_CHARS_COUNT);
				break;

			case TIME_ISO_CONV:
				DateFormatUtils.appendISOTime(string, tmpCal);
				break;
			case DATE_ISO_CONV:
				DateFormatUtils.appendISODate(string, tmpCal);
				break;

			// Unknown letters are echoed with their %, so %Q stays %Q.
			default:
				string.append(CONV_PREFIX);
				string.append(conv);
		}
	}

	/**
	 * Shortcut for fields printed exactly as Calendar returns them, zero-padded to the given
	 * width.
	 */
	private void appendFieldDigits(RawString string, int field, int digits)
	{
		DateFormatUtils.appendDigits(string, tmpCal.get(field), digits);
	}
}
