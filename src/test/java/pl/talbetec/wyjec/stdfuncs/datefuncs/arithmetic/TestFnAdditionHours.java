/*
 * Checks that FnAdditionHours takes a date and an integer hour count and returns the date moved by
 * that many hours, carrying into days and months. Each expected date is built with makeDateValue,
 * like the input, and unwrapped with getDate before comparison.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnAdditionHours extends BaseTestDateFunction
{
    public TestFnAdditionHours()
    {
        super(new FnAdditionHours());
    }

    /** @see FnAdditionHours#evaluate() */
    public void testEvaluate()
    {
        // function returns date after addition:
        // dateParam + hours

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 12, 34, 56),
                makeIntegerValue(28),
            },
            makeDateValue(1970, 1, 2, 16, 34, 56).getDate());

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(0),
            },
            makeDateValue(1977, 3, 9, 21, 0, 0).getDate());

        // 744 hours are 31 days of 24 hours, so from March 9 the result is April 9. Going back
        // across a 28-day February, the result is February 6.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(744),
            },
            makeDateValue(1977, 4, 9, 21, 0, 0).getDate());

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(-744),
            },
            makeDateValue(1977, 2, 6, 21, 0, 0).getDate());

        // 16:17:18 plus 20 hours is 12:17:18 on the next day. That day is March 1 in 1978 but
        // February 29 in the leap year 2000.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 2, 28, 16, 17, 18),
                makeIntegerValue(20),
            },
            makeDateValue(1978, 3, 1, 12, 17, 18).getDate());

        // leap year

        checkFunctionResult(
            new Value[] {
                makeDateValue(2000, 2, 28, 16, 17, 18),
                makeIntegerValue(20),
            },
            makeDateValue(2000, 2, 29, 12, 17, 18).getDate());
    }
}
