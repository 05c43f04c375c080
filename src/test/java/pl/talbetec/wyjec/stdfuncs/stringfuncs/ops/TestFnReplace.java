/*
 * Tests replacing every occurrence of one substring with another. Each case runs over all
 * combinations of Value variants of the three string arguments, through checkFunctionResult rather
 * than the VarSizes check. The expected results cover empty inputs, single-character and
 * multi-character matches, and replacements that are shorter, equal in length or longer.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnReplace} class.
 */
public final class TestFnReplace extends BaseTestStringFunction {

    public TestFnReplace() {
        super(new FnReplace());
    }

    private void checkFnReplace(final String valueParam, final String oldSubParam, final String newSubParam,
            final String expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);
        final Value[] oldSubParamVariants = makeStringValueVariants(oldSubParam);
        final Value[] newSubParamVariants = makeStringValueVariants(newSubParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            for (int j = 0; j < oldSubParamVariants.length; j++) {
                for (int k = 0; k < newSubParamVariants.length; k++) {
                    final Value[] params =
                            { valueParamVariants[i], oldSubParamVariants[j], newSubParamVariants[k] };

                    checkFunctionResult(params, expResult);
                }
            }
        }
    }

    public void testEvaluate() {
        checkFnReplace("", "", "", "");
        checkFnReplace("", "a", "bc", "");

        // An empty search string leaves the input unchanged instead of inserting the replacement
        // between characters.
        checkFnReplace("blabla bla", "", "x", "blabla bla");

        checkFnReplace("blabla bla", "l", "", "baba ba");
        checkFnReplace("blabla bla", "l", "x", "bxabxa bxa");
        checkFnReplace("blabla bla", "a", "bcx", "blbcxblbcx blbcx");

        // Each of the three "bla" occurrences is removed, leaving only the space. With "x" as the
        // replacement the same input gives "xx x".
        checkFnReplace("blabla bla", "bla", "", " ");
        checkFnReplace("blabla bla", "bla", "x", "xx x");

        // The replacement may be longer than the match: each of the three "la" grows by 3
        // characters, so the 10-character input becomes 19 characters.
        checkFnReplace("blabla bla", "la", "wyjec", "bwyjecbwyjec bwyjec");
    }

}
