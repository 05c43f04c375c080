/*
 * Checks that FnSubtractionSeconds takes two dates and returns the first minus the second in
 * seconds. A negative result comes when the first date is earlier.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnSubtractionSeconds extends BaseTestIntegerFunction
{
    public TestFnSubtractionSeconds()
    {
        super(new FnSubtractionSeconds());
    }

    /** @see FnSubtractionSeconds#evaluate() */
    public void testEvaluate()
    {
        // function returns number of seconds: dateParam1 - dateParam2

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 13, 34, 56),
                makeDateValue(1970, 1, 1, 13, 34, 56),
            },
            0);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 13, 34, 59),
                makeDateValue(1970, 1, 1, 13, 34, 56),
            },
            3);

        // 13:34:56 to 13:35:15 is 4 seconds to the minute plus 15 more, giving 19, so the
        // difference carries across a minute boundary.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 13, 35, 15),
                makeDateValue(1970, 1, 1, 13, 34, 56),
            },
            19);

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 30),
                makeDateValue(1977, 3, 9, 21, 0, 5),
            },
            25);

        // Swapping the arguments negates the result, so 25 becomes -25.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 5),
                makeDateValue(1977, 3, 9, 21, 0, 30),
            },
            -25);

        // February in non-leap and leap year

        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 3, 1, 0, 0, 15),
                makeDateValue(1978, 2, 28, 23, 59, 45),
            },
            30);

        // 23:59:45 on February 28 to 00:00:15 on March 1 is 30 seconds in 1978. In 2000, February
        // 29 lies between and adds 86400 seconds, giving 86430.
        checkFunctionResult(
            new Value[] {
                makeDateValue(2000, 3, 1, 0, 0, 15),
                makeDateValue(2000, 2, 28, 23, 59, 45),
            },
            86430);
    }
}
