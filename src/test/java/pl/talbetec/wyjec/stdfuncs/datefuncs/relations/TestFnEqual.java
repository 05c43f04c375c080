/*
 * Checks FnEqual, which is true only when all its date arguments are equal. It uses three dates,
 * with a before b before c. A lone argument counts as true.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

public final class TestFnEqual extends BaseTestBooleanFunction {

    public TestFnEqual() {
        super(new FnEqual());
    }

    public void testEvaluate() {
        Value aValue = makeDateValue(1970, 1, 1, 0, 0, 0);
        Value bValue = makeDateValue(1975, 4, 9, 16, 17, 18);
        Value cValue = makeDateValue(1977, 3, 9, 21, 0, 0);

        checkFunctionResultTrue(new Value[]{
                    aValue
                });
        checkFunctionResultFalse(new Value[]{
                    bValue,
                    aValue
                });
        // The first and last arguments match but the middle one differs, so comparing only the
        // ends is not enough.
        checkFunctionResultFalse(new Value[]{
                    bValue,
                    aValue,
                    bValue
                });

        // A full array of DEFAULT_PARAMS_SOFT_LIMIT arguments checks that a mismatch is found at
        // either end, first in the last slot and then in the first.
        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        Arrays.fill(params, bValue);
        checkFunctionResultTrue(params);
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = aValue;
        checkFunctionResultFalse(params);

        Arrays.fill(params, bValue);
        params[0] = cValue;
        checkFunctionResultFalse(params);
    }
}
