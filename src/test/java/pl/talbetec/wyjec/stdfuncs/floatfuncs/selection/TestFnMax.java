/*
 * Checks the float max function on one argument, on several, and on a full array of
 * DEFAULT_PARAMS_SOFT_LIMIT arguments. The values run from negative infinity through a finite
 * negative and a large positive value to positive infinity. The last checks expect any NaN
 * argument to make the result NaN.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test.
 */
public final class TestFnMax extends BaseTestFloatFunction {
  public TestFnMax() {
    super(new FnMax());
  }

  public void testEvaluate() {
    final double aValue = Double.NEGATIVE_INFINITY;
    final double bValue = -19.30;
    final double cValue = 97531e+16;
    final double dValue = Double.POSITIVE_INFINITY;

    /* Single values. */
    checkFunctionResult(new Value[]{makeFloatValue(aValue)}, aValue);
    checkFunctionResult(new Value[]{makeFloatValue(dValue)}, dValue);
    checkFunctionResult(new Value[]{makeFloatValue(bValue)}, bValue);

    // A large finite value against positive infinity must give infinity.
    checkFunctionResult(new Value[]{makeFloatValue(cValue), makeFloatValue(dValue)}, dValue);


    // The maximum sits last, after negative infinity, so the order of arguments must not matter.
    checkFunctionResult(new Value[]{makeFloatValue(bValue), makeFloatValue(aValue), makeFloatValue(cValue)}, cValue);

    // The maximum appears twice, so duplicates must still give that value.
    checkFunctionResult(new Value[]{makeFloatValue(bValue), makeFloatValue(cValue), makeFloatValue(cValue)}, cValue);

    Value[] params;

    /* Fill with same value and set the last one to maximum value. */
    params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
    // Every slot holds the same Value instance, so the first check expects that shared value.
    Arrays.fill(params, makeFloatValue(bValue));
    checkFunctionResult(params, bValue);
    // Only the final slot is replaced, so a maximum in the last position must still be found.
    params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeFloatValue(cValue);
    checkFunctionResult(params, cValue);

    /* Fill with same value and set the first one to maximum value. */
    Arrays.fill(params, makeFloatValue(bValue));
    // Refilling the array restores the last slot, so the maximum now exists only in the first
    // position.
    params[0] = makeFloatValue(cValue);
    checkFunctionResult(params, cValue);

    // NaN sits between a finite value and positive infinity, and the expected result is still NaN.
    checkFunctionResult(new Value[]{makeFloatValue(cValue), makeFloatValue(Double.NaN), makeFloatValue(dValue)}, Double.NaN);
    checkFunctionResult(new Value[]{makeFloatValue(Double.NaN)}, Double.NaN);
  }
}
