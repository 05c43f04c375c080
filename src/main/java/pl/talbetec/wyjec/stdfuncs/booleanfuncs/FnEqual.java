/*
 * Implements the "=" function for booleans: true only when every optional value matches the
 * required first value.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.BooleanOptParameters;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;

public final class FnEqual extends BooleanFunction {
	
	private final static BooleanParameter pValue = new BooleanParameter();
	private final static BooleanOptParameters pOptValues = new BooleanOptParameters();
	
	private final static FunctionSignature signature = new FunctionSignature(
			new Parameter[] { pValue },
			pOptValues);
	
	@Override
	public FunctionSignature getSignature() {
		return FnEqual.signature;
	}
	
	@Override
	public String getName() {
		return "=";
	}
	
	@Override
	protected boolean execute() {
		// The first value is the reference that every optional value is compared to.
		final boolean value = this.getParameter(FnEqual.pValue);
		
		// This returns false at the first mismatch. For =(false, false, true), index 1 differs and
		// the result is false. With no optional values the result is true.
		for (int i = 0, n = this.getOptParametersCount(FnEqual.pOptValues); i < n; ++i)
			if (this.getParameter(FnEqual.pOptValues, i) != value)
				return false;
		
		return true;
	}
	
}
