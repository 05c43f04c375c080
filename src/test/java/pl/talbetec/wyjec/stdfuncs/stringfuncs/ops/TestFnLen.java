/*
 * Tests that the length function returns the character count of its string argument for each Value
 * variant built from that string. Spaces count like other characters, so "abc defg " gives 9, and
 * the empty string gives 0.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

/**
 * Unit tests for {@link FnLen} class.
 */
public final class TestFnLen extends BaseTestIntegerFunction {

    public TestFnLen() {
        super(new FnLen());
    }

    private void checkFnLen(final String valueParam, final long expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            checkFunctionResult(new Value[] { valueParamVariants[i] }, expResult);
        }
    }

    public void testEvaluate() {
        checkFnLen("", 0);
        checkFnLen("z", 1);
        checkFnLen("abc", 3);
        checkFnLen("abc defg ", 9);
    }

}
