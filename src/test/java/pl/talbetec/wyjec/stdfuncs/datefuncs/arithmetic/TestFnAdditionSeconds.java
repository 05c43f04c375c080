/*
 * Checks that FnAdditionSeconds takes a date and an integer second count and returns the date
 * moved by that many seconds, carrying into minutes, hours and days. Each expected date comes from
 * makeDateValue, like the input, and is unwrapped with getDate before comparison.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnAdditionSeconds extends BaseTestDateFunction
{
    public TestFnAdditionSeconds()
    {
        super(new FnAdditionSeconds());
    }

    /** @see FnAdditionSeconds#evaluate() */
    public void testEvaluate()
    {
        // function returns date after addition:
        // dateParam + seconds

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 12, 34, 56),
                makeIntegerValue(21),
            },
            makeDateValue(1970, 1, 1, 12, 35, 17).getDate());

        // A count of zero must return the same instant.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(0),
            },
            makeDateValue(1977, 3, 9, 21, 0, 0).getDate());

        // 241 seconds are 4 minutes and 1 second, giving 21:04:01 going forward. Going back gives
        // 20:55:59, where the borrow reaches the hour.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(241),
            },
            makeDateValue(1977, 3, 9, 21, 4, 1).getDate());

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(-241),
            },
            makeDateValue(1977, 3, 9, 20, 55, 59).getDate());

        // 23:58:18 plus 200 seconds, which is 3 minutes and 20 seconds, crosses midnight to
        // 00:01:38. That lands on March 1 in 1978 and on February 29 in 2000.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 2, 28, 23, 58, 18),
                makeIntegerValue(200),
            },
            makeDateValue(1978, 3, 1, 0, 1, 38).getDate());

        // leap year

        checkFunctionResult(
            new Value[] {
                makeDateValue(2000, 2, 28, 23, 58, 18),
                makeIntegerValue(200),
            },
            makeDateValue(2000, 2, 29, 0, 1, 38).getDate());
    }
}
