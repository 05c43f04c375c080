/*
 * Checks that FnLess is true only for a strictly increasing run of integer parameters, with a
 * single parameter counting as true.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/** Unit tests for {@link FnLess}. */
public final class TestFnLess extends BaseTestBooleanFunction {

    public TestFnLess() {
        super(new FnLess());
    }

    public void testEvaluate() {
        long aValue = -234567890123L;
        long bValue = 17L;
        long cValue = 1002L;

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue) });

        // Equal values give false, so the comparison is strict.
        checkFunctionResultFalse(new Value[] { makeIntegerValue(aValue), makeIntegerValue(aValue) });

        checkFunctionResultFalse(new Value[] { makeIntegerValue(bValue), makeIntegerValue(aValue) }); // decreasing

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue), makeIntegerValue(bValue) }); // increasing

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue), makeIntegerValue(bValue),
                makeIntegerValue(cValue) });

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

        // test same values
        Arrays.fill(params, makeIntegerValue(cValue));
        // A long list of equal values already fails at its first pair.
        checkFunctionResultFalse(params);

        // test different param in head
        params[0] = makeIntegerValue(bValue);
        // Only the first pair rises (17 < 1002); the equal pairs after it keep the result false,
        // so every adjacent pair must hold.
        checkFunctionResultFalse(params);
    }
}
