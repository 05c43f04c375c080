/*
 * Checks that the negation function flips the sign of one float argument. The cases cover zero,
 * small and large signed numbers, 2^63, both infinities, which swap sign, and NaN, which must stay
 * NaN.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test for {@link FnNegation} class.
 */
public final class TestFnNegation extends BaseTestFloatFunction {

    public TestFnNegation() {
        super(new FnNegation());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[]{makeFloatValue(0.0)}, 0.0);
        checkFunctionResult(new Value[]{makeFloatValue(5.0)}, -5.0);
        checkFunctionResult(new Value[]{makeFloatValue(-5.0)}, 5.0);
        checkFunctionResult(new Value[]{makeFloatValue(1234567890.0)}, -1234567890.0);
        checkFunctionResult(new Value[]{makeFloatValue(-1234567890.0)}, 1234567890.0);
        checkFunctionResult(new Value[]{makeFloatValue(-1.23456789E32)}, 1.23456789E32);
        // 9223372036854775808.0 is 2^63 and is exact as a double, so its negation -2^63 is exact
        // too.
        checkFunctionResult(new Value[]{makeFloatValue(9223372036854775808.0)}, -9223372036854775808.0);
        // Negating an infinity gives the opposite infinity, not NaN.
        checkFunctionResult(new Value[]{makeFloatValue(Double.NEGATIVE_INFINITY)}, Double.POSITIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(Double.POSITIVE_INFINITY)}, Double.NEGATIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(Double.NaN)}, Double.NaN);
    }
}
