/*
 * Checks FnGreaterOrEqual as a non-increasing chain over float arguments, where each argument must
 * be at least the next and equal neighbours are allowed. A single argument passes unless it is
 * NaN, and a NaN argument anywhere is expected to make the result false.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Test case for FnGreaterOrEqual
 * 
 */
public final class TestFnGreaterOrEqual extends BaseTestBooleanFunction {
    public TestFnGreaterOrEqual() {
        super(new FnGreaterOrEqual());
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
        // Two +inf values compare equal, so >= holds between them.
        checkFunctionResultTrue(new Value[] { makeFloatValue(Double.POSITIVE_INFINITY),
                                            makeFloatValue(Double.POSITIVE_INFINITY) });
        checkFunctionResultTrue(new Value[] { makeFloatValue(Double.POSITIVE_INFINITY), makeFloatValue(cValue) });
        checkFunctionResultTrue(new Value[] { makeFloatValue(cValue), makeFloatValue(Double.NEGATIVE_INFINITY) });

        // More than two arguments.
        Value params[] = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        // One shared Value fills every slot, so every adjacent pair is equal and the chain holds.
        Arrays.fill(params, makeFloatValue(aValue));
        checkFunctionResultTrue(params);
        // Only the last pair changes, to -0.756 >= 7.5, which fails, and that one bad pair makes
        // the whole call false.
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeFloatValue(bValue);
        checkFunctionResultFalse(params);
        // Refilling puts -0.756 back in the last slot; a larger first value of 7.5 still leaves
        // every argument at or above its successor.
        Arrays.fill(params, makeFloatValue(aValue));
        params[0] = makeFloatValue(bValue);
        checkFunctionResultTrue(params);
        
        // Three arguments.
        checkFunctionResultTrue(new Value[] { makeFloatValue(cValue), makeFloatValue(bValue),
                                            makeFloatValue(aValue) });
        
        // Repeated and unordered values.
        checkFunctionResultTrue(new Value[] { makeFloatValue(cValue), makeFloatValue(cValue), makeFloatValue(bValue),
                                            makeFloatValue(bValue), makeFloatValue(aValue), makeFloatValue(aValue) });
        // 7.5, -0.756, 7.5 is expected to be false even though the first argument is at least each
        // of the others, so the result follows neighbour-by-neighbour order, and -0.756 >= 7.5
        // fails.
        checkFunctionResultFalse(new Value[] { makeFloatValue(bValue), makeFloatValue(aValue), makeFloatValue(bValue) });

        // NaN makes the relation false.
        checkFunctionResultFalse(new Value[] { makeFloatValue(bValue), makeFloatValue(Double.NaN),
                    makeFloatValue(aValue) });
        // Two NaNs are unordered, so even identical NaN arguments give false, as does a lone NaN.
        checkFunctionResultFalse(new Value[] { makeFloatValue(Double.NaN), makeFloatValue(Double.NaN) });
        checkFunctionResultFalse(new Value[] { makeFloatValue(Double.NaN) });
    }
}
