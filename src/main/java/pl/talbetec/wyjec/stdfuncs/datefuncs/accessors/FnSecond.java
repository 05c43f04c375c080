package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

/**
 * Function to get the second from a provided date
 */
public final class FnSecond extends IntegerFunction {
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
		return "second";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		tmpCal.setTimeInMillis(getParameter(pDate));
		// Second within the minute, 0 to 59. Milliseconds are dropped rather than rounded, so
		// 12:00:05.999 gives 5, not 6.
		return tmpCal.get(Calendar.SECOND);
	}
}
