package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnAddition} class.
 */
public final class TestFnAddition extends BaseTestStringFunction {

    public TestFnAddition() {
        super(new FnAddition());
    }

    public void testEvaluateNotEmpty() {
        final String aValue = "abc";
        final String bValue = "d";

        final Value[] aValueVariants = makeStringValueVariants(aValue);
        final Value[] bValueVariants = makeStringValueVariants(bValue);

        for (int i = 0; i < aValueVariants.length; i++) {
            // A single argument must come back unchanged, whichever variant of the string it is
            // given as.
            checkFunctionResultVarSizes(new Value[] { aValueVariants[i] }, aValue);
        }

        for (int i = 0; i < aValueVariants.length; i++) {
            for (int j = 0; j < bValueVariants.length; j++) {
                // Every pairing of variants is checked, so the result must not depend on how each
                // argument is represented: "abc" and "d" give "abcd", and three arguments give
                // "abcdabc".
                checkFunctionResultVarSizes(new Value[] { aValueVariants[i], bValueVariants[j] },
                        aValue + bValue);
                checkFunctionResultVarSizes(new Value[] { aValueVariants[i], bValueVariants[j], aValueVariants[i] },
                        aValue + bValue + aValue);
            }
        }
    }

    public void testEvaluateEmpty() {
        final String emptyValue = "";

        final Value[] emptyVariants = makeStringValueVariants(emptyValue);

        for (int i = 0; i < emptyVariants.length; i++) {
            checkFunctionResultVarSizes(new Value[] { emptyVariants[i] }, emptyValue);

            // Passing DEFAULT_PARAMS_SOFT_LIMIT empty strings checks that joining many empty
            // arguments still gives the empty string.
            final Value[] emptyParams = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
            Arrays.fill(emptyParams, emptyVariants[i]);

            checkFunctionResultVarSizes(emptyParams, emptyValue);
        }
    }

}
