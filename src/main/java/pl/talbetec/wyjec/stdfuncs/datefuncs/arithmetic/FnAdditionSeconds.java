package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

/**
 * Function to create a date by addition of some number of seconds
 */
public final class FnAdditionSeconds extends DateFunction {
	/* PARAMETER PROTOTYPES */

	/** Base date */
	private static final DateParameter pBaseDate = new DateParameter();

	/** Number of seconds to shift the date with */
	private static final IntegerParameter pShiftSeconds = new IntegerParameter();

	/* FUNCTION SIGNATURE */

	/** Function signature (parameters) */
	private static final FunctionSignature signature = new FunctionSignature(new Parameter[]{pBaseDate, pShiftSeconds}, null);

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
		return "+seconds";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		tmpCal.setTimeInMillis(getParameter(pBaseDate));
		// Casting to int keeps only the low 32 bits of the shift, so 4294967297 seconds becomes 1.
		// A negative count moves back, and 90 seconds carries into the minute field.
		tmpCal.add(Calendar.SECOND, (int) getParameter(pShiftSeconds));
		// The shifted instant is returned as milliseconds since the epoch, the form the base date
		// was set in.
		return tmpCal.getTimeInMillis();
	}
}
