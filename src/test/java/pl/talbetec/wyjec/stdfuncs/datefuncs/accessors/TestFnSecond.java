/*
 * Checks that FnSecond returns the second of the minute, from 0 to 59, from one date argument.
 * checkFnSecond wraps each date in a one-element argument array and compares the integer result
 * with the expected second.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnSecond extends BaseTestIntegerFunction
{
    public TestFnSecond()
    {
        super(new FnSecond());
    }

    private void checkFnSecond(Value dateParam, long expResult)
    {
        checkFunctionResult(new Value[] {dateParam}, expResult);
    }

    /** @see FnSecond#evaluate() */
    public void testEvaluate()
    {
        // function must return number of second

        checkFnSecond(makeDateValue(1970, 1, 1, 0, 0, 0), 0);
        checkFnSecond(makeDateValue(1977, 3, 9, 21, 0, 18), 18);
        checkFnSecond(makeDateValue(1977, 2, 28, 23, 30, 15), 15);
        checkFnSecond(makeDateValue(1977, 3, 1, 0, 30, 0), 0);
        checkFnSecond(makeDateValue(1977, 12, 31, 23, 59, 58), 58);
        checkFnSecond(makeDateValue(1978, 1, 1, 0, 0, 0), 0);
        // At 00:01:02 the minute and the second differ, so expecting 2 separates the second from
        // the minute.
        checkFnSecond(makeDateValue(1978, 1, 1, 0, 1, 2), 2);
    }
}
