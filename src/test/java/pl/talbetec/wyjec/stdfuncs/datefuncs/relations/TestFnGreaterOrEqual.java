/*
 * Checks FnGreaterOrEqual, which is true when no date is earlier than the one after it. It uses
 * dates with a < b < c. One argument, or repeated equal ones, yield true.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

public final class TestFnGreaterOrEqual extends BaseTestBooleanFunction {

    public TestFnGreaterOrEqual() {
        super(new FnGreaterOrEqual());
    }

    public void testEvaluate() {
        Value aValue = makeDateValue(1970, 1, 1, 0, 0, 0);
        Value bValue = makeDateValue(1975, 4, 9, 16, 17, 18);
        Value cValue = makeDateValue(1977, 3, 9, 21, 0, 0);

        checkFunctionResultTrue(new Value[]{
                    aValue
                });
        checkFunctionResultTrue(new Value[]{
                    aValue,
                    aValue
                });

        // A later b in the last slot breaks the order. A b in the first slot keeps it, since b ≥ a
        // and the rest are equal.
        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        Arrays.fill(params, aValue);
        checkFunctionResultTrue(params);
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = bValue;
        checkFunctionResultFalse(params);

        Arrays.fill(params, aValue);
        params[0] = bValue;
        checkFunctionResultTrue(params);

        checkFunctionResultTrue(new Value[]{
                    cValue,
                    bValue,
                    aValue
                });
        // Runs of equal values inside a falling sequence are allowed.
        checkFunctionResultTrue(new Value[]{
                    cValue,
                    cValue,
                    bValue,
                    bValue,
                    aValue,
                    aValue
                });
        // b, a, b is false even though the first b is ≥ each later value. Adjacent pairs decide
        // the result, not just the first argument against the rest.
        checkFunctionResultFalse(new Value[]{
                    bValue,
                    aValue,
                    bValue
                });
    }
}
