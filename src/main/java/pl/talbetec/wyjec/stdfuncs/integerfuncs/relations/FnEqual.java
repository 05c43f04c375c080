package pl.talbetec.wyjec.stdfuncs.integerfuncs.relations;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

/**
 * <p>
 * Compares two or more integer values to be equal.
 * 
 * <p>
 * Format: =(<value1> <value2> ...)
 * 
 * <p>
 * Parameters:
 * <ul>
 * <li>value1 - first value
 * <li>value2 - second value
 * <li>...
 * </ul>
 */
public final class FnEqual extends BooleanFunction {
	private final static IntegerParameter pValue;
	private final static IntegerOptParameters pOptValues;
	
	private final static FunctionSignature signature;
	
	static {
		pValue = new IntegerParameter();
		pOptValues = new IntegerOptParameters();

		// One value is required and the optional list may be empty, so =(x) with no other values
		// is true.
		signature = new FunctionSignature(new Parameter[]{pValue}, pOptValues);
	}

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "=";
	}
	
	@Override
	protected boolean execute() {
		long v = getParameter(pValue);
		
		int optParams = getOptParametersCount(pOptValues);
		for(int i=0;i<optParams;i++) {
			// Each value is compared with the first only, which suffices because equality is
			// transitive. The first mismatch returns false without reading later values.
			if( getParameter(pOptValues, i) != v ) {
				return false;
			}
		}
		
		return true;
	}
}
