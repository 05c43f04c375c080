/*
 * Implements the "or" function: one required boolean followed by any number of optional booleans,
 * yielding true when any value is true.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.BooleanOptParameters;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;

public final class FnOr extends BooleanFunction {
	
	private final static BooleanParameter pValue = new BooleanParameter();
	private final static BooleanOptParameters pOptValues = new BooleanOptParameters();
	
	private final static FunctionSignature signature = new FunctionSignature(
			new Parameter[] { pValue },
			pOptValues);
	
	@Override
	public FunctionSignature getSignature() {
		return FnOr.signature;
	}
	
	@Override
	public String getName() {
		return "or";
	}
	
	@Override
	protected boolean execute() {
		// A true first value returns at once, and no optional value is read.
		if (this.getParameter(FnOr.pValue))
			return true;
		else {
			
			boolean result = false;
			
			// With no optional values the result equals the first value. For or(false, false,
			// true), the loop finds true at index 1 and stops.
			for (int i = 0, n = this.getOptParametersCount(FnOr.pOptValues); i < n; ++i)
				if (this.getParameter(FnOr.pOptValues, i)) {
					result = true;
					break;
				}
			
			return result;
		}
	}
	
}
