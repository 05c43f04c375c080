/*
 * Checks the equality function: a single argument is always equal, and two or more arguments give
 * true only when every value matches.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Tests {@link FnEqual} function. 
 */
public final class TestFnEqual extends BaseTestBooleanFunction {

    /**
     * Constructor.
     */
    public TestFnEqual() {
        super(new FnEqual());
    }

    /**
     * {@inheritDoc}
     */
    public void testEvaluate() {
        // One argument has nothing to differ from, so both true and false are expected to give
        // true.
        checkFunctionResultTrue(new Value[] { makeBooleanValue(true) });
        checkFunctionResultTrue(new Value[] { makeBooleanValue(false) });
        checkFunctionResultFalse(new Value[] { makeBooleanValue(true), makeBooleanValue(false) });
        checkFunctionResultFalse(new Value[] { makeBooleanValue(false), makeBooleanValue(true) });
        checkFunctionResultTrue(new Value[] { makeBooleanValue(false), makeBooleanValue(false) });
        checkFunctionResultTrue(new Value[] { makeBooleanValue(true), makeBooleanValue(true) });
        // The long case starts from all false values, so a true result here can't come from
        // AND-like logic, which would give false.
        Value[] values = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        Arrays.fill(values, makeBooleanValue(false));
        checkFunctionResultTrue(values);
        values[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeBooleanValue(true);
        checkFunctionResultFalse(values);
        // The refill clears the true left in the last slot, so the first-slot case has exactly one
        // differing value.
        Arrays.fill(values, makeBooleanValue(false));
        values[0] = makeBooleanValue(true);
        checkFunctionResultFalse(values);
    }

}
