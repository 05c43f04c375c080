/*
 * Checks FnLess, which is true when each date is strictly earlier than the one after it. It uses
 * dates with a < b < c. A single argument yields true.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

public final class TestFnLess extends BaseTestBooleanFunction {

    public TestFnLess() {
        super(new FnLess());
    }

    public void testEvaluate() {
        Value aValue = makeDateValue(1970, 1, 1, 0, 0, 0);
        Value bValue = makeDateValue(1975, 4, 9, 16, 17, 18);
        Value cValue = makeDateValue(1977, 3, 9, 21, 0, 0);

        checkFunctionResultTrue(new Value[]{
                    aValue
                });
        // Equal neighbours fail the strict test.
        checkFunctionResultFalse(new Value[]{
                    aValue,
                    aValue
                });
        checkFunctionResultFalse(new Value[]{
                    bValue,
                    aValue
                });
        // Only a strictly rising order passes, so swapping the two dates of the case above flips
        // the result.
        checkFunctionResultTrue(new Value[]{
                    aValue,
                    bValue
                });
        checkFunctionResultTrue(new Value[]{
                    aValue,
                    bValue,
                    cValue
                });

        // With DEFAULT_PARAMS_SOFT_LIMIT arguments, all c is false. Putting an earlier b first
        // stays false, because the remaining c, c pairs are still equal.
        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        Arrays.fill(params, cValue);
        checkFunctionResultFalse(params);
        params[0] = bValue;
        checkFunctionResultFalse(params);
    }
}
