/*
 * Checks that FnSubtractionMinutes takes two dates and returns the first minus the second in whole
 * minutes. Leftover seconds are dropped toward zero, and swapping the arguments flips the sign.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnSubtractionMinutes extends BaseTestIntegerFunction
{
    public TestFnSubtractionMinutes()
    {
        super(new FnSubtractionMinutes());
    }

    /** @see FnSubtractionMinutes#evaluate() */
    public void testEvaluate()
    {
        // function returns number of minutes: dateParam1 - dateParam2

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 20, 30, 55),
                makeDateValue(1970, 1, 1, 20, 30, 15),
            },
            0);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 20, 31, 10),
                makeDateValue(1970, 1, 1, 20, 30, 15),
            },
            0);

        // The first two spans, 40 and 55 seconds, give 0. This span of 70 seconds gives 1.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 20, 31, 10),
                makeDateValue(1970, 1, 1, 20, 30, 0),
            },
            1);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 55, 0),
                makeDateValue(1977, 3, 9, 21, 5, 0),
            },
            50);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 5, 0),
                makeDateValue(1977, 3, 9, 21, 55, 0),
            },
            -50);

        // 21:55:00 minus 21:05:20 is 49 minutes 40 seconds, which gives 49. The reverse gives -49
        // and not -50, so negative spans also round toward zero.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 55, 0),
                makeDateValue(1977, 3, 9, 21, 5, 20),
            },
            49);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 5, 20),
                makeDateValue(1977, 3, 9, 21, 55, 0),
            },
            -49);

        // February in non-leap and leap year

        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 3, 1, 0, 15, 0),
                makeDateValue(1978, 2, 28, 23, 30, 0),
            },
            45);

        // 23:30 on February 28 to 00:15 on March 1 is 45 minutes in 1978. In 2000, February 29
        // lies between and adds 1440 minutes, giving 1485.
        checkFunctionResult(
            new Value[] {
                makeDateValue(2000, 3, 1, 0, 15, 0),
                makeDateValue(2000, 2, 28, 23, 30, 0),
            },
            1485);
    }
}
