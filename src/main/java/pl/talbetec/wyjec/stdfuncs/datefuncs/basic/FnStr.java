/*
 * Script function str that writes a date as an ISO-style date and time separated by one space,
 * e.g. 2024-03-05 14:07:09, using the DateFormatUtils writers.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.SimpleCalendar;

public final class FnStr extends StringFunction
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
		return "str";
	}

	@Override
	protected void execute(RawString string)
	{
		// Load the date first, since both writers read their fields from tmpCal.
		tmpCal.setTimeInMillis(getParameter(pDate));
		DateFormatUtils.appendISODate(string, tmpCal);
		string.append(' ');
		DateFormatUtils.appendISOTime(string, tmpCal);
	}
}
