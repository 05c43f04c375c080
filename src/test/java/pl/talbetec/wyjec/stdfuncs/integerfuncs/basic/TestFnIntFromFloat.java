/*
 * Checks FnIntFromFloat's conversion of a float parameter to a long: fractions are dropped toward
 * zero, values beyond the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE, and NaN gives 0.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.basic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

/** Unit tests for {@link FnIntFromFloat}. */
public final class TestFnIntFromFloat extends BaseTestIntegerFunction {

    public TestFnIntFromFloat() {
        super(new FnIntFromFloat());
    }

    public void testEvaluate() {

        checkFunctionResult(new Value[] { makeFloatValue(0.0) }, 0L);
        // Both 0.5 and -0.5 expect 0, so the conversion truncates toward zero rather than
        // rounding.
        checkFunctionResult(new Value[] { makeFloatValue(0.5) }, 0L);
        checkFunctionResult(new Value[] { makeFloatValue(-0.5) }, 0L);

        // 1.2345678901234568E15 is 1234567890123456.8, and the expected 1234567890123456 shows the
        // .8 is cut off, not rounded up.
        checkFunctionResult(new Value[] { makeFloatValue(1.2345678901234568E15) }, 1234567890123456L);
        checkFunctionResult(new Value[] { makeFloatValue(-1.2345678901234568E15) }, -1234567890123456L);

        // limits
        checkFunctionResult(new Value[] { makeFloatValue(1.234567e127) }, Long.MAX_VALUE);
        checkFunctionResult(new Value[] { makeFloatValue(Double.POSITIVE_INFINITY) }, Long.MAX_VALUE);
        checkFunctionResult(new Value[] { makeFloatValue(-1.234567e127) }, Long.MIN_VALUE);
        checkFunctionResult(new Value[] { makeFloatValue(Double.NEGATIVE_INFINITY) }, Long.MIN_VALUE);
        // NaN takes neither limit and maps to 0.
        checkFunctionResult(new Value[] { makeFloatValue(Double.NaN) }, 0L);

        // special cases
        checkFunctionResult(new Value[] { makeFloatValue(-.12345e-4) }, 0L);
    }
}
