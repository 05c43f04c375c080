/*
 * Checks that the Boolean-to-string function renders true and false as the lowercase texts "true"
 * and "false".
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Tests {@link FnStr} function. 
 */
public final class TestFnStr extends BaseTestStringFunction {

    /**
     * Constructor.
     */
    public TestFnStr() {
        // Extends the string test base rather than the Boolean one because the result is a string,
        // checked through checkFunctionResultVarSizes.
        super(new FnStr());
    }

    /**
     * {@inheritDoc}
     */
    public void testEvaluate() {
        checkFunctionResultVarSizes(new Value[] { makeBooleanValue(true) }, "true");
        checkFunctionResultVarSizes(new Value[] { makeBooleanValue(false) }, "false");
    }

}
