/*
 * Defines the parameterless "false" function. It uses the shared no-parameter signature, and its
 * execute always returns false.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.functions.BooleanFunction;

public final class FnFalse extends BooleanFunction {
	
	@Override
	public FunctionSignature getSignature() {
		return FunctionSignature.SIGNATURE_NO_PARAMETERS;
	}
	
	@Override
	public String getName() {
		return "false";
	}
	
	@Override
	protected boolean execute() {
		return false;
	}
	
}
