package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;

/**
 * Function to get the difference of two dates in hours
 */
public final class FnSubtractionHours extends IntegerFunction {
	/* PARAMETER PROTOTYPES */

	/** First date */
	private static final DateParameter pDate1 = new DateParameter();

	/** Second date */
	private static final DateParameter pDate2 = new DateParameter();

	/* FUNCTION SIGNATURE */

	/** Function signature (parameters) */
	private static final FunctionSignature signature = new FunctionSignature(new Parameter[]{pDate1, pDate2}, null);

	/** Number of milliseconds per an hour */
	private static final long MILLISECONDS_PER_HOUR = 60 * 60 * 1000;

	/** {@inheritDoc} */
	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	/** {@inheritDoc} */
	@Override
	public String getName() {
		return "-hours";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		// This is the first date minus the second, negative when the first is earlier. An hour is
		// 3,600,000 ms, and division truncates toward zero: 90 minutes gives 1, minus 90 minutes
		// gives -1.
		return (getParameter(pDate1) - getParameter(pDate2)) / MILLISECONDS_PER_HOUR;
	}
}
