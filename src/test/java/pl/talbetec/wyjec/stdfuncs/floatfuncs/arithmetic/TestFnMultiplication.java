/*
 * Checks that the multiplication function multiplies any number of float arguments. The cases
 * cover one argument, identity and zero factors, signs with infinities, a full array of
 * DEFAULT_PARAMS_SOFT_LIMIT arguments, and NaN. Expected products are computed left to right in
 * argument order, so their rounding matches multiplying the arguments in sequence.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test for {@link FnMultiplication} class.
 */
public final class TestFnMultiplication extends BaseTestFloatFunction {

    public TestFnMultiplication() {
        super(new FnMultiplication());
    }

    public void testEvaluate() {
        double aValue = 123456.789;
        double bValue = -1.456;

        // A lone argument must come back unchanged, so multiplication accepts a single operand.
        checkFunctionResult(new Value[] {makeFloatValue(aValue)}, aValue);
        checkFunctionResult(new Value[] {makeFloatValue(aValue), makeFloatValue(1.0)}, aValue);
        checkFunctionResult(new Value[] {makeFloatValue(aValue), makeFloatValue(0.0)}, 0.0);
        checkFunctionResult(new Value[] {makeFloatValue(aValue), makeFloatValue(bValue)}, aValue * bValue);
        // A negative finite factor times +infinity, or +infinity times -infinity, gives -infinity.
        checkFunctionResult(new Value[] {makeFloatValue(bValue), makeFloatValue(Double.POSITIVE_INFINITY)},
                Double.NEGATIVE_INFINITY);
        checkFunctionResult(new Value[] {makeFloatValue(Double.POSITIVE_INFINITY),
            makeFloatValue(Double.NEGATIVE_INFINITY)}, Double.NEGATIVE_INFINITY);

        Value []params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        // Every slot starts as 1.0, so the product of the whole array is 1.0.
        Arrays.fill(params, makeFloatValue(1.0));

        checkFunctionResult(params, 1.0);
        // Since every other factor is 1.0 and multiplying by 1.0 is exact, the product equals
        // aValue exactly.
        params[0] = makeFloatValue(aValue);
        checkFunctionResult(params, aValue);
        // With aValue first, bValue last and ones between, the expected product is aValue *
        // bValue, the same value a two-argument call gives.
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeFloatValue(bValue);
        checkFunctionResult(params, aValue * bValue);

        // The 1.0 in second place leaves the product unchanged: 123456.789 * 1.0 * (-1.456) *
        // 123456.789.
        checkFunctionResult(
            new Value[] {makeFloatValue(aValue), makeFloatValue(1.0), makeFloatValue(bValue), makeFloatValue(aValue)},
            aValue * bValue * aValue);
        checkFunctionResult(new Value[] {makeFloatValue(Double.NaN)}, Double.NaN);
        checkFunctionResult(new Value[] {makeFloatValue(2.0), makeFloatValue(Double.NaN)}, Double.NaN);
    }
}
