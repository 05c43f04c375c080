/*
 * Checks that FnSubtractionDays takes two dates and returns the first minus the second as a whole
 * number of days. Only full 24-hour spans count, so the time of day matters as well as the date.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnSubtractionDays extends BaseTestIntegerFunction
{
    public TestFnSubtractionDays()
    {
        super(new FnSubtractionDays());
    }

    /** @see FnSubtractionDays#evaluate() */
    public void testEvaluate()
    {
        // function returns number of days: dateParam1 - dateParam2

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 13, 16, 17),
                makeDateValue(1970, 1, 1, 12, 34, 56),
            },
            0);

        // From 12:34:56 to 12:00:00 on the next day is 23 hours 25 minutes 4 seconds, which gives
        // 0. Moving the first time to 13:00 passes a full day and gives 1.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 2, 12, 0, 0),
                makeDateValue(1970, 1, 1, 12, 34, 56),
            },
            0);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 2, 13, 0, 0),
                makeDateValue(1970, 1, 1, 12, 34, 56),
            },
            1);

        // 1977-03-09 to 1978-03-09 is 365 days, and March 9 to September 11 adds
        // 22+30+31+30+31+31+11 = 186, giving 551.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 9, 11, 0, 0, 0),
                makeDateValue(1977, 3, 9, 0, 0, 0),
            },
            551);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 0, 0, 0),
                makeDateValue(1978, 9, 11, 0, 0, 0),
            },
            -551);

        // With 16:00 against 21:00 the span falls 5 hours short of 551 days, giving 550. The
        // swapped pair gives -550 and not -551, so the count rounds toward zero.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 9, 11, 16, 0, 0),
                makeDateValue(1977, 3, 9, 21, 0, 0),
            },
            550);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeDateValue(1978, 9, 11, 16, 0, 0),
            },
            -550);

        // February in non-leap and leap year

        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 3, 5, 16, 0, 0),
                makeDateValue(1978, 2, 5, 16, 0, 0),
            },
            28);

        // The same calendar dates span 28 days in 1978 and 29 in the leap year 2000.
        checkFunctionResult(
            new Value[] {
                makeDateValue(2000, 3, 5, 16, 0, 0),
                makeDateValue(2000, 2, 5, 16, 0, 0),
            },
            29);
    }
}
