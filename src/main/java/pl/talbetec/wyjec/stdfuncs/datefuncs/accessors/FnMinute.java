package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

/**
 * Function to get the minute from a provided date
 */
public final class FnMinute extends IntegerFunction {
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
		return "minute";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		tmpCal.setTimeInMillis(getParameter(pDate));
		// Minute within the hour, 0 to 59. Seconds and milliseconds are dropped rather than
		// rounded, so 10:07:59 gives 7, not 8.
		return tmpCal.get(Calendar.MINUTE);
	}
}
