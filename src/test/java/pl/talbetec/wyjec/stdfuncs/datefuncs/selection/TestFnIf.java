/*
 * Checks the date variant of the if function: with a true first argument the expected result is
 * the second argument's date, and with false it is the third's. The two dates differ, so a swapped
 * result would fail.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.selection;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnIf extends BaseTestDateFunction {

	public TestFnIf() {
		super(new FnIf());
	}

	public void testEvaluate() {
		final Value ValueA = makeDateValue(1977, 3, 9, 21, 0, 0); // string a = [9.3.1977 21:00]
		final Value ValueB = makeDateValue(1978, 9, 11, 15, 0, 0); // string b = [11.9.1978 15:00]

		checkFunctionResult(new Value[] { makeBooleanValue(true),
				ValueA, ValueB }, ValueA.getDate());

		checkFunctionResult(new Value[] { makeBooleanValue(false),
				ValueA, ValueB }, ValueB.getDate());

	}
}
