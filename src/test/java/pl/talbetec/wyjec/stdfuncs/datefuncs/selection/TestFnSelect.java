/*
 * Checks the date select function. The expected results treat the first argument as a fallback,
 * the second as a zero-based index and the rest as choices. An index that is negative, too large,
 * or paired with no choices gives the fallback.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnSelect extends BaseTestDateFunction {

	public TestFnSelect() {
		super(new FnSelect());
	}

	public void testEvaluate() {
		final Value aValue = makeDateValue(1977, 3, 9, 21, 0, 0); // string aValue = [9.3.1977 21:00]
		final Value bValue = makeDateValue(1978, 9, 11, 151, 0, 0); // string bValue = [11.9.1978, hour 151]
		final Value cValue = makeDateValue(1975, 4, 9, 18, 0, 0); // cValue= [9.4.1975 18:00]
		final Value dValue = makeDateValue(1949, 3, 31, 17, 21, 32); // dValue = [31.3.1949 17:21:32]

		checkFunctionResult(new Value[] { aValue, makeIntegerValue(0) },
				aValue.getDate());
		checkFunctionResult(new Value[] { aValue, makeIntegerValue(-2) },
				aValue.getDate());
		checkFunctionResult(new Value[] { aValue, makeIntegerValue(3) },
				aValue.getDate());
		checkFunctionResult(new Value[] { aValue, makeIntegerValue(-2),
				bValue, cValue }, aValue.getDate());
		checkFunctionResult(new Value[] { aValue, makeIntegerValue(2),
				bValue, cValue }, aValue.getDate());
		// Index 2 picks the third choice: bValue is 0, cValue 1 and dValue 2, so the result is
		// dValue. The call before used the same index with only two choices and got aValue.
		checkFunctionResult(new Value[] { aValue, makeIntegerValue(2),
				bValue, cValue, dValue }, dValue.getDate());

		// reaching params limit
		final Value[] maxParams = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
		maxParams[0] = aValue;
		// Choices start at position 2, so choice k sits at position k + 2. Index
		// DEFAULT_PARAMS_SOFT_LIMIT - 3 therefore points at the last slot, which holds cValue
		// while every other choice is bValue.
		maxParams[1] = makeIntegerValue(DEFAULT_PARAMS_SOFT_LIMIT - 2 - 1);
		Arrays.fill(maxParams, 2, maxParams.length, bValue);
		maxParams[DEFAULT_PARAMS_SOFT_LIMIT - 1] = cValue;
		checkFunctionResult(maxParams, cValue.getDate());

	}
}
