package pl.talbetec.wyjec.stdfuncs.integerfuncs.relations;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

/**
 * <p>
 * Compares two or more integer values to be less (<).
 * 
 * <p>
 * Format: <(<value1> <value2> ...)
 * 
 * <p>
 * Parameters:
 * <ul>
 * <li>value1 - first value
 * <li>value2 - second value
 * <li>...
 * </ul>
 */
public final class FnLess extends BooleanFunction {
	private final static IntegerParameter pValue;
	private final static IntegerOptParameters pOptValues;
	
	private final static FunctionSignature signature;
	
	static {
		pValue = new IntegerParameter();
		pOptValues = new IntegerOptParameters();

		signature = new FunctionSignature(new Parameter[]{pValue}, pOptValues);
	}

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "<";
	}
	
	@Override
	protected boolean execute() {
		long v1 = getParameter(pValue);
		
		int optParams = getOptParametersCount(pOptValues);
		// Adjacent pairs must strictly increase: <(1 2 3) is true, while <(1 2 2) fails on the
		// equal pair. A single value gives true.
		for(int i=0;i<optParams;i++) {
			long v2 = getParameter(pOptValues, i);
			
			if( v1 >= v2 ) {
				return false;
			}
			// Slide forward so the next value is compared with this one, not with the first.
			v1 = v2;
		}
		
		return true;
	}
}
