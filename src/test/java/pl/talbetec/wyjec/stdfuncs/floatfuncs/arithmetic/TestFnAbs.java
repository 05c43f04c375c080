/*
 * Checks that the tested function returns the absolute value of one float argument. The cases
 * cover zero, small and large signed numbers, a value far past the long range, both infinities and
 * NaN, which must stay NaN.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test for {@link FnAbs} class.
 */
public final class TestFnAbs extends BaseTestFloatFunction {

    /**
     * The function under test is created here and passed to the base class constructor;
     * checkFunctionResult takes no function argument, so every check below relies on this
     * instance.
     */
    public TestFnAbs() {
        super(new FnAbs());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[]{makeFloatValue(0.0)}, 0.0);
        checkFunctionResult(new Value[]{makeFloatValue(5.0)}, 5.0);
        checkFunctionResult(new Value[]{makeFloatValue(-5.0)}, 5.0);
        checkFunctionResult(new Value[]{makeFloatValue(1234567890.0)}, 1234567890.0);
        checkFunctionResult(new Value[]{makeFloatValue(-1234567890.0)}, 1234567890.0);
        checkFunctionResult(new Value[]{makeFloatValue(-1.23456789E32)}, 1.23456789E32);
        // -9223372036854775808.0 is -2^63, and 2^63 is exactly representable as a double, so the
        // expected result is exact.
        checkFunctionResult(new Value[]{makeFloatValue(-9223372036854775808.0)}, 9223372036854775808.0);
        checkFunctionResult(new Value[]{makeFloatValue(Double.NEGATIVE_INFINITY)}, Double.POSITIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(Double.POSITIVE_INFINITY)}, Double.POSITIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(Double.NaN)}, Double.NaN);
    }
}
