package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

/**
 * Function to get the number of a day from a provided date
 */
public final class FnDay extends IntegerFunction {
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
		return "day";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		// Each call overwrites the time held in tmpCal, so nothing from an earlier call carries
		// into the result.
		tmpCal.setTimeInMillis(getParameter(pDate));
		// Calendar.DATE is the day of the month, counted from 1, so the result lies in 1 to 31.
		return tmpCal.get(Calendar.DATE);
	}
}
