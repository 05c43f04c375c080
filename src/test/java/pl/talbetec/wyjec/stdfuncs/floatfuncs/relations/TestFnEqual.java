/*
 * Checks FnEqual as a chained equality over one or more float arguments. The expected results hold
 * only when all arguments are equal, and a NaN argument makes the result false. With one argument
 * the result is true unless that argument is NaN.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

/**
 * Test case for FnEqual
 * 
 */
public final class TestFnEqual extends BaseTestBooleanFunction {
    public TestFnEqual() {
        super(new FnEqual());
    }
    
    public void testEvaluate() {
        double aValue = -0.756;
        double bValue = 7.5;
        double cValue = 2.345e24;
        
        // One argument.
        checkFunctionResultTrue(new Value[] { makeFloatValue(cValue) });
        checkFunctionResultTrue(new Value[] { makeFloatValue(Double.POSITIVE_INFINITY) });
        
        // Two arguments.
        checkFunctionResultFalse(new Value[] { makeFloatValue(aValue), makeFloatValue(cValue) });
        // Two infinities of the same sign compare equal under IEEE 754, unlike the two NaNs
        // further down.
        checkFunctionResultTrue(new Value[] { makeFloatValue(Double.POSITIVE_INFINITY),
                                            makeFloatValue(Double.POSITIVE_INFINITY) });

        // Three arguments.
        checkFunctionResultFalse(new Value[] { makeFloatValue(aValue), makeFloatValue(cValue), makeFloatValue(aValue) });

        // More than two arguments.
        Value params[] = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        // Arrays.fill puts one shared Value in every slot, so equal arguments give true; each
        // following case then replaces just one slot.
        Arrays.fill(params, makeFloatValue(aValue));
        checkFunctionResultTrue(params);
        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeFloatValue(cValue);
        checkFunctionResultFalse(params);
        // Refilling restores the last slot, so only the changed first value, 7.5 against -0.756,
        // decides the next result.
        Arrays.fill(params, makeFloatValue(aValue));
        params[0] = makeFloatValue(bValue);
        checkFunctionResultFalse(params);
        
        // NaN makes the relation false.
        checkFunctionResultFalse(new Value[] { makeFloatValue(aValue), makeFloatValue(Double.NaN),
                    makeFloatValue(bValue) });
        checkFunctionResultFalse(new Value[] { makeFloatValue(Double.NaN), makeFloatValue(Double.NaN) });
        // Even a lone NaN is expected to be false, since NaN is not equal to itself.
        checkFunctionResultFalse(new Value[] { makeFloatValue(Double.NaN) });
    }
}
