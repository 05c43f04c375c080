/*
 * Checks that FnMax returns the largest of its integer parameters, with the maximum placed last in
 * a short list, repeated, at the tail and at the head of a long list.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

/** Unit tests for {@link FnMax}. */
public final class TestFnMax extends BaseTestIntegerFunction {

    public TestFnMax() {
        super(new FnMax());
    }

    public void testEvaluate() {
        long aValue = 17L;
        long bValue = -234567890123L;
        long cValue = 1002L;

        checkFunctionResult(new Value[] { makeIntegerValue(aValue) }, aValue);

        checkFunctionResult(new Value[] { makeIntegerValue(aValue), makeIntegerValue(bValue), makeIntegerValue(cValue) },
                cValue);

        // The maximum 17 appears twice; a tie still returns that value.
        checkFunctionResult(new Value[] { makeIntegerValue(bValue), makeIntegerValue(aValue), makeIntegerValue(aValue) },
                aValue);

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

        // test same values
        Arrays.fill(params, makeIntegerValue(aValue));
        checkFunctionResult(params, aValue);

        // test different param in tail
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeIntegerValue(cValue);
        // Only the last slot holds 1002, so the scan must reach the end of the list.
        checkFunctionResult(params, cValue);

        // test different param in head
        Arrays.fill(params, makeIntegerValue(aValue));
        params[0] = makeIntegerValue(cValue);
        // Here 1002 sits in the first slot, so the initial value must survive the whole scan.
        checkFunctionResult(params, cValue);
    }
}
