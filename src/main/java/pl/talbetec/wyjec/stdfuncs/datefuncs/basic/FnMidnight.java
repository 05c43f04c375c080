/*
 * Script function midnight: it loads the date into a reused SimpleCalendar, zeroes the
 * millisecond, second, minute and hour-of-day fields, and returns the start of that calendar day.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

public final class FnMidnight extends DateFunction
{
	private static final DateParameter pDate = new DateParameter();
	private static final FunctionSignature signature = new FunctionSignature(new Parameter[] { pDate }, null);

	private SimpleCalendar tmpCal = new SimpleCalendar();

	@Override
	public FunctionSignature getSignature()
	{
		return signature;
	}

	@Override
	public String getName()
	{
		return "midnight";
	}

	@Override
	protected long execute()
	{
		tmpCal.setTimeInMillis(getParameter(pDate));
		tmpCal.set(Calendar.MILLISECOND, 0);
		tmpCal.set(Calendar.SECOND, 0);
		tmpCal.set(Calendar.MINUTE, 0);
		tmpCal.set(Calendar.HOUR_OF_DAY, 0);
		// Reading the time recomputes it from the cleared fields, e.g. 5 March 14:07:09.123
		// becomes 5 March 00:00:00.000.
		return tmpCal.getTimeInMillis();
	}
}
