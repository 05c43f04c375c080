/*
 * Checks the tangent function at 0, π/4, π/3 and π. Each result is compared within 1e-15 because
 * multiples of Math.PI are rounded doubles.
 */
package pl.talbetec.wyjec.extfuncs.mathfuncs;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

public final class TestFnTan extends BaseTestFloatFunction {

	public TestFnTan() {
		super(new FnTan());
	}

	public void testEvaluate() {
		checkFunctionResult(new Value[] { makeFloatValue(0) }, 0, 1e-15);
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI / 4) }, 1, 1e-15);
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI / 3) }, Math.sqrt(3), 1e-15);
		checkFunctionResult(new Value[] { makeFloatValue(Math.PI) }, 0, 1e-15);
	}
}
