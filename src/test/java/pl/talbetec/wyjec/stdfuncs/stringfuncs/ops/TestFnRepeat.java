/*
 * Tests repeating a string a given number of times, with the string taken from each of its Value
 * variants and the count given as one integer Value. The expected results show that a count of
 * zero or below, Long.MIN_VALUE included, gives the empty string. The empty string stays empty for
 * any count.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnRepeat} class.
 */
public final class TestFnRepeat extends BaseTestStringFunction {

    public TestFnRepeat() {
        super(new FnRepeat());
    }

    private void checkFnRepeat(final String valueParam, final long repetitionsParam, final String expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            checkFunctionResultVarSizes(new Value[] { valueParamVariants[i], makeIntegerValue(repetitionsParam) },
                    expResult);
        }
    }

    public void testEvaluate() {
        checkFnRepeat("", 0, "");
        checkFnRepeat("", 3, "");

        checkFnRepeat("x", 0, "");
        checkFnRepeat("x", 5, "xxxxx");

        checkFnRepeat("abc", 0, "");
        // Four copies of the 3-character "abc" give 12 characters.
        checkFnRepeat("abc", 4, "abcabcabcabc");

        checkFnRepeat("abc", -1, "");
        checkFnRepeat("abc", -5, "");
        checkFnRepeat("", Long.MIN_VALUE, "");
    }

}
