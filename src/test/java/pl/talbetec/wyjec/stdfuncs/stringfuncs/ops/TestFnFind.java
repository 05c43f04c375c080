/*
 * Checks the integer result of the find function, which the expected values show to be the
 * zero-based index of the first occurrence of the substring, or -1 when there is none. Every case
 * runs for each pairing of the Value variants built from the searched string and from the
 * substring, so all combinations must give the same index.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

/**
 * Unit tests for {@link FnFind} class.
 */
public final class TestFnFind extends BaseTestIntegerFunction {

    public TestFnFind() {
        super(new FnFind());
    }

    private void checkFnFind(final String valueParam, final String subParam, final long expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);
        final Value[] subParamVariants = makeStringValueVariants(subParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            for (int j = 0; j < subParamVariants.length; j++) {
                checkFunctionResult(new Value[] { valueParamVariants[i], subParamVariants[j] }, expResult);
            }
        }
    }

    public void testEvaluate() {
        final String str = "abcde Fgh kl m";

        // An empty substring is found at index 0. "de F" starts at 3 because "abc" fills 0..2, and
        // "kl m" starts at 10, where it forms the last four characters of the 14-character string.
        checkFnFind(str, "", 0);
        checkFnFind(str, "abc", 0);
        checkFnFind(str, "abd", -1);
        checkFnFind(str, "de F", 3);
        checkFnFind(str, "kl m", 10);
        // "kl mn" runs one character past the end of the string, so it must give -1 even though
        // its first four characters match.
        checkFnFind(str, "kl mn", -1);

        checkFnFind("", "", 0);
        checkFnFind("", "a", -1);
    }

}
