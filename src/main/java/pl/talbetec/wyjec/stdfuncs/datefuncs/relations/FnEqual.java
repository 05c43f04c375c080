/*
 * Date equality function named "=": it takes one required date and any number of optional dates,
 * and execute returns true only when every optional date equals the required one. With no optional
 * dates the loop never runs and the result is true.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.relations;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.DateOptParameters;
import pl.talbetec.wyjec.core.parameters.DateParameter;

public final class FnEqual extends BooleanFunction {

	private final static DateParameter pDate = new DateParameter();

	private final static DateOptParameters pOptDates = new DateOptParameters();

	private final static FunctionSignature signature = new FunctionSignature(new Parameter[] { pDate }, pOptDates);

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "=";
	}

	@Override
	protected boolean execute() {
		long firstDate = getParameter(pDate);
		int numOfOptParams = getOptParametersCount(pOptDates);
		// Each optional date is compared with the first date, not with its neighbour, and the
		// first mismatch ends the scan. Example: 5, 5, 7 returns false at index 1.
		for (int i = 0; i < numOfOptParams; i++) {
			long thisDate = getParameter(pOptDates, i);
			if (thisDate != firstDate) {
				return false;
			}
		}

		return true;
	}
}
