/*
 * Tests left stripping with a string and a set of characters to strip. Each case runs over every
 * pairing of Value variants of both strings. The expected results show leading characters removed
 * while they belong to the set, stopping at the first character outside it, with the right side
 * left untouched.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnLStrip} class.
 */
public final class TestFnLStrip extends BaseTestStringFunction {

    public TestFnLStrip() {
        super(new FnLStrip());
    }

    private void checkFnLStrip(final String valueParam, final String stripCharsParam, final String expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);
        final Value[] stripCharsParamVariants = makeStringValueVariants(stripCharsParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            for (int j = 0; j < stripCharsParamVariants.length; j++) {
                final Value[] params = { valueParamVariants[i], stripCharsParamVariants[j] };

                checkFunctionResultVarSizes(params, expResult);
            }
        }
    }

    public void testEvaluate() {
        checkFnLStrip("", "", "");
        checkFnLStrip("", " .", "");

        checkFnLStrip("  abc  ", " ", "abc  ");
        // The leading "-" is not in ".,", so nothing is stripped even though set characters follow
        // it.
        checkFnLStrip("-.,..,,abc.,..,,", ".,", "-.,..,,abc.,..,,");
        checkFnLStrip(".,..,,abc.,..,,", ".,", "abc.,..,,");
        // Stripping stops at the space, so the set characters after it stay.
        checkFnLStrip("., ..,,abc.,..,,", ".,", " ..,,abc.,..,,");
        // Characters are matched as a set, so their order in the second string does not matter:
        // the digits stop at 'a', and the "0" and "1" after it remain.
        checkFnLStrip("005295723462abc0def1", "0123456789", "abc0def1");
    }

}
