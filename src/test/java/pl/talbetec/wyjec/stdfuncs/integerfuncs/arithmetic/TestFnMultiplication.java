/*
 * Checks FnMultiplication on one, two and many integer arguments, covering identity, zero and
 * wrapping products. Expected values use Java's wrapping long multiplication. In the mixed
 * overflow case, any even factor times MIN_VALUE (2^63) is 0 modulo 2^64, so the expected product
 * is 0.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnMultiplication extends BaseTestIntegerFunction {
    public TestFnMultiplication() {
        super(new FnMultiplication());
    }

    public void testEvaluate() {

        long aValue = 123L;
        long bValue = -456L;

        checkFunctionResult(new Value[] {makeIntegerValue(aValue)}, aValue);
        checkFunctionResult(new Value[] {makeIntegerValue(aValue), makeIntegerValue(1L)}, aValue);
        checkFunctionResult(new Value[] {makeIntegerValue(aValue), makeIntegerValue(0L)}, 0L);
        checkFunctionResult(new Value[] {makeIntegerValue(aValue), makeIntegerValue(bValue)}, aValue * bValue);

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        // Every slot holds the same Value of 1, so the product is 1 whatever the array length.
        Arrays.fill(params, makeIntegerValue(1L));
        checkFunctionResult(params, 1L);

        // Changing the first slot and then the last checks that both ends enter the product,
        // giving 123 and then 123 * -456 = -56088.
        params[0] = makeIntegerValue(aValue);
        checkFunctionResult(params, aValue);

        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeIntegerValue(bValue);
        checkFunctionResult(params, aValue * bValue);

        //both positives and negatives, overflow
        checkFunctionResult(new Value[] {makeIntegerValue(aValue), makeIntegerValue(Long.MAX_VALUE),
            makeIntegerValue(bValue), makeIntegerValue(Long.MIN_VALUE)},
            aValue * Long.MAX_VALUE * bValue * Long.MIN_VALUE);

        //2 positives
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MAX_VALUE), makeIntegerValue(1L)}, Long.MAX_VALUE);
    }
}
