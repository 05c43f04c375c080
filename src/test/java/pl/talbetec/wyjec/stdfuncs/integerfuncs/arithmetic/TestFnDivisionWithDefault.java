/*
 * Checks FnDivisionWithDefault, whose third argument is the result when the divisor is 0.
 * Otherwise the first two arguments divide as Java long division does, truncating toward zero.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnDivisionWithDefault extends BaseTestIntegerFunction {
    public TestFnDivisionWithDefault() {
        super(new FnDivisionWithDefault());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[] {makeIntegerValue(3L), makeIntegerValue(5L), makeIntegerValue(10L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(0L), makeIntegerValue(5L), makeIntegerValue(10L)}, 0L);
        // A zero divisor yields the third argument, 10, whatever the dividend, including the 0 / 0
        // case below.
        checkFunctionResult(new Value[] {makeIntegerValue(-5L), makeIntegerValue(0L), makeIntegerValue(10L)}, 10L);
        checkFunctionResult(new Value[] {makeIntegerValue(29L), makeIntegerValue(5L), makeIntegerValue(10L)}, 5L);
        // -29 / 5 truncates to -5, and the default plays no part when the divisor is nonzero.
        checkFunctionResult(new Value[] {makeIntegerValue(-29L), makeIntegerValue(5L), makeIntegerValue(10L)}, -5L);
        checkFunctionResult(new Value[] {makeIntegerValue(15241481342784L), makeIntegerValue(0x01E240L),
            makeIntegerValue(10L)}, 0x000075BCD15L);
        checkFunctionResult(new Value[] {makeIntegerValue(-15241481342784L), makeIntegerValue(-0x01E240L),
            makeIntegerValue(10L)}, 0x000075BCD15L);
        checkFunctionResult(new Value[] {makeIntegerValue(0L), makeIntegerValue(0L), makeIntegerValue(10L)}, 10L);
        // The default does not replace an overflowing quotient, so MIN_VALUE / -1 still wraps back
        // to MIN_VALUE.
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MIN_VALUE), makeIntegerValue(-1L), makeIntegerValue(10L)},
            Long.MIN_VALUE);
    }
}
