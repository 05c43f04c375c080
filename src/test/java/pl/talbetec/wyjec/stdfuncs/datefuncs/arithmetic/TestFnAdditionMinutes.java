/*
 * Checks that FnAdditionMinutes takes a date and an integer minute count and returns the date
 * moved by that many minutes, carrying into hours, days and months. Each expected date comes from
 * makeDateValue, like the input, and is unwrapped with getDate before comparison.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnAdditionMinutes extends BaseTestDateFunction
{
    public TestFnAdditionMinutes()
    {
        super(new FnAdditionMinutes());
    }

    /** @see FnAdditionMinutes#evaluate() */
    public void testEvaluate()
    {
        // function returns date after addition:
        // dateParam + minutes

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 12, 34, 56),
                makeIntegerValue(40),
            },
            makeDateValue(1970, 1, 1, 13, 14, 56).getDate());

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(0),
            },
            makeDateValue(1977, 3, 9, 21, 0, 0).getDate());

        // 241 minutes are 4 hours and 1 minute, so 21:00 moves forward to 01:01 on the next day.
        // Going back, it moves to 16:59 on the same day.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(241),
            },
            makeDateValue(1977, 3, 10, 1, 1, 0).getDate());

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(-241),
            },
            makeDateValue(1977, 3, 9, 16, 59, 0).getDate());

        // 23:17:18 plus 55 minutes crosses midnight to 00:12:18. That lands on March 1 in 1978 and
        // on February 29 in the leap year 2000.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 2, 28, 23, 17, 18),
                makeIntegerValue(55),
            },
            makeDateValue(1978, 3, 1, 0, 12, 18).getDate());

        // leap year

        checkFunctionResult(
            new Value[] {
                makeDateValue(2000, 2, 28, 23, 17, 18),
                makeIntegerValue(55),
            },
            makeDateValue(2000, 2, 29, 0, 12, 18).getDate());
    }
}
