/*
 * Tests the uppercase function on each Value variant of its single string argument. The expected
 * results show lower-case letters converted, while upper-case letters, digits and spaces pass
 * through unchanged. The empty string maps to itself.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnUpper} class.
 */
public final class TestFnUpper extends BaseTestStringFunction {

    public TestFnUpper() {
        super(new FnUpper());
    }

    private void checkFnUpper(final String valueParam, final String expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            checkFunctionResultVarSizes(new Value[] { valueParamVariants[i] }, expResult);
        }
    }

    public void testEvaluate() {
        checkFnUpper("", "");
        checkFnUpper("Z", "Z");
        checkFnUpper("z", "Z");
        checkFnUpper("aBc DeF 123 ", "ABC DEF 123 ");
    }

}
