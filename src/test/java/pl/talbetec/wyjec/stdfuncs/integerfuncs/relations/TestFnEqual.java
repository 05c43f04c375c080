/*
 * Checks that FnEqual is true only when every integer parameter equals the others, with a lone
 * parameter counting as true. Mismatches are placed in the middle, at the tail and at the head of
 * the list, so the function must examine every parameter.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/** Unit tests for {@link FnEqual}. */
public final class TestFnEqual extends BaseTestBooleanFunction {

    public TestFnEqual() {
        super(new FnEqual());
    }

    public void testEvaluate() {
        long aValue = -234567890123L;
        long bValue = 17L;
        long cValue = 1002L;

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue) });

        checkFunctionResultFalse(new Value[] { makeIntegerValue(bValue), makeIntegerValue(aValue) });

        // The first and last values match but the middle one differs, so comparing only the ends
        // is not enough.
        checkFunctionResultFalse(new Value[] { makeIntegerValue(bValue), makeIntegerValue(aValue),
                makeIntegerValue(bValue) });

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

        // test same values
        Arrays.fill(params, makeIntegerValue(bValue));
        checkFunctionResultTrue(params);

        // test different param in tail
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeIntegerValue(aValue);
        checkFunctionResultFalse(params);

        // test different param in head
        Arrays.fill(params, makeIntegerValue(bValue));
        params[0] = makeIntegerValue(cValue);
        checkFunctionResultFalse(params);
    }
}
