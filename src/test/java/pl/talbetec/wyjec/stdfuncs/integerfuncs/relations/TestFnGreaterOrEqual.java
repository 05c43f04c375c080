/*
 * Checks that FnGreaterOrEqual is true when each integer parameter is no larger than the one
 * before it, so equal neighbours are allowed and a single parameter is true.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/** Unit tests for {@link FnGreaterOrEqual}. */
public final class TestFnGreaterOrEqual extends BaseTestBooleanFunction {

    public TestFnGreaterOrEqual() {
        super(new FnGreaterOrEqual());
    }

    public void testEvaluate() {
        long aValue = -234567890123L;
        long bValue = 17L;
        long cValue = 1002L;

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue) });

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue), makeIntegerValue(aValue) });

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

        // test same values
        Arrays.fill(params, makeIntegerValue(aValue));
        checkFunctionResultTrue(params);

        // test different param in tail
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeIntegerValue(bValue);
        // The tail value 17 exceeds the preceding -234567890123, breaking the order at the last
        // pair.
        checkFunctionResultFalse(params);

        // test different param in head
        Arrays.fill(params, makeIntegerValue(aValue));
        params[0] = makeIntegerValue(bValue);
        // A larger head followed by equal values still forms a non-increasing run, so this stays
        // true.
        checkFunctionResultTrue(params);

        checkFunctionResultTrue(new Value[] { makeIntegerValue(cValue), makeIntegerValue(bValue),
                makeIntegerValue(aValue) });

        checkFunctionResultTrue(new Value[] { makeIntegerValue(cValue), makeIntegerValue(cValue),
                makeIntegerValue(bValue), makeIntegerValue(bValue), makeIntegerValue(aValue), makeIntegerValue(aValue) });

        // 17, -234567890123, 17 would pass if each value were only compared with the first, but
        // the second pair rises, so checking adjacent pairs gives false.
        checkFunctionResultFalse(new Value[] { makeIntegerValue(bValue), makeIntegerValue(aValue),
                makeIntegerValue(bValue) });
    }
}
