/*
 * Checks that FnIntFromDate turns a date parameter into its underlying long value unchanged,
 * across a negative value, zero and positive values up to a billion.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

/** Unit tests for {@link FnIntFromDate}. */
public final class TestFnIntFromDate extends BaseTestIntegerFunction {

    public TestFnIntFromDate() {
        super(new FnIntFromDate());
    }

    public void testEvaluate() {
        // One Value is reused and reset with setDate before each check.
        Value param = new Value(0);
        long[] values = new long[] {
            -1L, 0L, 1L, 1000L, 1000000L, 1000000000L
        };

        for (int i = 0; i < values.length; i++) {
            param.setDate(values[i]);
            checkFunctionResult(new Value[] { param }, values[i]);
        }
    }
}
