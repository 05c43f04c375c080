package pl.talbetec.wyjec.stdfuncs.integerfuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

/**
 * <p>
 * Selects a value depending on the condition.
 * 
 * <p>
 * Format: if(<condition> <vtrue> <vfalse>)
 * 
 * <p>
 * Parameters:
 * <ul>
 * <li>condition - condition, if true then vtrue is used else vfalse
 * <li>vtrue - integer value if true
 * <li>vfalse - integer value if false
 * </ul>
 */
public final class FnIf extends IntegerFunction {
	private final static BooleanParameter pCondition;
	private final static IntegerParameter pValue1;
	private final static IntegerParameter pValue2;
	
	private final static FunctionSignature signature;
	
	static {
		pCondition = new BooleanParameter();
		pValue1 = new IntegerParameter();
		pValue2 = new IntegerParameter();

		signature = new FunctionSignature(new Parameter[]{pCondition, pValue1, pValue2}, null, true);
	}

	@Override
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public String getName() {
		return "if";
	}
	
	@Override
	protected long execute() {
		// The condition is read first, then only the chosen branch is requested and the other is
		// never read here. For example, if(true 4 9) gives 4.
		if( getParameter(pCondition) ) {
			return getParameter(pValue1);
		} else {
			return getParameter(pValue2);
		}
	}
}
