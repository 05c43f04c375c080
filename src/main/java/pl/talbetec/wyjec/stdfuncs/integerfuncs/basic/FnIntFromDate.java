/*
 * Converts a date argument to an integer by returning the date parameter's value directly, with no
 * cast or arithmetic. The parameter and signature are static, so they are built once and shared by
 * every instance.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.basic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.DateParameter;

/**
 * <p>
 * Creates an integer from date.
 * 
 * <p>
 * Format: int(<value>)
 * 
 * <p>
 * Parameters:
 * <ul>
 * <li>value - date
 * </ul>
 */
public final class FnIntFromDate extends IntegerFunction {
	private final static DateParameter pValue;
	private final static FunctionSignature signature;
	
	static {
		pValue = new DateParameter();
		// The null leaves the optional-parameter slot empty, where FnMax and FnMin pass an
		// IntegerOptParameters.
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
		return getParameter(pValue);
	}
}
