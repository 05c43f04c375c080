/*
 * Date function named "select" that picks one optional date by a zero-based integer index. It
 * takes a default date, a selector and a list of optional dates, and returns the default date
 * whenever the selector does not point at an existing optional date.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.optparameters.DateOptParameters;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnSelect extends DateFunction {

	private final static DateParameter pDefaultDate = new DateParameter();

	private final static IntegerParameter pSelector = new IntegerParameter();

	private final static DateOptParameters pOptDates = new DateOptParameters();

	/**
	 * The default date comes first and the selector second; the optional dates after them are the
	 * candidates that the selector indexes.
	 */
	private final static FunctionSignature signature = new FunctionSignature(new Parameter[] { pDefaultDate, pSelector },
											pOptDates, true);

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "select";
	}

	@Override
	protected long execute() {
		int selector = (int)getParameter(pSelector);
		// Both bounds are checked before indexing. Example: with three optional dates, selector 2
		// returns the third; selector 3 or -1 returns the default date.
		if (selector >= 0 && selector < getOptParametersCount(pOptDates)) {
			return getParameter(pOptDates, selector);
		}
		else {
			return getParameter(pDefaultDate);
		}
	}
}
