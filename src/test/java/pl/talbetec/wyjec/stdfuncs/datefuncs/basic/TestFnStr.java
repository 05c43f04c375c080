/*
 * Checks that FnStr renders a date as year-month-day hour:minute:second, with every field
 * zero-padded to a fixed width. checkFnStr passes the date as the only argument.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnStr extends BaseTestStringFunction {

    public TestFnStr() {
        super(new FnStr());
    }

    private void checkFnStr(Value dateParam, String expResult) {
        checkFunctionResultVarSizes(new Value[]{
                    dateParam
                },
                expResult);
    }

    public void testEvaluate() {
        checkFnStr(
                makeDateValue(1970, 1, 1, 0, 0, 0),
                "1970-01-01 00:00:00");
        checkFnStr(
                makeDateValue(1977, 3, 9, 12, 34, 56),
                "1977-03-09 12:34:56");
        // The last second of a year and the first minutes of the next check that no field rolls
        // over or loses its padding, e.g. 00:01:02.
        checkFnStr(
                makeDateValue(1977, 12, 31, 23, 59, 59),
                "1977-12-31 23:59:59");
        checkFnStr(
                makeDateValue(1978, 1, 1, 0, 1, 2),
                "1978-01-01 00:01:02");
    }
}
