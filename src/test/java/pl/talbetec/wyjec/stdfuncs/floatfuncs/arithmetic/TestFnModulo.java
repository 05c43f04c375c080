/*
 * Checks the two-argument modulo function as a float remainder whose sign follows the dividend, as
 * Java's % does on doubles. For example, -29 mod 5 gives -4.0, not 1.0. A zero divisor must give
 * NaN, and NaN in either position must also give NaN.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test for {@link FnModulo} class.
 */
public final class TestFnModulo extends BaseTestFloatFunction {

    public TestFnModulo() {
        super(new FnModulo());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[]{makeFloatValue(3.0), makeFloatValue(5.0)}, 3.0);
        checkFunctionResult(new Value[]{makeFloatValue(0.0), makeFloatValue(5.0)}, 0.0);
        // Unlike division, a zero divisor makes the remainder NaN, not an infinity.
        checkFunctionResult(new Value[]{makeFloatValue(-5.0), makeFloatValue(0.0)}, Double.NaN);
        checkFunctionResult(new Value[]{makeFloatValue(5.0), makeFloatValue(0.0)}, Double.NaN);
        // 29 = 5 * 5 + 4, so the remainder is 4.0.
        checkFunctionResult(new Value[]{makeFloatValue(29.0), makeFloatValue(5.0)}, 4.0);
        checkFunctionResult(new Value[]{makeFloatValue(-29.0), makeFloatValue(5.0)}, -4.0);
        // 15241481342784 is 123456 * 123456789, so the remainder is exactly 0.0 for both sign
        // pairings.
        checkFunctionResult(new Value[]{makeFloatValue(15241481342784.0), makeFloatValue(123456.0)}, 0.0);
        checkFunctionResult(new Value[]{makeFloatValue(-15241481342784.0), makeFloatValue(-123456.0)}, 0.0);
        checkFunctionResult(new Value[]{makeFloatValue(Double.NaN), makeFloatValue(2.0)}, Double.NaN);
        checkFunctionResult(new Value[]{makeFloatValue(1.0), makeFloatValue(Double.NaN)}, Double.NaN);
    }
}
