/*
 * Checks the AND function with one, two and many Boolean arguments, expecting true only when no
 * argument is false.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Tests {@link FnAnd} function. 
 */
public final class TestFnAnd extends BaseTestBooleanFunction {

    /**
     * Constructor.
     */
    public TestFnAnd() {
        // The function under test goes to the base class constructor, whose check helpers evaluate
        // it.
        super(new FnAnd());
    }

    /**
     * {@inheritDoc}
     */
    public void testEvaluate() {
        checkFunctionResultTrue(new Value[] { makeBooleanValue(true) });
        checkFunctionResultFalse(new Value[] { makeBooleanValue(false) });
        checkFunctionResultFalse(new Value[] { makeBooleanValue(true), makeBooleanValue(false) });
        checkFunctionResultFalse(new Value[] { makeBooleanValue(false), makeBooleanValue(true) });
        // The long case is sized by the inherited soft parameter limit, so a single false is tried
        // in the last slot and then in the first.
        final Value[] values = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        Arrays.fill(values, makeBooleanValue(true));
        checkFunctionResultTrue(values);
        values[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeBooleanValue(false);
        checkFunctionResultFalse(values);
        // The refill is needed because the false written into the last slot stays in the array,
        // and the first-slot case would otherwise hold two falses.
        Arrays.fill(values, makeBooleanValue(true));
        values[0] = makeBooleanValue(false);
        checkFunctionResultFalse(values);
    }

}
