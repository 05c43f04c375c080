/*
 * Tests the left-padding function with three arguments: the string, a target length as an integer
 * Value, and a padding string. Each case runs for every pairing of Value variants of the string
 * and the padding, with the same length value each time. The expected results show the padding
 * repeated from its start and cut to fill exactly the missing characters before the string. A
 * length not above the string's length, or an empty padding, returns the string unchanged.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnLPad} class.
 */
public final class TestFnLPad extends BaseTestStringFunction {

    public TestFnLPad() {
        super(new FnLPad());
    }

    /**
     * Only the string and padding arguments vary, while the length is rebuilt by makeIntegerValue
     * with the same number for each pairing.
     */
    private void checkFnLPad(final String valueParam, final long lengthParam, final String paddingParam,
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
            checkFnLPad(value, Long.MIN_VALUE, "", value);
            checkFnLPad(value, -1, "", value);
            checkFnLPad(value, 0, "", value);
            checkFnLPad(value, value.length() - 1, "", value);
            checkFnLPad(value, value.length(), "", value);
            checkFnLPad(value, value.length() + 1, "", value);
        }
    }

    public void testEvaluateShortLength() {
        final String[] values = { "", "x", "abcde" };

        for (int i = 0; i < values.length; i++) {
            final String value = values[i];

            // With a non-empty padding, no length up to the string's own length adds any
            // characters.
            checkFnLPad(value, Long.MIN_VALUE, ".-", value);
            checkFnLPad(value, -1, ".-", value);
            checkFnLPad(value, 0, ".-", value);
            checkFnLPad(value, value.length() - 1, ".-", value);
            checkFnLPad(value, value.length(), ".-", value);
        }
    }

    public void testEvaluate() {
        // For an empty string the result is padding cut from its start: length 3 with ".-" gives
        // one full ".-" plus ".", so ".-.".
        checkFnLPad("", 1, ".", ".");
        checkFnLPad("", 4, ".", "....");
        checkFnLPad("", 1, ".-", ".");
        checkFnLPad("", 2, ".-", ".-");
        checkFnLPad("", 3, ".-", ".-.");
        checkFnLPad("", 4, ".-", ".-.-");

        checkFnLPad("abc", 4, ".", ".abc");
        checkFnLPad("abc", 7, ".", "....abc");
        checkFnLPad("abc", 4, ".-", ".abc");
        checkFnLPad("abc", 5, ".-", ".-abc");
        checkFnLPad("abc", 6, ".-", ".-.abc");
        checkFnLPad("abc", 7, ".-", ".-.-abc");
        // Length 10 for "abc" needs 7 padding characters: "12345" once plus its first two
        // characters "12", giving "1234512abc".
        checkFnLPad("abc", 10, "12345", "1234512abc");
    }

}
