/*
 * Checks that FnDateFromYMD turns year, month and day integers into a date at midnight. The epoch
 * start is compared against 0L, and the other days against makeDateValue with all time fields
 * zero.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnDateFromYMD extends BaseTestDateFunction {

    public TestFnDateFromYMD() {
        super(new FnDateFromYMD());
    }

    public void testEvaluate() {
        // Month and day are 1-based here, so 1970, 1, 1 must give epoch zero.
        checkFunctionResult(new Value[]{
                    makeIntegerValue(1970),
                    makeIntegerValue(1),
                    makeIntegerValue(1)
                },
                0L);
        // Expected values come from makeDateValue, so these cases follow that helper's conversion
        // rather than hand-computed constants.
        checkFunctionResult(new Value[]{
                    makeIntegerValue(1977),
                    makeIntegerValue(3),
                    makeIntegerValue(9)
                },
                makeDateValue(1977, 3, 9, 0, 0, 0).getDate());
        checkFunctionResult(new Value[]{
                    makeIntegerValue(1978),
                    makeIntegerValue(9),
                    makeIntegerValue(11)
                },
                makeDateValue(1978, 9, 11, 0, 0, 0).getDate());
    }
}
