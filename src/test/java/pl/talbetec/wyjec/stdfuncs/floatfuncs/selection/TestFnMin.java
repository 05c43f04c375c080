/*
 * Checks the float min function in the same way as the max test, with the roles reversed. The
 * large positive value fills the bulk of the arrays, and the finite negative value is the minimum
 * to be found. NaN is again expected to win over every other argument, including negative
 * infinity.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test.
 */
public final class TestFnMin extends BaseTestFloatFunction {
  public TestFnMin() {
    super(new FnMin());
  }

  public void testEvaluate() {
    final double aValue = Double.NEGATIVE_INFINITY;
    final double bValue = -19.30;
    final double cValue = 97531e+16;
    final double dValue = Double.POSITIVE_INFINITY;

    /* Single values. */
    checkFunctionResult(new Value[]{makeFloatValue(dValue)}, dValue);
    checkFunctionResult(new Value[]{makeFloatValue(aValue)}, aValue);
    checkFunctionResult(new Value[]{makeFloatValue(bValue)}, bValue);

    // Negative infinity against a finite value must give negative infinity.
    checkFunctionResult(new Value[]{makeFloatValue(aValue), makeFloatValue(bValue)}, aValue);


    // The minimum is in the middle position, so it must be found away from both ends.
    checkFunctionResult(new Value[]{makeFloatValue(bValue), makeFloatValue(aValue), makeFloatValue(cValue)}, aValue);

    // The minimum appears twice, and the duplicates must still give that value.
    checkFunctionResult(new Value[]{makeFloatValue(cValue), makeFloatValue(bValue), makeFloatValue(bValue)}, bValue);

    Value[] params;

    /* Fill with same value and set the last one to minimum value. */
    params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
    // The array is filled with one shared Value, so the minimum of identical arguments is that
    // value.
    Arrays.fill(params, makeFloatValue(cValue));
    checkFunctionResult(params, cValue);
    // Only the last slot holds the smaller value, so a minimum in the last position must still be
    // found.
    params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeFloatValue(bValue);
    checkFunctionResult(params, bValue);

    /* Fill with same value and set the first one to minimum value. */
    Arrays.fill(params, makeFloatValue(cValue));
    // The refill on the line above restores the last slot, so the minimum now exists only in the
    // first position.
    params[0] = makeFloatValue(bValue);
    checkFunctionResult(params, bValue);

    // A NaN among the arguments must make the result NaN.
    checkFunctionResult(new Value[]{makeFloatValue(cValue), makeFloatValue(Double.NaN), makeFloatValue(dValue)}, Double.NaN);
    checkFunctionResult(new Value[]{makeFloatValue(Double.NaN)}, Double.NaN);
  }
}
