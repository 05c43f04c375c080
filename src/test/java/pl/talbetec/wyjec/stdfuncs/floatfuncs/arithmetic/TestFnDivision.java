/*
 * Checks the two-argument division function, which divides the first argument by the second. The
 * cases cover exact and inexact quotients, every sign pairing, and division by zero, which must
 * give a signed infinity rather than fail. They also check that NaN in either position gives NaN.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test for {@link FnDivision} class.
 */
public final class TestFnDivision extends BaseTestFloatFunction {

    public TestFnDivision() {
        super(new FnDivision());
    }

    public void testEvaluate() {
        // 3 / 5 is not exact in binary, but IEEE division rounds to the nearest double, which is
        // the same double the literal 0.6 denotes.
        checkFunctionResult(new Value[]{makeFloatValue(3.0), makeFloatValue(5.0)}, 0.6);
        checkFunctionResult(new Value[]{makeFloatValue(0.0), makeFloatValue(5.0)}, 0.0);
        // A nonzero number divided by 0.0 gives an infinity with the dividend's sign, as double
        // division does.
        checkFunctionResult(new Value[]{makeFloatValue(-5.0), makeFloatValue(0.0)}, Double.NEGATIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(5.0), makeFloatValue(0.0)}, Double.POSITIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(29.0), makeFloatValue(5.0)}, 5.8);
        checkFunctionResult(new Value[]{makeFloatValue(-29.0), makeFloatValue(5.0)}, -5.8);
        // 15241481342784 = 123456 * 123456789. This is below 2^53 and so exact, which makes the
        // quotient exactly 123456789.0.
        checkFunctionResult(new Value[]{makeFloatValue(15241481342784.0), makeFloatValue(123456.0)}, 123456789.0);
        checkFunctionResult(new Value[]{makeFloatValue(-15241481342784.0), makeFloatValue(-123456.0)}, 123456789.0);
        checkFunctionResult(new Value[]{makeFloatValue(3.0), makeFloatValue(0.0)}, Double.POSITIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(Double.NaN), makeFloatValue(2.0)}, Double.NaN);
        checkFunctionResult(new Value[]{makeFloatValue(2.0), makeFloatValue(Double.NaN)}, Double.NaN);
        // -2^63 / -1 gives exactly 2^63 as a double, a value outside the long range.
        checkFunctionResult(new Value[]{makeFloatValue(-9223372036854775808.0), makeFloatValue(-1.0)}, 9223372036854775808.0);

    }
}
