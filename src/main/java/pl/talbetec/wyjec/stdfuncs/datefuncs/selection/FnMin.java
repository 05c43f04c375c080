/*
 * Date function named "min" that returns the earliest of one required date and any optional dates.
 * It does this with a single running minimum. With no optional dates it returns the required date
 * unchanged.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.optparameters.DateOptParameters;
import pl.talbetec.wyjec.core.parameters.DateParameter;

public final class FnMin extends DateFunction {

	private final static DateParameter pDate = new DateParameter();

	private final static DateOptParameters pOptDates = new DateOptParameters();

	private final static FunctionSignature signature = new FunctionSignature(new Parameter[] { pDate }, pOptDates);

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "min";
	}

	@Override
	protected long execute() {
		// The required date seeds the minimum, so there is always a starting value even when the
		// optional list is empty.
		long minDate = getParameter(pDate);
		int numOfOptParams = getOptParametersCount(pOptDates);
		for (int i = 0; i < numOfOptParams; i++) {
			long currentDate = getParameter(pOptDates, i);
			// Example: 6, 2, 4 lowers the minimum to 2 at index 0 and keeps it at index 1, so the
			// result is 2.
			if (currentDate < minDate) {
				minDate = currentDate;
			}
		}

		return minDate;
	}
}
