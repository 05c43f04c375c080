/*
 * Checks FnLessOrEqual as a non-decreasing chain over float arguments, where each argument must be
 * at most the next and equal neighbours are allowed. A single argument passes unless it is NaN,
 * and a NaN argument anywhere is expected to make the result false.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Test case for FnLessOrEqual
 * 
 */
public final class TestFnLessOrEqual extends BaseTestBooleanFunction {
    public TestFnLessOrEqual() {
        super(new FnLessOrEqual());
    }
    
    public void testEvaluate() {
        double aValue = -0.756;
        double bValue = 7.5;
        double cValue = 2.345e24;
        
        // One argument.
        checkFunctionResultTrue(new Value[] { makeFloatValue(aValue) });
        checkFunctionResultTrue(new Value[] { makeFloatValue(Double.POSITIVE_INFINITY) });
        
        // Two arguments.
        checkFunctionResultTrue(new Value[] { makeFloatValue(aValue), makeFloatValue(aValue) });
        // Two +inf values compare equal, so <= holds between them.
        checkFunctionResultTrue(new Value[] { makeFloatValue(Double.POSITIVE_INFINITY),
                                            makeFloatValue(Double.POSITIVE_INFINITY) });
        checkFunctionResultTrue(new Value[] { makeFloatValue(Double.NEGATIVE_INFINITY), makeFloatValue(cValue) });
        checkFunctionResultTrue(new Value[] { makeFloatValue(cValue), makeFloatValue(Double.POSITIVE_INFINITY) });

        // More than two arguments.
        Value params[] = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        // One shared Value fills every slot, so every adjacent pair is equal and the chain holds.
        Arrays.fill(params, makeFloatValue(cValue));
        checkFunctionResultTrue(params);
        // The last pair becomes 2.345e24 <= 7.5, which fails and makes the whole call false.
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeFloatValue(bValue);
        checkFunctionResultFalse(params);
        // Refilling puts 2.345e24 back in the last slot; a smaller first value of 7.5 still keeps
        // every pair in order.
        Arrays.fill(params, makeFloatValue(cValue));
        params[0] = makeFloatValue(bValue);
        checkFunctionResultTrue(params);
        
        // Three arguments.
        checkFunctionResultTrue(new Value[] { makeFloatValue(aValue), makeFloatValue(bValue),
                                            makeFloatValue(cValue) });
        
        // Repeated and unordered values.
        checkFunctionResultTrue(new Value[] { makeFloatValue(aValue), makeFloatValue(aValue), makeFloatValue(bValue),
                                            makeFloatValue(bValue), makeFloatValue(cValue), makeFloatValue(cValue) });
        // -0.756, 7.5, -0.756 is expected to be false even though the first argument is at most
        // each of the others, so the result follows neighbour-by-neighbour order, and 7.5 <=
        // -0.756 breaks the chain.
        checkFunctionResultFalse(new Value[] { makeFloatValue(aValue), makeFloatValue(bValue), makeFloatValue(aValue) });

        // NaN makes the relation false.
        checkFunctionResultFalse(new Value[] { makeFloatValue(aValue), makeFloatValue(Double.NaN),
                    makeFloatValue(bValue) });
        // Two NaNs are unordered, so the relation is false here, just as it is for the lone NaN.
        checkFunctionResultFalse(new Value[] { makeFloatValue(Double.NaN), makeFloatValue(Double.NaN) });
        checkFunctionResultFalse(new Value[] { makeFloatValue(Double.NaN) });
    }
}
