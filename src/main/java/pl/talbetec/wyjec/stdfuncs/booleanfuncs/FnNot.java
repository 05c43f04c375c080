/*
 * Implements "not", which takes exactly one boolean and returns its negation.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;

public final class FnNot extends BooleanFunction {
	
	private final static BooleanParameter pValue = new BooleanParameter();
	
	/**
	 * The signature passes null where "and" and "or" pass an optional-parameter group, so it
	 * declares only the single required boolean.
	 */
	private final static FunctionSignature signature = new FunctionSignature(
			new Parameter[] { pValue },
			null);
	
	@Override
	public FunctionSignature getSignature() {
		return FnNot.signature;
	}
	
	@Override
	public String getName() {
		return "not";
	}
	
	@Override
	protected boolean execute() {
		return !this.getParameter(FnNot.pValue);
	}
	
}
