/*
 * Checks that FnLessOrEqual is true when each integer parameter is no smaller than the one before
 * it, so repeats are allowed and a single parameter is true.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/** Unit tests for {@link FnLessOrEqual}. */
public final class TestFnLessOrEqual extends BaseTestBooleanFunction {

    public TestFnLessOrEqual() {
        super(new FnLessOrEqual());
    }

    public void testEvaluate() {
        long aValue = -234567890123L;
        long bValue = 17L;
        long cValue = 1002L;

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue) });

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue), makeIntegerValue(aValue) });

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

        // test same values
        Arrays.fill(params, makeIntegerValue(cValue));
        checkFunctionResultTrue(params);

        // test different param in tail
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeIntegerValue(bValue);
        // The tail value 17 is below the preceding 1002, breaking the order at the last pair.
        checkFunctionResultFalse(params);

        // test different param in head
        Arrays.fill(params, makeIntegerValue(cValue));
        params[0] = makeIntegerValue(bValue);
        // A smaller head followed by equal values is still non-decreasing, so this stays true.
        checkFunctionResultTrue(params);

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue), makeIntegerValue(bValue),
                makeIntegerValue(cValue) });

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue), makeIntegerValue(aValue),
                makeIntegerValue(bValue), makeIntegerValue(bValue), makeIntegerValue(cValue), makeIntegerValue(cValue) });

        // -234567890123, 17, -234567890123 would pass if each value were only compared with the
        // first, but the last pair falls, so the result is false.
        checkFunctionResultFalse(new Value[] { makeIntegerValue(aValue), makeIntegerValue(bValue),
                makeIntegerValue(aValue) });
    }
}
