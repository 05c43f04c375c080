/*
 * Provides a GregorianCalendar that defaults to GMT and the English locale, with helpers that set
 * a date and time to whole seconds.
 */
package pl.talbetec.wyjec.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class SimpleCalendar extends GregorianCalendar {
    public SimpleCalendar() {
        super(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
    }

    public SimpleCalendar(TimeZone timeZone, Locale locale) {
        super(timeZone, locale);
    }

    public void setDate(final int year, final int month, final int day) {
        setDate(year, month, day, 0, 0, 0);
    }

    public void setDate(final int year, final int month, final int day,
                        final int hourOfDay, final int minute, final int second) {
        // Calendar.set leaves the milliseconds from construction time in place, so they are zeroed
        // here; month is zero-based, 0 being January.
        this.set(year, month, day, hourOfDay, minute, second);
        set(Calendar.MILLISECOND, 0);
    }

    public long getTimeInMillis() {
        return super.getTimeInMillis();
    }

    public void setTimeInMillis(long millisecond) {
        super.setTimeInMillis(millisecond);
    }
}
