/*
 * Checks that FnMinute returns the minute of the hour, from 0 to 59, from one date argument.
 * checkFnMinute wraps each date in a one-element argument array and compares the integer result
 * with the expected minute.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnMinute extends BaseTestIntegerFunction
{
    public TestFnMinute()
    {
        super(new FnMinute());
    }

    private void checkFnMinute(Value dateParam, long expResult)
    {
        checkFunctionResult(new Value[] {dateParam}, expResult);
    }

    /** @see FnMinute#evaluate() */
    public void testEvaluate()
    {
        // function must return minute

        checkFnMinute(makeDateValue(1970, 1, 1, 0, 0, 0), 0);
        checkFnMinute(makeDateValue(1977, 3, 9, 21, 0, 0), 0);
        checkFnMinute(makeDateValue(1977, 2, 28, 23, 30, 0), 30);
        checkFnMinute(makeDateValue(1977, 3, 1, 0, 30, 0), 30);
        checkFnMinute(makeDateValue(1977, 12, 31, 23, 59, 59), 59);
        checkFnMinute(makeDateValue(1978, 1, 1, 0, 0, 0), 0);
        // At 00:01:02 the minute and the second differ, so 1 is expected only if the function
        // reads the minute and not the second.
        checkFnMinute(makeDateValue(1978, 1, 1, 0, 1, 2), 1);
    }
}
