/*
 * Checks that FnStr renders an integer parameter as its plain decimal string, with a leading minus
 * sign for negatives and no grouping, including values beyond the int range and both long limits.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/** Unit tests for {@link FnStr}. */
public final class TestFnStr extends BaseTestStringFunction {

    public TestFnStr() {
        super(new FnStr());
    }

    public void testEvaluate() {
        checkFunctionResultVarSizes(new Value[] { makeIntegerValue(0) }, "0");

        checkFunctionResultVarSizes(new Value[] { makeIntegerValue(5) }, "5");
        checkFunctionResultVarSizes(new Value[] { makeIntegerValue(-5) }, "-5");

        // 10000000000 exceeds the int range, so these cases need the full long width.
        checkFunctionResultVarSizes(new Value[] { makeIntegerValue(10000000000L) }, "10000000000");
        checkFunctionResultVarSizes(new Value[] { makeIntegerValue(-10000000000L) }, "-10000000000");

        checkFunctionResultVarSizes(new Value[] { makeIntegerValue(1234567890123456789L) }, "1234567890123456789");
        checkFunctionResultVarSizes(new Value[] { makeIntegerValue(-1234567890123456789L) }, "-1234567890123456789");

        // special cases
        checkFunctionResultVarSizes(new Value[] { makeIntegerValue(Long.MAX_VALUE) }, "9223372036854775807");
        // Long.MIN_VALUE has no positive counterpart, so negating it to format the digits would
        // overflow; this case pins the exact output.
        checkFunctionResultVarSizes(new Value[] { makeIntegerValue(Long.MIN_VALUE) }, "-9223372036854775808");
    }
}
