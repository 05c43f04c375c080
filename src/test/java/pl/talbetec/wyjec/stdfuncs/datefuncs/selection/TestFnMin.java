/*
 * Checks that the date min function gives the earliest of its date arguments, using the same cases
 * as the max test in mirror form. These are one argument, several arguments, a repeated minimum,
 * and a DEFAULT_PARAMS_SOFT_LIMIT-long array with the earliest date at the end or the start.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnMin extends BaseTestDateFunction {

	public TestFnMin() {
		super(new FnMin());
	}

	public void testEvaluate() {
		final Value ValueA = makeDateValue(1970, 1, 1, 0, 0, 0); // string a = [1.1.1970 00:00]
		final Value ValueB = makeDateValue(1975, 4, 9, 15, 16, 17); // string b
																	// =
																	// [9.4.1975
																	// 15:16:17]
		final Value ValueC = makeDateValue(1977, 3, 9, 21, 0, 0); // string c = [9.3.1977 21:00]
		final Value ValueD = makeDateValue(1979, 9, 11, 16, 17, 18); // string d
																	// =
																	// [11.9.1979
																	// 16:17:18]

		checkFunctionResult(new Value[] { ValueC }, ValueC.getDate());

		checkFunctionResult(new Value[] { ValueB, ValueC }, ValueB.getDate());
		checkFunctionResult(new Value[] { ValueA, ValueB, ValueC, ValueD },
				ValueA.getDate());
		// The earliest date, ValueB, appears twice after a later one, and the expected result is
		// still ValueB.
		checkFunctionResult(new Value[] { ValueC, ValueB, ValueB }, ValueB
				.getDate());

		// reaching params limit
		final Value[] maxParams = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
		Arrays.fill(maxParams, ValueC);
		checkFunctionResult(maxParams, ValueC.getDate());

		// result last parameter
		maxParams[DEFAULT_PARAMS_SOFT_LIMIT - 1] = ValueB;
		checkFunctionResult(maxParams, ValueB.getDate());

		// result first parameter
		Arrays.fill(maxParams, ValueC);
		// The refill above clears ValueB from the last slot first. Otherwise the minimum would be
		// ValueB even if the first slot were ignored.
		maxParams[0] = ValueB;
		checkFunctionResult(maxParams, ValueB.getDate());
	}
}
