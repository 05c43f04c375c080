/*
 * Checks the sine function at 0, π/4, π/2, π and 2π against their known values.
 */
package pl.talbetec.wyjec.extfuncs.mathfuncs;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

public final class TestFnSin extends BaseTestFloatFunction {

	public TestFnSin() {
		super(new FnSin());
	}

	public void testEvaluate() {
		checkFunctionResult(new Value[] { makeFloatValue(0) }, 0, 1e-15);
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI / 4) }, Math.sqrt(1.0 / 2.0), 1e-15);
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI / 2) }, 1);
		// Math.PI is rounded, so Math.sin(Math.PI) gives about 1.2e-16 rather than 0, which the
		// 1e-15 tolerance absorbs.
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI) }, 0, 1e-15);
		// Math.sin(Math.PI * 2) returns -2.4492935982947064E-16
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI * 2) }, 0, 1e-15);
	}
}
