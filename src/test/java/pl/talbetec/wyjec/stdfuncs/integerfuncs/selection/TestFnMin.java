/*
 * Checks that FnMin returns the smallest of its integer parameters, with the minimum placed in the
 * middle, repeated, at the tail and at the head of a long list.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

/** Unit tests for {@link FnMin}. */
public final class TestFnMin extends BaseTestIntegerFunction {

    public TestFnMin() {
        super(new FnMin());
    }

    public void testEvaluate() {
        long aValue = 17L;
        long bValue = -234567890123L;
        long cValue = 1002L;

        checkFunctionResult(new Value[] { makeIntegerValue(aValue) }, aValue);

        checkFunctionResult(new Value[] { makeIntegerValue(aValue), makeIntegerValue(bValue), makeIntegerValue(cValue) },
                bValue);

        // The minimum -234567890123 appears twice; a tie returns that value.
        checkFunctionResult(new Value[] { makeIntegerValue(aValue), makeIntegerValue(bValue), makeIntegerValue(bValue) },
                bValue);

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

        // test same values
        Arrays.fill(params, makeIntegerValue(cValue));
        checkFunctionResult(params, cValue);

        // test different param in tail
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeIntegerValue(aValue);
        // Only the last slot holds 17, below the other 1002 values, so the scan must reach the
        // end.
        checkFunctionResult(params, aValue);

        // test different param in head
        Arrays.fill(params, makeIntegerValue(cValue));
        params[0] = makeIntegerValue(bValue);
        // The head -234567890123 is the minimum and must survive comparison with every later
        // value.
        checkFunctionResult(params, bValue);
    }
}
