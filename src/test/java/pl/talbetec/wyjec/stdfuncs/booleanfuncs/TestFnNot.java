/*
 * Checks that the NOT function inverts a single Boolean argument, giving false for true and true
 * for false.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Tests {@link FnNot} function. 
 */
public final class TestFnNot extends BaseTestBooleanFunction {

    /**
     * Constructor.
     */
    public TestFnNot() {
        super(new FnNot());
    }

    /**
     * {@inheritDoc}
     */
    public void testEvaluate() {
        // Only one-argument calls are checked; empty and multi-argument cases are not tried.
        checkFunctionResultFalse(new Value[] { makeBooleanValue(true) });
        checkFunctionResultTrue(new Value[] { makeBooleanValue(false) });
    }

}
