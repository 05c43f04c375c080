/*
 * Checks the cosine function at 0, π/4, π/2, π and 2π against their known values.
 */
package pl.talbetec.wyjec.extfuncs.mathfuncs;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

public final class TestFnCos extends BaseTestFloatFunction {

	public TestFnCos() {
		super(new FnCos());
	}

	public void testEvaluate() {
		checkFunctionResult(new Value[] { makeFloatValue(0) }, 1);
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI / 4) }, Math.sqrt(1.0 / 2.0), 1e-15);
		// Math.PI / 2 is a rounded double, so the cosine is tiny but not zero, and an explicit
		// 1e-15 tolerance is needed.
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI / 2) }, 0, 1e-15);
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI) }, -1);
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI * 2) }, 1);
	}
}
