/*
 * Checks the float if function: the first argument is a boolean, and the result is the second
 * argument when it is true and the third when it is false. The selected branch is returned
 * unchanged even when it is an infinity or NaN.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.selection;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test.
 */
public final class TestFnIf extends BaseTestFloatFunction {
  public TestFnIf() {
    super(new FnIf());
  }

  public void testEvaluate() {
    final double aValue = 3.5;
    final double bValue = -7.5;

    checkFunctionResult(new Value[]{makeBooleanValue(true), makeFloatValue(aValue), makeFloatValue(bValue)}, aValue);
    checkFunctionResult(new Value[]{makeBooleanValue(false), makeFloatValue(aValue), makeFloatValue(bValue)}, bValue);

    // The branches are opposite infinities, so each condition must return exactly the matching
    // sign.
    checkFunctionResult(new Value[]{makeBooleanValue(true), makeFloatValue(Double.NEGATIVE_INFINITY),
            makeFloatValue(Double.POSITIVE_INFINITY)}, Double.NEGATIVE_INFINITY);
    checkFunctionResult(new Value[]{makeBooleanValue(false), makeFloatValue(Double.NEGATIVE_INFINITY),
            makeFloatValue(Double.POSITIVE_INFINITY)}, Double.POSITIVE_INFINITY);

    // A NaN in the branch that is not chosen must not affect the result.
    checkFunctionResult(new Value[]{makeBooleanValue(true), makeFloatValue(aValue), makeFloatValue(Double.NaN)}, aValue);
    // When the false branch holds NaN, that NaN is the expected result.
    checkFunctionResult(new Value[]{makeBooleanValue(false), makeFloatValue(aValue), makeFloatValue(Double.NaN)}, Double.NaN);
  }
}
