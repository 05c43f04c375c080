/*
 * Checks that FnAdditionDays takes a date and an integer day count and returns the date moved by
 * that many days, with the time of day kept. Each expected date is built with the same
 * makeDateValue helper as the input and unwrapped with getDate before comparison.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnAdditionDays extends BaseTestDateFunction
{
    public TestFnAdditionDays()
    {
        super(new FnAdditionDays());
    }

    /** @see FnAdditionDays#evaluate() */
    public void testEvaluate()
    {
        // function returns date after addition:
        // dateParam + days

        checkFunctionResult(
            new Value[] {
                makeDateValue(1970, 1, 1, 12, 34, 56),
                makeIntegerValue(32),
            },
            makeDateValue(1970, 2, 2, 12, 34, 56).getDate());

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(0),
            },
            makeDateValue(1977, 3, 9, 21, 0, 0).getDate());

        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(365),
            },
            makeDateValue(1978, 3, 9, 21, 0, 0).getDate());

        // No February 29 lies between 1976-03-09 and 1977-03-09, so going back 365 days reaches
        // March 9. The 366th day lands on March 8.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1977, 3, 9, 21, 0, 0),
                makeIntegerValue(-366),
            },
            makeDateValue(1976, 3, 8, 21, 0, 0).getDate());

        // February 1978 has 28 days, so 24 days reach March 1 and the other 7 land on March 8. In
        // 2000 the extra February 29 moves the result to March 7.
        checkFunctionResult(
            new Value[] {
                makeDateValue(1978, 2, 5, 16, 17, 18),
                makeIntegerValue(31),
            },
            makeDateValue(1978, 3, 8, 16, 17, 18).getDate());

        // leap year

        checkFunctionResult(
            new Value[] {
                makeDateValue(2000, 2, 5, 16, 17, 18),
                makeIntegerValue(31),
            },
            makeDateValue(2000, 3, 7, 16, 17, 18).getDate());
    }
}
