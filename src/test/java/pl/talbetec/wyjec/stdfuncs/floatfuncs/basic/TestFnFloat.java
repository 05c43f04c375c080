/*
 * Checks that FnFloat turns a single integer argument into the equal double, covering zero, both
 * signs and both long extremes.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Test case for FnFloat
 * 
 */
public final class TestFnFloat extends BaseTestFloatFunction {
    public TestFnFloat() {
        super(new FnFloat());
    }
    
    public void testEvaluate() {
        checkFunctionResult(new Value[] { makeIntegerValue(0) }, 0.0);
        checkFunctionResult(new Value[] { makeIntegerValue(7) }, (double) 7);
        checkFunctionResult(new Value[] { makeIntegerValue(-7) }, (double) -7);
        // Long.MAX_VALUE is 2^63 - 1, which has no exact double, so the expected value is 2^63
        // after rounding to nearest; Long.MIN_VALUE, -2^63, converts exactly.
        checkFunctionResult(new Value[] { makeIntegerValue(Long.MAX_VALUE) }, 9.223372036854776E18);
        checkFunctionResult(new Value[] { makeIntegerValue(Long.MIN_VALUE) }, -9.223372036854776E18);
    }
}
