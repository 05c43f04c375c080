/*
 * Checks that FnGreater is true only for a strictly decreasing run of integer parameters, with a
 * single parameter counting as true. Equal neighbours make it false, as does a long list whose
 * only larger value sits at the head.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/** Unit tests for {@link FnGreater}. */
public final class TestFnGreater extends BaseTestBooleanFunction {

    public TestFnGreater() {
        super(new FnGreater());
    }

    public void testEvaluate() {
        long aValue = -234567890123L;
        long bValue = 17L;
        long cValue = 1002L;

        checkFunctionResultTrue(new Value[] { makeIntegerValue(aValue) });

        // Equal values give false, so the comparison is strict.
        checkFunctionResultFalse(new Value[] { makeIntegerValue(aValue), makeIntegerValue(aValue) });

        checkFunctionResultFalse(new Value[] { makeIntegerValue(aValue), makeIntegerValue(bValue) }); // increasing

        checkFunctionResultTrue(new Value[] { makeIntegerValue(bValue), makeIntegerValue(aValue) }); // decreasing

        checkFunctionResultTrue(new Value[] { makeIntegerValue(cValue), makeIntegerValue(bValue),
                makeIntegerValue(aValue) });

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

        // test same values
        Arrays.fill(params, makeIntegerValue(aValue));
        checkFunctionResultFalse(params);

        // test different param in head
        params[0] = makeIntegerValue(bValue);
        // Only the first pair decreases (17 > -234567890123); the remaining equal pairs still make
        // the result false, so every adjacent pair is checked.
        checkFunctionResultFalse(params);
    }
}
