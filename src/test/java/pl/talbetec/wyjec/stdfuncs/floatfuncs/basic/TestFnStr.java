/*
 * Checks the text FnStr gives for a single float argument, across ordinary, very large, very small
 * and non-finite values, through the inherited checkFunctionResultVarSizes helper.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Test case for FnStr
 * 
 */
public final class TestFnStr extends BaseTestStringFunction {
    public TestFnStr() {
        super(new FnStr());
    }
    
    public void testEvaluate() {
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(0.0) }, "0.0");
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(5.0) }, "5.0");
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(-5.0) }, "-5.0");
        // Plain notation is expected here, while Double.toString would give "1.2300000012E8" for
        // any magnitude at or above 10^7.
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(123000000.12) }, "123000000.12");
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(-123000000.12) }, "-123000000.12");
        // Exponent form is expected with a lowercase e, unlike the "1.234E26" that Double.toString
        // returns.
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(1.234e26) }, "1.234e26");
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(-9.876e26) }, "-9.876e26");
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(-9.876e-24) }, "-9.876e-24");
        // Infinities are expected as "inf" and "-inf" rather than Java's "Infinity", while NaN
        // keeps the Java spelling.
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(Double.NEGATIVE_INFINITY) }, "-inf");
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(Double.POSITIVE_INFINITY) }, "inf");
        checkFunctionResultVarSizes(new Value[] { makeFloatValue(Double.NaN) }, "NaN");
    }
}
