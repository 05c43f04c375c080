/*
 * Checks that FnDateFromYMDHMS builds a date from six integer arguments in year, month, day, hour,
 * minute, second order. The epoch start is checked against 0L. The other cases are checked against
 * makeDateValue with the same six fields, so the argument order must match that helper's.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnDateFromYMDHMS extends BaseTestDateFunction {

    public TestFnDateFromYMDHMS() {
        super(new FnDateFromYMDHMS());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[]{
                    makeIntegerValue(1970),
                    makeIntegerValue(1),
                    makeIntegerValue(1),
                    makeIntegerValue(0),
                    makeIntegerValue(0),
                    makeIntegerValue(0)
                },
                0L);
        // Hour, minute and second get distinct values (1, 2, 3), so any swap among the time fields
        // changes the result.
        checkFunctionResult(new Value[]{
                    makeIntegerValue(1970),
                    makeIntegerValue(1),
                    makeIntegerValue(1),
                    makeIntegerValue(1),
                    makeIntegerValue(2),
                    makeIntegerValue(3)
                },
                makeDateValue(1970, 1, 1, 1, 2, 3).getDate());
        // An hour of 21 on a non-epoch day shows whether the hour part survives, since losing it
        // would give midnight.
        checkFunctionResult(new Value[]{
                    makeIntegerValue(1977),
                    makeIntegerValue(3),
                    makeIntegerValue(9),
                    makeIntegerValue(21),
                    makeIntegerValue(0),
                    makeIntegerValue(0)
                },
                makeDateValue(1977, 3, 9, 21, 0, 0).getDate());
    }
}
