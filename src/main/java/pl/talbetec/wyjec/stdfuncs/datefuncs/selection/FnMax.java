/*
 * Date function named "max" that returns the latest of one required date and any optional dates.
 * It does this with a single running maximum. With no optional dates it returns the required date
 * unchanged.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.optparameters.DateOptParameters;
import pl.talbetec.wyjec.core.parameters.DateParameter;

public final class FnMax extends DateFunction {

	private final static DateParameter pDate = new DateParameter();

	private final static DateOptParameters pOptDates = new DateOptParameters();

	private final static FunctionSignature signature = new FunctionSignature(new Parameter[] { pDate }, pOptDates);

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "max";
	}

	@Override
	protected long execute() {
		// The required date seeds the maximum, so there is always a starting value even when the
		// optional list is empty.
		long maxDate = getParameter(pDate);
		int numOfOptParams = getOptParametersCount(pOptDates);
		for (int i = 0; i < numOfOptParams; i++) {
			long currentDate = getParameter(pOptDates, i);
			// Example: 3, 8, 5 raises the maximum to 8 at index 0 and keeps it at index 1, so the
			// result is 8.
			if (currentDate > maxDate) {
				maxDate = currentDate;
			}
		}

		return maxDate;
	}
}
