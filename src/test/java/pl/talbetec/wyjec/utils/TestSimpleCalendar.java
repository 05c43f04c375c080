/*
 * Tests SimpleCalendar, a Calendar whose default constructor uses the GMT zone and a locale whose
 * week starts on Sunday, while a two-argument constructor takes an explicit TimeZone and Locale.
 * setUp builds a fresh default instance before each test, and testOtherTimeZone and
 * testOtherLocale replace it with their own. The setDate tests check that the three-argument form
 * zeroes every time field and the six-argument form leaves milliseconds at 0.
 */
package pl.talbetec.wyjec.utils;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import junit.framework.TestCase;

public final class TestSimpleCalendar extends TestCase {

	/**
	 * Reset by setUp before every test, so one test's changes never reach another.
	 */
	SimpleCalendar cal;

	protected void setUp() throws Exception {
		super.setUp();

		cal = new SimpleCalendar();
	}

	public void testGMTTimeZone() {
		// cal is new SimpleCalendar()

		assertEquals(cal.getTimeZone().getID(), "GMT");
		assertEquals(cal.getTimeZone().getRawOffset(), 0);

		// Months are zero-based as in Calendar, so this is January 1, 1970 at midnight, the epoch
		// in GMT; with milliseconds cleared the time must be exactly 0.
		cal.setDate(1970, 0, 1, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);

		assertEquals(cal.getTimeInMillis(), 0L);

	}

	public void testEnglishLocale() {
		// cal is new SimpleCalendar()

		assertEquals(cal.getFirstDayOfWeek(), Calendar.SUNDAY); // hopefully
																// english
																// locale has
																// first day of
																// week sunday
	}

	public void testOtherTimeZone() {
		cal = new SimpleCalendar(TimeZone.getTimeZone("CET"), Locale.UK);

		assertEquals(cal.getTimeZone().getID(), "CET");
	}

	public void testOtherLocale() {
		cal = new SimpleCalendar(TimeZone.getTimeZone("GMT"), Locale.GERMANY);

		assertEquals(cal.getFirstDayOfWeek(), Calendar.MONDAY); // hopefully
																// germany locale
																// has first day
																// of week
																// monday
	}

	public void testSetDateYMD() {
		// cal is new SimpleCalendar()

		cal.setDate(1977, 2, 9);

		assertEquals(cal.get(Calendar.YEAR), 1977);
		// 2 is March in Calendar's zero-based month numbering.
		assertEquals(cal.get(Calendar.MONTH), 2);
		assertEquals(cal.get(Calendar.DAY_OF_MONTH), 9);

		assertEquals(cal.get(Calendar.HOUR_OF_DAY), 0);
		// HOUR is the 12-hour field, so midnight reads 0 there as well.
		assertEquals(cal.get(Calendar.HOUR), 0);
		assertEquals(cal.get(Calendar.MINUTE), 0);
		assertEquals(cal.get(Calendar.SECOND), 0);
		assertEquals(cal.get(Calendar.MILLISECOND), 0);

	}

	public void testSetDateYMDHMS() {
		// cal is new SimpleCalendar()

		cal.setDate(1977, 2, 9, 21, 20, 19);

		assertEquals(cal.get(Calendar.YEAR), 1977);
		assertEquals(cal.get(Calendar.MONTH), 2);
		assertEquals(cal.get(Calendar.DAY_OF_MONTH), 9);

		assertEquals(cal.get(Calendar.HOUR_OF_DAY), 21);
		// HOUR is the 12-hour field: hour of day 21 gives 21 - 12 = 9.
		assertEquals(cal.get(Calendar.HOUR), 9);
		assertEquals(cal.get(Calendar.MINUTE), 20);
		assertEquals(cal.get(Calendar.SECOND), 19);
		assertEquals(cal.get(Calendar.MILLISECOND), 0);

	}

}
