/*
 * Checks that FnDateFromMilliseconds returns exactly the millisecond count it gets as its single
 * integer argument. It covers the epoch start and two later instants.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestDateFunction;

public final class TestFnDateFromMilliseconds extends BaseTestDateFunction {

    public TestFnDateFromMilliseconds() {
        super(new FnDateFromMilliseconds());
    }

    public void testEvaluate() {
        // The last two entries differ by 75600000 ms, which is 21 × 3600000. A result cut back to
        // midnight would therefore fail the third case.
        long[] datesInMilliseconds = {
            0,
            226713600000L, // 1977-03-09
            226789200000L, // 1977-03-09 + 21 hrs
        };
        for (int i = 0; i < datesInMilliseconds.length; i++) {
            checkFunctionResult(new Value[]{
                        makeIntegerValue(datesInMilliseconds[i])
                    },
                    datesInMilliseconds[i]);
        }
    }
}
