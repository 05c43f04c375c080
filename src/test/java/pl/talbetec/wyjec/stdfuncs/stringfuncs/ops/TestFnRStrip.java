/*
 * Tests right stripping with a string and a set of characters to strip. Each case runs over every
 * pairing of Value variants of both strings. The expected results show trailing characters removed
 * while they belong to the set, stopping at the first character outside it, with the left side
 * left untouched.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnRStrip} class.
 */
public final class TestFnRStrip extends BaseTestStringFunction {

    public TestFnRStrip() {
        super(new FnRStrip());
    }

    private void checkFnRStrip(final String valueParam, final String stripCharsParam, final String expResult) {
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
        checkFnRStrip("", "", "");
        checkFnRStrip("", " .", "");

        checkFnRStrip("  abc  ", " ", "  abc");
        // The trailing "-" is not in ".,", so nothing is stripped even though set characters come
        // before it.
        checkFnRStrip(".,..,,abc.,..,,-", ".,", ".,..,,abc.,..,,-");
        checkFnRStrip(".,..,,abc.,..,,", ".,", ".,..,,abc");
        // Stripping from the right stops at the space, so the set characters before it stay.
        checkFnRStrip(".,..,,abc., ..,,", ".,", ".,..,,abc., ");
        // Characters are matched as a set, so their order in the second string does not matter:
        // the trailing digits stop at 'f', and the "1" and "0" before it remain.
        checkFnRStrip("1abc0def005295723462", "0123456789", "1abc0def");
    }

}
