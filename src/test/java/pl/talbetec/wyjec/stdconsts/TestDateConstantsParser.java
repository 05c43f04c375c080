/*
 * Checks that the date constant parser rejects malformed text and turns "@yyyy-MM-dd" and
 * "@yyyy-MM-dd HH:mm:ss" strings into date values. Valid cases start from millisecond offsets and
 * format them in GMT with SimpleDateFormat. Every RawString variant of that text goes to
 * parseConstant, which must give a Value equal to TestValue.makeDate of the same offset. One Value
 * object is reused across calls and compared after each successful parse.
 */
package pl.talbetec.wyjec.stdconsts;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.TestValue;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.TestRawString;

/*
    Unit test for DateConstantsParser class
 */

public final class TestDateConstantsParser extends TestCase {
	/**
	 * The right side is int arithmetic giving 86,400,000, which fits in int. Declaring the
	 * constant long makes products such as 100000 * MILLISECONDS_PER_DAY (8,640,000,000,000)
	 * evaluate in long without overflow.
	 */
	private static final long MILLISECONDS_PER_DAY = 24 * 3600 * 1000;
	
	private DateConstantsParser constsParser;

	protected void setUp() throws Exception {
		super.setUp();
		constsParser = DateConstantsParser.getInstance();
	}

	// test cases methods
	public void testParseConstantInvalid() {
		final String[] constStrings = new String[] {
				"", " ", "   ", "@",
				// no leading @ sign
				"1977-03-09",
				"1977-03-09 21:00:00",
				// invalid format
				"@    -  -  ",
				"@x977-03-09",
				"@1x77-03-09",
				"@19x7-03-09",
				"@197x-03-09",
				"@1977-x3-09",
				"@1977-0x-09",
				"@1977-03-x9",
				"@1977-03-0x",
				"@    -  -     :  :  ",
				"@1977 03-09 21:00:00",
				"@1977-03 09 21:00:00",
				"@1977-03-09,21:00:00",
				"@1977-03-09 21 00:00",
				"@1977-03-09 21:00 00",
				"@x977-03-09 21:00:00",
				"@1x77-03-09 21:00:00",
				"@19x7-03-09 21:00:00",
				"@197x-03-09 21:00:00",
				"@1977-x3-09 21:00:00",
				"@1977-0x-09 21:00:00",
				"@1977-03-x9 21:00:00",
				"@1977-03-0x 21:00:00",
				"@1977-03-09 x1:00:00",
				"@1977-03-09 2x:00:00",
				"@1977-03-09 21:x0:00",
				"@1977-03-09 21:0x:00",
				"@1977-03-09 21:00:x0",
				"@1977-03-09 21:00:0x",
				// extra spaces
				"@1977-03-09 21:00:00 ",
				" @1977-03-09 21:00:00",
		};
		// Every string is expanded into its RawString variants, so each rejection must hold
		// however the raw string was built.
		final RawString[] constRStrings = TestRawString.buildRawStringsVariants(constStrings);
		// just check if returns false
		final Value value = new Value(0);
		for (int i = 0; i < constRStrings.length; i++) {
			assertFalse(constsParser.parseConstant(value, constRStrings[i]));
		}
	}

	public void testParseConstantValidShort() {
		final long[] datesMillis = new long[] {
				0 * MILLISECONDS_PER_DAY,
				10 * MILLISECONDS_PER_DAY,
				100 * MILLISECONDS_PER_DAY,
				1000 * MILLISECONDS_PER_DAY,
				10000 * MILLISECONDS_PER_DAY,
				100000 * MILLISECONDS_PER_DAY,
		};
		final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		final Value value = new Value(0);
		// load some constants and compare to expected values
		// change time zone to prevent errors with just dates and times (in some zones day could be moved by one)
		dayFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		for (int i = 0; i < datesMillis.length; i++) {
			final Date d = new Date(datesMillis[i]);
			// The leading @ is required, as the invalid list shows for plain dates and for a space
			// before @. For example, 10 days formats as "@1970-01-11".
			final String dateStr = "@" + dayFormat.format(d);
			final RawString[] dateRStrings = TestRawString.buildRawStringVariants(dateStr);
			for (int rsi = 0; rsi < dateRStrings.length; rsi++) {
				assertTrue(constsParser.parseConstant(value, dateRStrings[rsi]));
				assertEquals(value, TestValue.makeDate(datesMillis[i]));
			}
		}
		// check for some specific date
		final RawString[] dateRStrings = TestRawString.buildRawStringVariants("@1977-03-09");
		for (int rsi = 0; rsi < dateRStrings.length; rsi++) {
			assertTrue(constsParser.parseConstant(value, dateRStrings[rsi]));
			// A fixed literal checks the parser against a hand-written expected value, not one
			// derived through SimpleDateFormat.
			assertEquals(value, TestValue.makeDate(226713600000L));
		}
	}

	public void testParseConstantValidLong() {
		final long[] datesMillis = new long[] {
				0 * MILLISECONDS_PER_DAY,
				10 * MILLISECONDS_PER_DAY,
				100 * MILLISECONDS_PER_DAY,
				1000 * MILLISECONDS_PER_DAY,
				10000 * MILLISECONDS_PER_DAY,
				100000 * MILLISECONDS_PER_DAY,
		};
		// Every offset is a whole number of seconds, because the format has no millisecond field,
		// and less than one day, so the date part stays the same. 10000 formats as 00:00:10 and
		// 50000000 as 13:53:20.
		final long[] timesMillis = new long[] {
				0,
				1000,
				10000,
				100000,
				1000000,
				10000000,
				50000000,
		};
		// HH is the 24-hour field, so afternoon offsets such as 13:53:20 need no AM/PM marker.
		final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		final Value value = new Value(0);
		// load some constants and compare to expected values
		// change time zone to prevent errors with just dates and times (in some zones day could be moved by one)
		dayFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		for (int i = 0; i < datesMillis.length; i++) {
			for (int j = 0; j < timesMillis.length; j++) {
				final Date d = new Date(datesMillis[i] + timesMillis[j]);
				final String dateStr = "@" + dayFormat.format(d);
				final RawString[] dateRStrings = TestRawString.buildRawStringVariants(dateStr);
				for (int rsi = 0; rsi < dateRStrings.length; rsi++) {
					assertTrue(constsParser.parseConstant(value, dateRStrings[rsi]));
					// The expected value uses the summed offset, so the parser must keep the time
					// of day and not just the day.
					assertEquals(value, TestValue.makeDate(datesMillis[i] + timesMillis[j]));
				}
			}
		}
	}
}
