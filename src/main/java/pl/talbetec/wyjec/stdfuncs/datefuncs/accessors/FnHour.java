package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

/**
 * Function to get the hour from a provided date
 */
public final class FnHour extends IntegerFunction {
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
		return "hour";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		// Each call resets tmpCal to the given instant, and the hour is then read in the
		// calendar's own time zone.
		tmpCal.setTimeInMillis(getParameter(pDate));
		// HOUR_OF_DAY uses the 24-hour clock, giving 0 to 23, so 3 PM gives 15 where Calendar.HOUR
		// would give 3.
		return tmpCal.get(Calendar.HOUR_OF_DAY);
	}
}
