/*
 * Checks that the TRUE function, called with no arguments, gives true.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Tests {@link FnTrue} function. 
 */
public final class TestFnTrue extends BaseTestBooleanFunction {

    /**
     * Constructor.
     */
    public TestFnTrue() {
        super(new FnTrue());
    }

    /**
     * {@inheritDoc}
     */
    public void testEvaluate() {
        // Only the empty argument list is checked; no other number of arguments is tried.
        checkFunctionResultTrue(new Value[] {});
    }

}
