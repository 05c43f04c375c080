/*
 * Defines the parameterless "true" function. It uses the shared no-parameter signature, and its
 * execute always returns true.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.functions.BooleanFunction;

public final class FnTrue extends BooleanFunction {
	
	@Override
	public FunctionSignature getSignature() {
		return FunctionSignature.SIGNATURE_NO_PARAMETERS;
	}
	
	@Override
	public String getName() {
		return "true";
	}
	
	@Override
	protected boolean execute() {
		return true;
	}
	
}
