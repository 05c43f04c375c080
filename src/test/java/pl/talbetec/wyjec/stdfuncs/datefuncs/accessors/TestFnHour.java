/*
 * Checks that FnHour returns the hour of the day, from 0 to 23, from one date argument.
 * checkFnHour wraps each date in a one-element argument array and compares the integer result.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnHour extends BaseTestIntegerFunction
{
    public TestFnHour()
    {
        super(new FnHour());
    }

    private void checkFnHour(Value dateParam, long expResult)
    {
        checkFunctionResult(new Value[] {dateParam}, expResult);
    }

    /** @see FnHour#evaluate() */
    public void testEvaluate()
    {
        // function must return hour

        checkFnHour(makeDateValue(1970, 1, 1, 0, 0, 0), 0);
        checkFnHour(makeDateValue(1977, 3, 9, 21, 0, 0), 21);
        checkFnHour(makeDateValue(1977, 2, 28, 23, 30, 0), 23);
        // Inputs at 00:30 and at 23:xx test both ends of the 0 to 23 range, so midnight must give
        // 0.
        checkFnHour(makeDateValue(1977, 3, 1, 0, 30, 0), 0);
        checkFnHour(makeDateValue(1977, 12, 31, 23, 59, 59), 23);
        checkFnHour(makeDateValue(1978, 1, 1, 0, 0, 0), 0);
    }
}
