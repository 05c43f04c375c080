/*
 * Checks FnModulo with a dividend and a divisor, expecting Java's remainder, which takes the
 * dividend's sign, and 0 for a zero divisor.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnModulo extends BaseTestIntegerFunction {
    public TestFnModulo() {
        super(new FnModulo());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[] {makeIntegerValue(3L), makeIntegerValue(5L)}, 3L);
        checkFunctionResult(new Value[] {makeIntegerValue(0L), makeIntegerValue(5L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(-5L), makeIntegerValue(0L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(29L), makeIntegerValue(5L)}, 4L);
        // -29 % 5 is -4, not 1, because the remainder follows the dividend's sign.
        checkFunctionResult(new Value[] {makeIntegerValue(-29L), makeIntegerValue(5L)}, -4L);
        // The dividend is an exact multiple of the divisor, so nothing remains.
        checkFunctionResult(new Value[] {makeIntegerValue(15241481342784L), makeIntegerValue(0x01E240L)}, 0L);
    }
}
