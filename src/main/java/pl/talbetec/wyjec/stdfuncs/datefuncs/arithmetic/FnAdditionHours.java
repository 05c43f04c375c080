package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import java.util.Calendar;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.utils.SimpleCalendar;

/**
 * Function to create a date by addition of some number of hours
 */
public final class FnAdditionHours extends DateFunction {
	/* PARAMETER PROTOTYPES */

	/** Base date */
	private static final DateParameter pBaseDate = new DateParameter();

	/** Number of hours to shift the date with */
	private static final IntegerParameter pShiftHours = new IntegerParameter();

	/* FUNCTION SIGNATURE */

	/** Function signature (parameters) */
	private static final FunctionSignature signature = new FunctionSignature(new Parameter[]{pBaseDate, pShiftHours}, null);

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
		return "+hours";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		tmpCal.setTimeInMillis(getParameter(pBaseDate));
		// The long shift is cast to int, so counts beyond the int range wrap: 4294967297 becomes
		// 1. Negative counts move back, and the calendar carries overflow into day, month and
		// year.
		tmpCal.add(Calendar.HOUR_OF_DAY, (int) getParameter(pShiftHours));
		// The shifted instant is returned as milliseconds since the epoch, the form the base date
		// was set in.
		return tmpCal.getTimeInMillis();
	}
}
