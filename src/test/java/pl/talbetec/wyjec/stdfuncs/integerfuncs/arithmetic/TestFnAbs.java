/*
 * Checks FnAbs with single integer arguments, pairing each with its expected absolute value, from
 * zero out to both ends of the long range.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnAbs extends BaseTestIntegerFunction {
    public TestFnAbs() {
        super(new FnAbs());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[] {makeIntegerValue(0L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(5L)}, 5L);
        checkFunctionResult(new Value[] {makeIntegerValue(-5L)}, 5L);
        checkFunctionResult(new Value[] {makeIntegerValue(1234567890L)}, 1234567890L);
        checkFunctionResult(new Value[] {makeIntegerValue(-1234567890L)}, 1234567890L);
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MAX_VALUE)}, Long.MAX_VALUE);
        checkFunctionResult(new Value[] {makeIntegerValue(-9223372036854775807L)}, Long.MAX_VALUE);
        // Long.MIN_VALUE has no positive counterpart in a long, so the expected result wraps to
        // MIN_VALUE itself, just as Math.abs does.
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MIN_VALUE)}, Long.MIN_VALUE);
    }
}
