/*
 * Date function named "<" that tests for a strictly ascending chain: each date must be less than
 * the one after it, starting from the required date. A single date with no optional dates yields
 * true.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.relations;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.DateOptParameters;
import pl.talbetec.wyjec.core.parameters.DateParameter;

public final class FnLess extends BooleanFunction {

	private final static DateParameter pDate = new DateParameter();

	private final static DateOptParameters pOptDates = new DateOptParameters();

	private final static FunctionSignature signature = new FunctionSignature(new Parameter[] { pDate }, pOptDates);

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "<";
	}

	@Override
	protected boolean execute() {
		long previousDate = getParameter(pDate);
		int numOfOptParams = getOptParametersCount(pOptDates);
		for (int i = 0; i < numOfOptParams; i++) {
			long currentDate = getParameter(pOptDates, i);
			// Equal neighbours also fail, so the order is strict. Example: 3, 5, 5 returns false
			// at index 1 because 5 >= 5.
			if (previousDate >= currentDate) {
				return false;
			}

			// Moving the reference forward makes every test a comparison between neighbours rather
			// than against the required date.
			previousDate = currentDate;
		}

		return true;
	}
}
