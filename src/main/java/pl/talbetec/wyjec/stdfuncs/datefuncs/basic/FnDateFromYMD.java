/*
 * Script function date taking year, month and day as integers and returning the matching date in
 * milliseconds, built in a reused SimpleCalendar. The caller's month is 1-based: date(2024, 3, 5)
 * passes month 2 to setDate, matching Calendar's 0-based months.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

public final class FnDateFromYMD extends DateFunction
{
	private static final IntegerParameter pYear = new IntegerParameter();
	private static final IntegerParameter pMonth = new IntegerParameter();
	private static final IntegerParameter pDay = new IntegerParameter();

	private static final FunctionSignature signature = new FunctionSignature(new Parameter[] { pYear, pMonth, pDay }, null);

	/**
	 * Instance field reused on every call instead of allocated per call; execute sets it before
	 * reading the time.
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
		return "date";
	}

	@Override
	protected long execute()
	{
		int year = (int)getParameter(pYear);
		int month = (int)getParameter(pMonth) - 1;
		int day = (int)getParameter(pDay);

		tmpCal.setDate(year, month, day);

		return tmpCal.getTimeInMillis();
	}
}
