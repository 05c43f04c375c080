/*
 * Checks that FnDay returns the day of the month from one date argument. checkFnDay wraps each
 * date in a one-element argument array and compares the integer result with the expected day.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnDay extends BaseTestIntegerFunction
{
    public TestFnDay()
    {
        super(new FnDay());
    }

    private void checkFnDay(Value dateParam, long expResult)
    {
        checkFunctionResult(new Value[] {dateParam}, expResult);
    }

    /** @see FnDay#evaluate() */
    public void testEvaluate()
    {
        // function must return number of day in month

        checkFnDay(makeDateValue(1970, 1, 1, 0, 0, 0), 1);
        // Some inputs sit half an hour from midnight at a month end, such as February 28 at 23:30
        // and March 1 at 00:30. A one-hour shift in reading the time would change the expected
        // day, and the year 2000 repeats the pair with a February 29 between them.
        checkFnDay(makeDateValue(1977, 3, 9, 21, 0, 0), 9);
        checkFnDay(makeDateValue(1977, 2, 28, 23, 30, 0), 28);
        checkFnDay(makeDateValue(1977, 3, 1, 0, 30, 0), 1);
        checkFnDay(makeDateValue(1977, 12, 31, 23, 59, 59), 31);
        checkFnDay(makeDateValue(1978, 1, 1, 0, 0, 0), 1);

        // checking days in leap year

        checkFnDay(makeDateValue(2000, 2, 28, 23, 30, 0), 28);
        checkFnDay(makeDateValue(2000, 3, 1, 0, 30, 0), 1);
    }
}
