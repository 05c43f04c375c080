/*
 * Checks FnLess as a strictly increasing chain over float arguments, where each argument must be
 * below the next. A single argument passes unless it is NaN, and a NaN argument anywhere is
 * expected to make the result false.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Test case for FnLess
 * 
 */
public final class TestFnLess extends BaseTestBooleanFunction {
    public TestFnLess() {
        super(new FnLess());
    }
    
    public void testEvaluate() {
        double aValue = -0.756;
        double bValue = 7.5;
        double cValue = 2.345e24;
        
        // One argument.
        checkFunctionResultTrue(new Value[] { makeFloatValue(aValue) });
        checkFunctionResultTrue(new Value[] { makeFloatValue(Double.POSITIVE_INFINITY) });
        
        // Two arguments.
        checkFunctionResultFalse(new Value[] { makeFloatValue(aValue), makeFloatValue(aValue) });
        // -inf lies below 2.345e24, which lies below +inf, so both of these pairs hold.
        checkFunctionResultTrue(new Value[] { makeFloatValue(Double.NEGATIVE_INFINITY), makeFloatValue(cValue) });
        checkFunctionResultTrue(new Value[] { makeFloatValue(cValue), makeFloatValue(Double.POSITIVE_INFINITY) });
        checkFunctionResultFalse(new Value[] { makeFloatValue(bValue), makeFloatValue(aValue) });
        checkFunctionResultTrue(new Value[] { makeFloatValue(aValue), makeFloatValue(bValue) });
        
        // Three arguments.
        checkFunctionResultTrue(new Value[] { makeFloatValue(aValue), makeFloatValue(bValue),
                                            makeFloatValue(cValue) });

        // More than two arguments.
        Value params[] = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        // Every slot holds the same 2.345e24, so all adjacent pairs are equal and strict ordering
        // fails.
        Arrays.fill(params, makeFloatValue(cValue));
        checkFunctionResultFalse(params);
        // Lowering only the first slot to 7.5 satisfies the first pair, but the equal pairs after
        // it keep the result false.
        params[0] = makeFloatValue(bValue);
        checkFunctionResultFalse(params);

        // NaN makes the relation false.
        checkFunctionResultFalse(new Value[] { makeFloatValue(aValue), makeFloatValue(Double.NaN),
                    makeFloatValue(bValue) });
        // NaN compares false with every value, itself included, so these cases and the lone NaN
        // are all false.
        checkFunctionResultFalse(new Value[] { makeFloatValue(Double.NaN), makeFloatValue(Double.NaN) });
        checkFunctionResultFalse(new Value[] { makeFloatValue(Double.NaN) });
    }
}
