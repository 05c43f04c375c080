/*
 * Tests the lowercase function on each Value variant of its single string argument. The expected
 * results show upper-case letters converted, while lower-case letters, digits and spaces pass
 * through unchanged. The empty string maps to itself.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnLower} class.
 */
public final class TestFnLower extends BaseTestStringFunction {

    public TestFnLower() {
        super(new FnLower());
    }

    private void checkFnLower(final String valueParam, final String expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            checkFunctionResultVarSizes(new Value[] { valueParamVariants[i] }, expResult);
        }
    }

    public void testEvaluate() {
        checkFnLower("", "");
        checkFnLower("z", "z");
        checkFnLower("Z", "z");
        checkFnLower("aBc DeF 123 ", "abc def 123 ");
    }

}
