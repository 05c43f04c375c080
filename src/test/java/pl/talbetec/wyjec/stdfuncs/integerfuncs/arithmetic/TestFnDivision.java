/*
 * Checks FnDivision with a dividend and then a divisor, expecting truncating long division, 0
 * whenever the divisor is 0, and wraparound for the one overflowing quotient.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnDivision extends BaseTestIntegerFunction {
    public TestFnDivision() {
        super(new FnDivision());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[] {makeIntegerValue(3L), makeIntegerValue(5L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(0L), makeIntegerValue(5L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(-5L), makeIntegerValue(0L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(29L), makeIntegerValue(5L)}, 5L);
        // The quotient truncates toward zero, so -29 / 5 gives -5, not -6.
        checkFunctionResult(new Value[] {makeIntegerValue(-29L), makeIntegerValue(5L)}, -5L);
        // The dividend is exactly the divisor times the expected quotient, and the next case
        // negates both so that the quotient stays positive.
        checkFunctionResult(new Value[] {makeIntegerValue(15241481342784L), makeIntegerValue(0x01E240L)},
            0x000075BCD15L);
        checkFunctionResult(new Value[] {makeIntegerValue(-15241481342784L), makeIntegerValue(-0x01E240L)},
            0x000075BCD15L);
        checkFunctionResult(new Value[] {makeIntegerValue(0L), makeIntegerValue(0L)}, 0L);
        // MIN_VALUE / -1 would be 2^63, which a long cannot hold, so it wraps to MIN_VALUE.
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MIN_VALUE), makeIntegerValue(-1L)}, Long.MIN_VALUE);
    }
}
