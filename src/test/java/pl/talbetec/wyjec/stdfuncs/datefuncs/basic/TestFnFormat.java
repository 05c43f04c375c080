/*
 * Checks FnFormat, which takes a format string and a date and returns text with %-codes replaced
 * by date parts. checkFnFormat runs each case once for every variant that makeStringValueVariants
 * builds from the format text. All cases use one date, 1977-03-09 14:25:36.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnFormat extends BaseTestStringFunction {

    public TestFnFormat() {
        super(new FnFormat());
    }

    private void checkFnFormat(String formatParam, Value dateParam, String expResult) {
        Value[] formatParamVariants = makeStringValueVariants(formatParam);
        for (int i = 0; i < formatParamVariants.length; i++) {
            // The format goes first and the date second in the argument array.
            checkFunctionResultVarSizes(new Value[]{
                        formatParamVariants[i],
                        dateParam
                    },
                    expResult);
        }
    }

    public void testEvaluate() {
        Value dateParam = makeDateValue(1977, 3, 9, 14, 25, 36);

        checkFnFormat(
                "",
                dateParam,
                "");
        checkFnFormat(
                "%",
                dateParam,
                "%");
        // A % before a character that is not a code, and a trailing %, are copied unchanged. %D
        // gives the date and %T the time.
        checkFnFormat(
                "%--%-- %D_%T ++%++%",
                dateParam,
                "%--%-- 1977-03-09_14:25:36 ++%++%");
        checkFnFormat(
                "- %S%M%H%I +",
                dateParam,
                "- 36251402 +");
        checkFnFormat(
                "- %d%m%y%Y +",
                dateParam,
                "- 0903771977 +");
        // %% yields one literal %, so the Y after it is plain text.
        checkFnFormat(
                "- %%Y +",
                dateParam,
                "- %Y +");
    }
}
