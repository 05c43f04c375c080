/*
 * Returns the largest of one required integer and any number of optional integers. The signature
 * lists the required parameter first and the optional list after it. execute seeds the running
 * maximum from the required value, then scans the optional values in order.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

/**
 * <p>
 * Obtains a maximum of the integer values.
 * 
 * <p>
 * Format: max(<value1> <value2> ...)
 * 
 * <p>
 * Parameters:
 * <ul>
 * <li>value1 - first value
 * <li>...
 * </ul>
 */
public final class FnMax extends IntegerFunction {
	private final static IntegerParameter pValue;
	private final static IntegerOptParameters pOptValues;
	
	private final static FunctionSignature signature;
	
	static {
		pValue = new IntegerParameter();
		pOptValues = new IntegerOptParameters();

		// One argument is required, so the result is always defined: max(4) returns 4 and the loop
		// runs zero times.
		signature = new FunctionSignature(new Parameter[]{pValue}, pOptValues);
	}

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "max";
	}
	
	@Override
	protected long execute() {
		long max = getParameter(pValue);

		int optParams = getOptParametersCount(pOptValues);
		for(int i=0;i<optParams;i++) {
			long v = getParameter(pOptValues, i);
			
			// The strict comparison keeps the current maximum on ties. For max(3 7 5) the maximum
			// goes from 3 to 7, then 5 is not greater, so the result is 7.
			if( v > max ) {
				max = v;
			}
		}
		
		return max;
	}
}
