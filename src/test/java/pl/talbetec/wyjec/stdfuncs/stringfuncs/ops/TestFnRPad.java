/*
 * Tests the right-padding function with three arguments: the string, a target length as an integer
 * Value, and a padding string. Each case runs for every pairing of Value variants of the string
 * and the padding, with the same length value each time. The expected results show the padding
 * repeated from its start and cut to fill exactly the missing characters after the string. A
 * length not above the string's length, or an empty padding, returns the string unchanged.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnRPad} class.
 */
public final class TestFnRPad extends BaseTestStringFunction {

    public TestFnRPad() {
        super(new FnRPad());
    }

    /**
     * Only the string and padding arguments vary, while the length is rebuilt by makeIntegerValue
     * with the same number for each pairing.
     */
    private void checkFnRPad(final String valueParam, final long lengthParam, final String paddingParam,
            final String expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);
        final Value[] paddingParamVariants = makeStringValueVariants(paddingParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            for (int j = 0; j < paddingParamVariants.length; j++) {
                final Value[] params = { valueParamVariants[i], makeIntegerValue(lengthParam), paddingParamVariants[j] };

                checkFunctionResultVarSizes(params, expResult);
            }
        }
    }

    public void testEvaluateWithEmptyPadding() {
        final String[] values = { "", "x", "abcde" };

        for (int i = 0; i < values.length; i++) {
            final String value = values[i];

            // Long.MIN_VALUE and -1 check that a negative length, the extreme one included,
            // returns the input without error. The value.length() + 1 case checks that an empty
            // padding cannot fill a gap. For "" the value.length() - 1 case is also -1.
            checkFnRPad(value, Long.MIN_VALUE, "", value);
            checkFnRPad(value, -1, "", value);
            checkFnRPad(value, 0, "", value);
            checkFnRPad(value, value.length() - 1, "", value);
            checkFnRPad(value, value.length(), "", value);
            checkFnRPad(value, value.length() + 1, "", value);
        }
    }

    public void testEvaluateShortLength() {
        final String[] values = { "", "x", "abcde" };

        for (int i = 0; i < values.length; i++) {
            final String value = values[i];

            // With a non-empty padding, no length up to the string's own length adds any
            // characters.
            checkFnRPad(value, Long.MIN_VALUE, ".-", value);
            checkFnRPad(value, -1, ".-", value);
            checkFnRPad(value, 0, ".-", value);
            checkFnRPad(value, value.length() - 1, ".-", value);
            checkFnRPad(value, value.length(), ".-", value);
        }
    }

    public void testEvaluate() {
        // For an empty string the result is padding cut from its start: length 3 with ".-" gives
        // one full ".-" plus ".", so ".-.".
        checkFnRPad("", 1, ".", ".");
        checkFnRPad("", 4, ".", "....");
        checkFnRPad("", 1, ".-", ".");
        checkFnRPad("", 2, ".-", ".-");
        checkFnRPad("", 3, ".-", ".-.");
        checkFnRPad("", 4, ".-", ".-.-");

        checkFnRPad("abc", 4, ".", "abc.");
        checkFnRPad("abc", 7, ".", "abc....");
        checkFnRPad("abc", 4, ".-", "abc.");
        checkFnRPad("abc", 5, ".-", "abc.-");
        checkFnRPad("abc", 6, ".-", "abc.-.");
        checkFnRPad("abc", 7, ".-", "abc.-.-");
        // Length 10 for "abc" needs 7 padding characters: "12345" once plus its first two
        // characters "12", giving "abc1234512".
        checkFnRPad("abc", 10, "12345", "abc1234512");
    }

}
