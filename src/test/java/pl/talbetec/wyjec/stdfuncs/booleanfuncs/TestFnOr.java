/*
 * Checks the OR function with one, two and many Boolean arguments, expecting false only when every
 * argument is false.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Tests {@link FnOr} function. 
 */
public final class TestFnOr extends BaseTestBooleanFunction {

    /**
     * Constructor.
     */
    public TestFnOr() {
        super(new FnOr());
    }

    /**
     * {@inheritDoc}
     */
    public void testEvaluate() {
        checkFunctionResultTrue(new Value[] { makeBooleanValue(true) });
        checkFunctionResultFalse(new Value[] { makeBooleanValue(false) });
        checkFunctionResultTrue(new Value[] { makeBooleanValue(true), makeBooleanValue(false) });
        checkFunctionResultTrue(new Value[] { makeBooleanValue(false), makeBooleanValue(true) });
        // The long case is sized by the inherited soft parameter limit, so a single true is tried
        // in the last slot and then in the first.
        final Value[] values = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        Arrays.fill(values, makeBooleanValue(false));
        checkFunctionResultFalse(values);
        values[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeBooleanValue(true);
        checkFunctionResultTrue(values);
        // The refill clears the true left in the last slot, so the first-slot case has exactly one
        // true value.
        Arrays.fill(values, makeBooleanValue(false));
        values[0] = makeBooleanValue(true);
        checkFunctionResultTrue(values);
    }

}
