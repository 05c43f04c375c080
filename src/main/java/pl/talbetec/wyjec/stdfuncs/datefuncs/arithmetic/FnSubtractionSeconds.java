package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;

/**
 * Function to get the difference of two dates in seconds
 */
public final class FnSubtractionSeconds extends IntegerFunction {
	/* PARAMETER PROTOTYPES */

	/** First date */
	private static final DateParameter pDate1 = new DateParameter();

	/** Second date */
	private static final DateParameter pDate2 = new DateParameter();

	/* FUNCTION SIGNATURE */

	/** Function signature (parameters) */
	private static final FunctionSignature signature = new FunctionSignature(new Parameter[]{pDate1, pDate2}, null);

	/** Number of milliseconds per a second */
	private static final long MILLISECONDS_PER_SECOND = 1000;

	/** {@inheritDoc} */
	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	/** {@inheritDoc} */
	@Override
	public String getName() {
		return "-seconds";
	}

	/** {@inheritDoc} */
	@Override
	protected long execute() {
		// This is the first date minus the second, negative when the first is earlier. Leftover
		// milliseconds are dropped toward zero: 1500 ms gives 1, and -1500 ms gives -1, not -2.
		return (getParameter(pDate1) - getParameter(pDate2)) / MILLISECONDS_PER_SECOND;
	}
}
