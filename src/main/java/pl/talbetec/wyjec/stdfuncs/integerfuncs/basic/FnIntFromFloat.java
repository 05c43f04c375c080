/*
 * Converts a float argument to an integer using a Java narrowing cast. It returns the same name
 * "int" as FnIntFromDate, and only the signature's parameter type differs.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.basic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

/**
 * <p>
 * Creates an integer from float.
 * 
 * <p>
 * Format: int(<value>)
 * 
 * <p>
 * Parameters:
 * <ul>
 * <li>value - float
 * </ul>
 */
public final class FnIntFromFloat extends IntegerFunction {
	private final static FloatParameter pValue;
	private final static FunctionSignature signature;
	
	static {
		pValue = new FloatParameter();
		signature = new FunctionSignature(new Parameter[]{pValue}, null);
	}

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "int";
	}
	
	@Override
	protected long execute() {
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and
		// values outside the long range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
		return (long)getParameter(pValue);
	}
}
