/*
 * Formats an integer argument as decimal text and appends it to the result. LongFormatter writes
 * the characters into a buffer that the instance reuses, and only the written span is then
 * appended.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.basic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.utils.LongFormatter;
import pl.talbetec.wyjec.utils.RawString;

/**
 * <p>
 * Formats integer number to string.
 * 
 * <p>
 * Format: str(<value>)
 * 
 * <p>
 * Parameters:
 * <ul>
 * <li>value - the number to format
 * </ul>
 */
public final class FnStr extends StringFunction {
	private final static IntegerParameter pValue;
	private final static FunctionSignature signature;
	
	static {
		pValue = new IntegerParameter();
		signature = new FunctionSignature(new Parameter[]{pValue}, null);
	}

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "str";
	}

	/**
	 * Twenty chars hold the longest long in decimal, "-9223372036854775808", which is a sign plus
	 * 19 digits. Keeping the buffer per instance avoids allocating an array on each call.
	 */
	private final char[] tmpBuf = new char[20]; 
	
	@Override
	protected void execute(RawString result) {
		// The returned value is used as the count of chars written from offset 0, and it bounds
		// the append below.
		int len = LongFormatter.formatToArray(getParameter(pValue), tmpBuf, 0);
		result.append(tmpBuf, 0, len);
	}
}
