/*
 * Checks the two-argument subtraction function, which takes the second argument from the first.
 * The cases cover equal operands, zero minus a negative value, reversed operand order, an infinity
 * on either side and NaN on either side.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test for {@link FnSubtraction} class.
 */
public final class TestFnSubtraction extends BaseTestFloatFunction {

    public TestFnSubtraction() {
        super(new FnSubtraction());
    }

    public void testEvaluate() {
        double aValue = 123456.789;
        double bValue = -1.456;

        // Subtracting a finite value from itself gives exactly 0.0.
        checkFunctionResult(new Value[] {makeFloatValue(aValue), makeFloatValue(aValue)}, 0.0);
        // 0.0 - (-1.456) = 1.456, which is why the expected value is written as -bValue.
        checkFunctionResult(new Value[] {makeFloatValue(0.0), makeFloatValue(bValue)}, -bValue);
        checkFunctionResult(new Value[] {makeFloatValue(bValue), makeFloatValue(aValue)}, bValue - aValue);
        // An infinite first operand keeps its sign in the result.
        checkFunctionResult(new Value[] {makeFloatValue(Double.POSITIVE_INFINITY), makeFloatValue(aValue)},
                Double.POSITIVE_INFINITY);
        // An infinite second operand flips its sign, because it is subtracted.
        checkFunctionResult(new Value[] {makeFloatValue(aValue), makeFloatValue(Double.POSITIVE_INFINITY)},
            Double.NEGATIVE_INFINITY);
        checkFunctionResult(new Value[] {makeFloatValue(Double.NEGATIVE_INFINITY), makeFloatValue(aValue)},
            Double.NEGATIVE_INFINITY);
        checkFunctionResult(new Value[] {makeFloatValue(aValue), makeFloatValue(Double.NEGATIVE_INFINITY)},
            Double.POSITIVE_INFINITY);
        // NaN in either position gives NaN.
        checkFunctionResult(new Value[] {makeFloatValue(aValue), makeFloatValue(Double.NaN)}, Double.NaN);
        checkFunctionResult(new Value[] {makeFloatValue(Double.NaN), makeFloatValue(aValue)}, Double.NaN);
    }
}
