/*
 * Checks that FnMidnight drops the time of day from a date, keeping the same calendar day at
 * 00:00:00.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnMidnight extends BaseTestDateFunction {

    public TestFnMidnight() {
        super(new FnMidnight());
    }

    public void testEvaluate() {
        checkFunctionResult(new Value[]{
                    makeDateValue(1970, 1, 1, 0, 0, 0)
                },
                0L);
        // A time of 1:02:03 on the epoch day must fall back to 0L.
        checkFunctionResult(new Value[]{
                    makeDateValue(1970, 1, 1, 1, 2, 3)
                },
                0L);
        checkFunctionResult(new Value[]{
                    makeDateValue(1977, 3, 9, 0, 0, 0)
                },
                makeDateValue(1977, 3, 9, 0, 0, 0).getDate());
        // 21:00 must collapse to the same value as the already-midnight case above, which itself
        // must come back unchanged.
        checkFunctionResult(new Value[]{
                    makeDateValue(1977, 3, 9, 21, 0, 0)
                },
                makeDateValue(1977, 3, 9, 0, 0, 0).getDate());
    }
}
