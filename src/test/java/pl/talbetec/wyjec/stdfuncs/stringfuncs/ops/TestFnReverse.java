/*
 * Tests the reverse function on each Value variant of its single string argument. The expected
 * results show character order reversed with spaces, digits and case kept, while the empty string
 * and a single character map to themselves.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnReverse} class.
 */
public final class TestFnReverse extends BaseTestStringFunction {

    public TestFnReverse() {
        super(new FnReverse());
    }

    private void checkFnReverse(final String valueParam, final String expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            checkFunctionResultVarSizes(new Value[] { valueParamVariants[i] }, expResult);
        }
    }

    public void testEvaluate() {
        checkFnReverse("", "");
        checkFnReverse("a", "a");
        checkFnReverse("ab", "ba");
        checkFnReverse("aBc DeF 123 ", " 321 FeD cBa");
    }

}
