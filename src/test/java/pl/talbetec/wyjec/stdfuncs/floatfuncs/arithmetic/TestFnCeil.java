/*
 * Checks that the ceiling function rounds one float argument up toward positive infinity. The
 * cases cover small fractions of both signs, values where doubles are only 0.25 apart, magnitudes
 * where every double is already whole, both infinities and NaN.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test for {@link FnCeil} class.
 */
public final class TestFnCeil extends BaseTestFloatFunction {

    public TestFnCeil() {
        super(new FnCeil());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[] {makeFloatValue(0.0)}, 0.0);
        checkFunctionResult(new Value[] {makeFloatValue(0.5)}, 1.0);
        checkFunctionResult(new Value[] {makeFloatValue(0.0025)}, 1.0);
        // Negative fractions round up toward zero: -0.5 and -0.0025 both give 0.0, not -1.0.
        checkFunctionResult(new Value[] {makeFloatValue(-0.5)}, 0.0);
        checkFunctionResult(new Value[] {makeFloatValue(-0.0025)}, 0.0);
        // Near 1.2e15 doubles are spaced 0.25 apart, so the literal .8 is stored as .75. A
        // fraction is still left to round, so the result goes up to ...457 here and to ...456 for
        // the negative value.
        checkFunctionResult(new Value[] {makeFloatValue(1234567890123456.8)}, 1234567890123457.0);
        checkFunctionResult(new Value[] {makeFloatValue(-1234567890123456.8)}, -1234567890123456.0);
        // 1234567E121 is far above 2^52, where every double is a whole number, so it comes back
        // unchanged.
        checkFunctionResult(new Value[] {makeFloatValue(1234567E121)}, 1234567E121);
        checkFunctionResult(new Value[] {makeFloatValue(Double.POSITIVE_INFINITY)}, Double.POSITIVE_INFINITY);
        checkFunctionResult(new Value[] {makeFloatValue(-1234567E121)}, -1234567E121);
        checkFunctionResult(new Value[] {makeFloatValue(Double.NEGATIVE_INFINITY)}, Double.NEGATIVE_INFINITY);
        checkFunctionResult(new Value[] {makeFloatValue(Double.NaN)}, Double.NaN);
    }
}
