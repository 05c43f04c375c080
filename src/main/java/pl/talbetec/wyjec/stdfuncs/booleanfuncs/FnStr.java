/*
 * Implements "str" for booleans: a string-valued function that writes the text form of its single
 * boolean argument.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;
import pl.talbetec.wyjec.utils.RawString;

public final class FnStr extends StringFunction {
	
	private final static BooleanParameter pValue = new BooleanParameter();
	
	private final static FunctionSignature signature = new FunctionSignature(
			new Parameter[] { pValue },
			null);
	
	@Override
	public FunctionSignature getSignature() {
		return FnStr.signature;
	}
	
	@Override
	public String getName() {
		return "str";
	}
	
	@Override
	protected void execute(final RawString resultBuffer) {
		// The text is appended to the buffer the caller supplies instead of being returned, and it
		// is always exactly "true" or "false".
		if (this.getParameter(FnStr.pValue))
			resultBuffer.append("true");
		else
			resultBuffer.append("false");
	}
	
}
