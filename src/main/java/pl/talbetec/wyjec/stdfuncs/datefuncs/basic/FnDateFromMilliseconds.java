/*
 * Script function date with one integer argument, returned unchanged as the date value.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnDateFromMilliseconds extends DateFunction
{
	private static final IntegerParameter pEpochMilliseconds = new IntegerParameter();

	private static final FunctionSignature signature = new FunctionSignature(new Parameter[] { pEpochMilliseconds }, null);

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
		// Date values in these functions are the millisecond counts handed to
		// Calendar.setTimeInMillis, so the integer passes through as is.
		return getParameter(pEpochMilliseconds);
	}
}
