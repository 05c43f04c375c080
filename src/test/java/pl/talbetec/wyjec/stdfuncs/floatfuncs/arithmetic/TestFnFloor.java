package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test for {@link FnFloor} class.
 */
public final class TestFnFloor extends BaseTestFloatFunction {

    public TestFnFloor() {
        super(new FnFloor());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[]{makeFloatValue(0.0)}, 0.0);
        checkFunctionResult(new Value[]{makeFloatValue(0.5)}, 0.0);
        checkFunctionResult(new Value[]{makeFloatValue(0.0025)}, 0.0);
        // Negative fractions round down, away from zero, to -1.
        checkFunctionResult(new Value[]{makeFloatValue(-0.5)}, -1.0);
        checkFunctionResult(new Value[]{makeFloatValue(-0.0025)}, -1.0);
        // At this magnitude doubles step by 0.25, so .8 is stored as .75 and floor drops it.
        checkFunctionResult(new Value[]{makeFloatValue(1234567890123456.8)}, 1234567890123456.0);
        // Here the stored -...456.75 floors away from zero to -...457.
        checkFunctionResult(new Value[]{makeFloatValue(-1234567890123456.8)}, -1234567890123457.0);
        // Values this large are already integers, so floor returns them unchanged.
        checkFunctionResult(new Value[]{makeFloatValue(1234567E121)}, 1234567E121);
        checkFunctionResult(new Value[]{makeFloatValue(Double.POSITIVE_INFINITY)}, Double.POSITIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(-1234567E121)}, -1234567E121);
        checkFunctionResult(new Value[]{makeFloatValue(Double.NEGATIVE_INFINITY)}, Double.NEGATIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(Double.NaN)}, Double.NaN);
    }
}
