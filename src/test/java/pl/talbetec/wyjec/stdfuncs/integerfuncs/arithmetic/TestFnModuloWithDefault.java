/*
 * Checks FnModuloWithDefault, which returns the third argument when the divisor is 0 and otherwise
 * the remainder of the first two, signed like the dividend.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnModuloWithDefault extends BaseTestIntegerFunction {
    public TestFnModuloWithDefault() {
        super(new FnModuloWithDefault());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[] {makeIntegerValue(3L), makeIntegerValue(5L), makeIntegerValue(10L)}, 3L);
        checkFunctionResult(new Value[] {makeIntegerValue(0L), makeIntegerValue(5L), makeIntegerValue(10L)}, 0L);
        // With a divisor of 0 the dividend is ignored and 10 comes back, also for 0 % 0 at the
        // end.
        checkFunctionResult(new Value[] {makeIntegerValue(-5L), makeIntegerValue(0L), makeIntegerValue(10L)}, 10L);
        checkFunctionResult(new Value[] {makeIntegerValue(29L), makeIntegerValue(5L), makeIntegerValue(10L)}, 4L);
        // -29 = 5 * -5 - 4, so the remainder is -4.
        checkFunctionResult(new Value[] {makeIntegerValue(-29L), makeIntegerValue(5L), makeIntegerValue(10L)}, -4L);
        checkFunctionResult(new Value[] {makeIntegerValue(15241481342784L), makeIntegerValue(0x01E240L),
            makeIntegerValue(10L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(0L), makeIntegerValue(0L), makeIntegerValue(10L)}, 10L);
    }
}
