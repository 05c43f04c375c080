package pl.talbetec.wyjec.stdfuncs.integerfuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

/**
 * <p>
 * Selects a value from a list of parameters.
 * 
 * <p>
 * Format: select(<vdefault> <selector> <value1> <value2> ...)
 * 
 * <p>
 * Parameters:
 * <ul>
 * <li>vdefault - value to use if there's no that many values
 * <li>selector - selector, greater of equal to 0
 * <li>value1 - first value, used if selector is 0
 * <li>...
 * </ul>
 */
public final class FnSelect extends IntegerFunction {
	private final static IntegerParameter pDefaultValue;
	private final static IntegerParameter pSelector;
	private final static IntegerOptParameters pOptValues;
	
	private final static FunctionSignature signature;
	
	static {
		pDefaultValue = new IntegerParameter();
		pSelector = new IntegerParameter();
		pOptValues = new IntegerOptParameters();

		signature = new FunctionSignature(new Parameter[]{pDefaultValue, pSelector}, pOptValues, true);
	}

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "select";
	}
	
	@Override
	protected long execute() {
		// The cast keeps only the low 32 bits. A selector of 4294967296 becomes 0 and picks
		// value1, while 4294967295 becomes -1 and falls back to the default.
		int selector = (int)getParameter(pSelector);
		
		// Negative or too-large selectors give vdefault: select(9 1 4 5) is 5 and select(9 2 4 5)
		// is 9. With no values, vdefault is always returned.
		if( selector >= 0 && selector < getOptParametersCount(pOptValues) ) {
			return getParameter(pOptValues, selector);
		} else {
			return getParameter(pDefaultValue);
		}
	}
}
