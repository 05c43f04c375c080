/*
 * Checks that FnYear returns the full four-digit year from one date argument. checkFnYear wraps
 * each date in a one-element argument array and compares the integer result.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.accessors;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnYear extends BaseTestIntegerFunction
{
    public TestFnYear()
    {
        super(new FnYear());
    }

    private void checkFnYear(Value dateParam, long expResult)
    {
        checkFunctionResult(new Value[] {dateParam}, expResult);
    }

    /** @see FnYear#evaluate() */
    public void testEvaluate()
    {
        // function must return year

        checkFnYear(makeDateValue(1970, 1, 1, 0, 0, 0), 1970);
        checkFnYear(makeDateValue(1977, 3, 9, 21, 0, 0), 1977);
        // Each December 31 at 23:59:59 is paired with January 1 at 00:00:00 of the next year. The
        // year must change across that one-second gap.
        checkFnYear(makeDateValue(1977, 12, 31, 23, 59, 59), 1977);
        checkFnYear(makeDateValue(1978, 1, 1, 0, 0, 0), 1978);
        checkFnYear(makeDateValue(2000, 2, 28, 23, 30, 0), 2000);
        checkFnYear(makeDateValue(2030, 12, 31, 23, 59, 59), 2030);
        checkFnYear(makeDateValue(2031, 1, 1, 0, 0, 0), 2031);
    }
}
