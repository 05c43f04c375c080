/*
 * Checks FnAddition on sums of one, two and many integer arguments, and on sums that run past
 * either end of the long range. Each expected value is worked out with Java's own wrapping long
 * arithmetic, so in the mixed case MAX_VALUE plus MIN_VALUE is -1, and the total is 123 - 456 - 1
 * = -334.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnAddition extends BaseTestIntegerFunction {
    public TestFnAddition() {
        super(new FnAddition());
    }

    public void testEvaluate() {

        long aValue = 123L;
        long bValue = -456L;

        checkFunctionResult(new Value[] {makeIntegerValue(aValue)}, aValue);
        checkFunctionResult(new Value[] {makeIntegerValue(aValue), makeIntegerValue(bValue)}, aValue + bValue);

        // Arrays.fill puts one shared Value in every slot, so the expected sum is 123 times the
        // array length.
        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        Arrays.fill(params, makeIntegerValue(aValue));
        checkFunctionResult(params, aValue * DEFAULT_PARAMS_SOFT_LIMIT);

        // Replacing only the last slot shows the final argument is added too.
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeIntegerValue(bValue);
        checkFunctionResult(params, aValue * (DEFAULT_PARAMS_SOFT_LIMIT - 1) + bValue);

        //both positives and negatives, overflow
        checkFunctionResult(new Value[] {makeIntegerValue(aValue), makeIntegerValue(Long.MAX_VALUE),
            makeIntegerValue(bValue), makeIntegerValue(Long.MIN_VALUE)},
            aValue + Long.MAX_VALUE + bValue + Long.MIN_VALUE);

        //2 positives, overflow
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MAX_VALUE), makeIntegerValue(1L)}, Long.MIN_VALUE);

        //2 negatives, overflow
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MIN_VALUE), makeIntegerValue(-1L)}, Long.MAX_VALUE);
    }
}
