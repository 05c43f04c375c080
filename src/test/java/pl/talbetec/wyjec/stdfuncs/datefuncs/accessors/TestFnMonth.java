/*
 * Checks that FnMonth returns the month number, from 1 to 12, from one date argument. checkFnMonth
 * wraps each date in a one-element argument array and compares the integer result with the
 * expected month.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnMonth extends BaseTestIntegerFunction
{
    public TestFnMonth()
    {
        super(new FnMonth());
    }

    private void checkFnMonth(Value dateParam, long expResult)
    {
        checkFunctionResult(new Value[] {dateParam}, expResult);
    }

    /** @see FnMonth#evaluate() */
    public void testEvaluate()
    {
        // function must return number of month

        checkFnMonth(makeDateValue(1970, 1, 1, 0, 0, 0), 1);
        checkFnMonth(makeDateValue(1977, 3, 9, 21, 0, 0), 3);
        // February 28 at 23:30 and March 1 at 00:30 sit half an hour from a month boundary. The
        // year 2000 repeats them in a leap year, where February has a 29th day between them.
        checkFnMonth(makeDateValue(1977, 2, 28, 23, 30, 0), 2);
        checkFnMonth(makeDateValue(1977, 3, 1, 0, 30, 0), 3);
        checkFnMonth(makeDateValue(1977, 12, 31, 23, 59, 59), 12);
        checkFnMonth(makeDateValue(1978, 1, 1, 0, 0, 0), 1);

        // checking months in leap year

        checkFnMonth(makeDateValue(2000, 2, 28, 23, 30, 0), 2);
        checkFnMonth(makeDateValue(2000, 3, 1, 0, 30, 0), 3);
    }
}
