/*
 * Checks that the FALSE function, called with no arguments, gives false.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Tests {@link FnFalse} function. 
 */
public final class TestFnFalse extends BaseTestBooleanFunction {

    /**
     * Constructor.
     */
    public TestFnFalse() {
        super(new FnFalse());
    }

    /**
     * {@inheritDoc}
     */
    public void testEvaluate() {
        // Only the empty argument list is checked; no other number of arguments is tried.
        checkFunctionResultFalse(new Value[] {});
    }

}
