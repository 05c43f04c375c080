/*
 * Checks that the addition function sums any number of float arguments: one argument, two, a full
 * array of DEFAULT_PARAMS_SOFT_LIMIT arguments, a mix that includes zero, and infinities and NaN,
 * which must carry through to the result. Each expected total is built with += from 0.0 in
 * argument order, which gives the same rounding as summing the arguments left to right.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test for {@link FnAddition} class.
 */
public final class TestFnAddition extends BaseTestFloatFunction {

    public TestFnAddition() {
        super(new FnAddition());
    }

    public void testEvaluate() {
        double aValue = 123456.789;
        double bValue = -1.456;

        // A lone argument must come back unchanged, so addition accepts a single operand.
        checkFunctionResult(new Value[]{makeFloatValue(aValue)}, aValue);
        checkFunctionResult(new Value[]{makeFloatValue(aValue), makeFloatValue(bValue)}, aValue + bValue);

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        // Arrays.fill stores the same Value object in every slot, so the array holds
        // DEFAULT_PARAMS_SOFT_LIMIT references to one argument.
        Arrays.fill(params, makeFloatValue(aValue));
        double expResult = 0.0;
        for (int i = 0; i < DEFAULT_PARAMS_SOFT_LIMIT; i++) {
            expResult += aValue;
        }
        checkFunctionResult(params, expResult);

        // Only the last slot changes, so the expected total is (limit - 1) copies of aValue
        // followed by bValue, added in that order.
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeFloatValue(bValue);
        expResult = 0.0;
        for (int i = 0; i < DEFAULT_PARAMS_SOFT_LIMIT - 1; i++) {
            expResult += aValue;
        }
        expResult += bValue;
        checkFunctionResult(params, expResult);

        // The zero in second place leaves the sum unchanged: 123456.789 + 0.0 + (-1.456) +
        // 123456.789.
        checkFunctionResult(
            new Value[]{makeFloatValue(aValue), makeFloatValue(0.0), makeFloatValue(bValue), makeFloatValue(aValue)},
            aValue + bValue + aValue);
        // An infinite addend outweighs any finite one and keeps its sign in the result.
        checkFunctionResult(new Value[]{makeFloatValue(aValue), makeFloatValue(Double.POSITIVE_INFINITY)},
            Double.POSITIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(aValue), makeFloatValue(Double.NEGATIVE_INFINITY)},
            Double.NEGATIVE_INFINITY);
        checkFunctionResult(new Value[]{makeFloatValue(aValue), makeFloatValue(Double.NaN)}, Double.NaN);
        checkFunctionResult(new Value[]{makeFloatValue(Double.NaN)}, Double.NaN);
    }
}
