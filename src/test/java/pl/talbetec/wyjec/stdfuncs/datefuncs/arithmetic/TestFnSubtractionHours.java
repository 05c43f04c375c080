/*
 * Checks that FnSubtractionHours takes two dates and returns the first minus the second in whole
 * hours. A partial hour is dropped, and swapping the arguments flips the sign.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnSubtractionHours extends BaseTestIntegerFunction
{
    public TestFnSubtractionHours()
    {
        super(new FnSubtractionHours());
    }

    /** @see FnSubtractionHours#evaluate() */
    public void testEvaluate()
    {
        // function returns number of hours: dateParam1 - dateParam2

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 13, 34, 56),
                makeDateValue(1970, 1, 1, 13, 12, 34),
            },
            0);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 13, 34, 56),
                makeDateValue(1970, 1, 1, 12, 56, 56),
            },
            0);

        // Against 12:56:56 the gap of 38 minutes gave 0. Here the gap of 1 hour 34 minutes 56
        // seconds gives 1.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 13, 34, 56),
                makeDateValue(1970, 1, 1, 12, 0, 0),
            },
            1);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeDateValue(1977, 3, 8, 15, 0, 0),
            },
            30);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 8, 15, 0, 0),
                makeDateValue(1977, 3, 9, 21, 0, 0),
            },
            -30);

        // 21:15 minus 15:45 on the day before is 29 hours 30 minutes, which gives 29. The reverse
        // gives -29 and not -30, so negative spans also drop the partial hour toward zero.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 15, 0),
                makeDateValue(1977, 3, 8, 15, 45, 0),
            },
            29);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 8, 15, 45, 0),
                makeDateValue(1977, 3, 9, 21, 15, 0),
            },
            -29);

        // February in non-leap and leap year

        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 3, 1, 7, 0, 0),
                makeDateValue(1978, 2, 27, 18, 0, 0),
            },
            37);

        // 18:00 on February 27 to 07:00 on March 1 is 6 + 24 + 7 = 37 hours in 1978. In 2000,
        // February 29 adds 24 more, giving 61.
        checkFunctionResult(
            new Value[] {
                makeDateValue(2000, 3, 1, 7, 0, 0),
                makeDateValue(2000, 2, 27, 18, 0, 0),
            },
            61);
    }
}
