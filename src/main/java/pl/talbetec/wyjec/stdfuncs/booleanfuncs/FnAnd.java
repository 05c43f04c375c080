/*
 * Implements the "and" function: one required boolean followed by any number of optional booleans,
 * yielding true only when every value is true.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.BooleanOptParameters;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;

public final class FnAnd extends BooleanFunction {
	
	private final static BooleanParameter pValue = new BooleanParameter();
	private final static BooleanOptParameters pOptValues = new BooleanOptParameters();
	
	/**
	 * The parameter objects and signature are static, so all FnAnd instances share them.
	 */
	private final static FunctionSignature signature = new FunctionSignature(
			new Parameter[] { pValue },
			pOptValues);
	
	@Override
	public FunctionSignature getSignature() {
		return FnAnd.signature;
	}
	
	@Override
	public String getName() {
		return "and";
	}
	
	@Override
	protected boolean execute() {
		// A false first value returns at once, and no optional value is read.
		if (!this.getParameter(FnAnd.pValue))
			return false;
		else {
			boolean result = true;
			
			// With no optional values the result is just the first value. For and(true, true,
			// false), index 0 passes, index 1 is false, and the loop stops.
			for (int i = 0, n = this.getOptParametersCount(FnAnd.pOptValues); i < n; ++i)
				if (!this.getParameter(FnAnd.pOptValues, i)) {
					result = false;
					break;
				}
			
			return result;
		}
	}
	
}
