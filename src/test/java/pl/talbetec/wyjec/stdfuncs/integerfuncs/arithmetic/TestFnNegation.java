/*
 * Checks FnNegation with single integer arguments, expecting sign flips across the whole long
 * range.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnNegation extends BaseTestIntegerFunction {
    public TestFnNegation() {
        super(new FnNegation());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[] {makeIntegerValue(0L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(5L)}, -5L);
        checkFunctionResult(new Value[] {makeIntegerValue(-5L)}, 5L);
        checkFunctionResult(new Value[] {makeIntegerValue(1234567890L)}, -1234567890L);
        checkFunctionResult(new Value[] {makeIntegerValue(-1234567890L)}, 1234567890L);
        // Negating MAX_VALUE gives a value one above MIN_VALUE, so it fits in a long.
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MAX_VALUE)}, -9223372036854775807L);
        checkFunctionResult(new Value[] {makeIntegerValue(-9223372036854775807L)}, Long.MAX_VALUE);
        // Negating MIN_VALUE overflows and wraps to MIN_VALUE, since 2^63 is not a long.
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MIN_VALUE)}, Long.MIN_VALUE);
    }
}
