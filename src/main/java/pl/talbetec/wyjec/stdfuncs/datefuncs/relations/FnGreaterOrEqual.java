/*
 * Date function named ">=" that tests for a non-increasing chain: each date must be greater than
 * or equal to the one before it, starting from the required date. A single date with no optional
 * dates yields true.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.relations;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.DateOptParameters;
import pl.talbetec.wyjec.core.parameters.DateParameter;

public final class FnGreaterOrEqual extends BooleanFunction {

	private final static DateParameter pDate = new DateParameter();

	private final static DateOptParameters pOptDates = new DateOptParameters();

	private final static FunctionSignature signature = new FunctionSignature(new Parameter[] { pDate }, pOptDates);

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return ">=";
	}

	@Override
	protected boolean execute() {
		long previousDate = getParameter(pDate);
		int numOfOptParams = getOptParametersCount(pOptDates);
		for (int i = 0; i < numOfOptParams; i++) {
			long currentDate = getParameter(pOptDates, i);
			// Only a rise breaks the chain, so repeats are allowed. Example: 9, 7, 7 returns true,
			// while 9, 7, 8 returns false at index 1.
			if (previousDate < currentDate) {
				return false;
			}

			// Moving the reference forward makes every test a comparison between neighbours rather
			// than against the required date.
			previousDate = currentDate;
		}

		return true;
	}
}
