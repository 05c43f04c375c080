package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

/**
 * Function to create a date by addition of some number of days
 */
public final class FnAdditionDays extends DateFunction {
	/* PARAMETER PROTOTYPES */

	/** Base date */
	private static final DateParameter pBaseDate = new DateParameter();

	/** Number of days to shift the date with */
	private static final IntegerParameter pShiftDays = new IntegerParameter();

	/* FUNCTION SIGNATURE */

	/** Function signature (parameters) */
	private static final FunctionSignature signature = new FunctionSignature(new Parameter[]{pBaseDate, pShiftDays}, null);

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
		return "+days";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		tmpCal.setTimeInMillis(getParameter(pBaseDate));
		// The long shift is cast to int, so only its low 32 bits count: 4294967297 becomes 1.
		// Adding to DAY_OF_YEAR carries into month and year, and a negative count moves the date
		// back.
		tmpCal.add(Calendar.DAY_OF_YEAR, (int) getParameter(pShiftDays));
		// The result is again milliseconds since the epoch, the same form in which the base date
		// was set.
		return tmpCal.getTimeInMillis();
	}
}
