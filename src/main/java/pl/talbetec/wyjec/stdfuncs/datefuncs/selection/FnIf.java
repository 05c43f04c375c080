/*
 * Date-valued conditional named "if": it takes a boolean condition and two dates. It returns the
 * first date when the condition is true and the second otherwise.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;
import pl.talbetec.wyjec.core.parameters.DateParameter;

public final class FnIf extends DateFunction {

	private final static BooleanParameter pCondition = new BooleanParameter();

	private final static DateParameter pDate1 = new DateParameter();

	private final static DateParameter pDate2 = new DateParameter();

	/**
	 * The parameter order here fixes the argument positions: condition first, then the date for
	 * true, then the date for false.
	 */
	private final static FunctionSignature signature = new FunctionSignature(new Parameter[] { pCondition, pDate1,
												pDate2 }, null, true);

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
		// Only the date of the chosen branch is read through getParameter; the other one is not
		// fetched.
		if (getParameter(pCondition)) {
			return getParameter(pDate1);
		}

		return getParameter(pDate2);
	}
}
