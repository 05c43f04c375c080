/*
 * Tests the string select function, whose arguments are read as a default text, an integer index
 * and then the candidate texts. A zero-based index within the candidates picks that candidate. A
 * negative index, an index past the last candidate, or no candidates at all yields the default.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnSelect extends BaseTestStringFunction {

	public TestFnSelect() {
		super(new FnSelect());
	}

	public void testEvaluate() {
		String aValue = "a4";
		String bValue = "cde";
		String cValue = "fgh";
		String dValue = "ijk";

		checkFunctionResultVarSizes(new Value[] { makeStringValue(aValue), makeIntegerValue(0) }, aValue);
		checkFunctionResultVarSizes(new Value[] { makeStringValue(aValue), makeIntegerValue(-2) }, aValue);
		checkFunctionResultVarSizes(new Value[] { makeStringValue(aValue), makeIntegerValue(3) }, aValue);

		checkFunctionResultVarSizes(new Value[] { makeStringValue(aValue), makeIntegerValue(-2),
				makeStringValue(bValue), makeStringValue(cValue) }, aValue);
		checkFunctionResultVarSizes(new Value[] { makeStringValue(aValue), makeIntegerValue(2),
				makeStringValue(bValue), makeStringValue(cValue) }, aValue);
		checkFunctionResultVarSizes(new Value[] { makeStringValue(aValue), makeIntegerValue(2),
				makeStringValue(bValue), makeStringValue(cValue), makeStringValue(dValue) }, dValue);

		Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

		params[0] = makeStringValue(aValue);
		// With L = DEFAULT_PARAMS_SOFT_LIMIT, the candidates fill positions 2 to L-1, so index L-3
		// lands on position 2 + (L-3) = L-1, where cValue is placed.
		params[1] = makeIntegerValue(DEFAULT_PARAMS_SOFT_LIMIT - 2 - 1);
		Arrays.fill(params, 2, params.length, makeStringValue(bValue));

		params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeStringValue(cValue);
		checkFunctionResultVarSizes(params, cValue);
	}

}
