package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

/**
 * Function to get the number of a month from a provided date
 */
public final class FnMonth extends IntegerFunction {
	/* PARAMETER PROTOTYPES */

	/** Date */
	private static final DateParameter pDate = new DateParameter();

	/* FUNCTION SIGNATURE */

	/** Function signature (parameters) */
	private static final FunctionSignature signature = new FunctionSignature(new Parameter[]{pDate}, null);

	/** Temporary calendar */
	private SimpleCalendar tmpCal = new SimpleCalendar();

	/** {@inheritDoc} */
	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	/** {@inheritDoc} */
	@Override
	public String getName() {
		return "month";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		tmpCal.setTimeInMillis(getParameter(pDate));
		// Calendar.MONTH counts from 0, with January as 0, so one is added to return 1 to 12. A
		// date in March reads 2 and is returned as 3.
		return tmpCal.get(Calendar.MONTH) + 1;
	}
}
