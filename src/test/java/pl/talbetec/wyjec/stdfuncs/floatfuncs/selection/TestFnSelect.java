/*
 * Checks the float select function. The arguments are a default value, an integer index, and then
 * any number of candidate values. The index counts candidates from zero. A negative index, or one
 * past the last candidate, returns the default. For example, with index 2 the candidates b and c
 * give the default a, while b, c and d give d.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestFloatFunction;

/**
 * Unit test.
 */
public final class TestFnSelect extends BaseTestFloatFunction {
  public TestFnSelect() {
    super(new FnSelect());
  }

  public void testEvaluate() {
    final double aValue = 2345e+21;
    final double bValue = -0.756;
    final double cValue = 7.5;
    final double dValue = -2.;

    Value[] params;

    /* Only first values. */
    checkFunctionResult(new Value[]{makeFloatValue(aValue), makeIntegerValue(0L)}, aValue);

    // A negative index with no candidates falls back to the default.
    checkFunctionResult(new Value[]{makeFloatValue(aValue), makeIntegerValue(-2L)}, aValue);
    // The index is past the end because there are no candidates at all.
    checkFunctionResult(new Value[]{makeFloatValue(aValue), makeIntegerValue(3L)}, aValue);

    /* Tests with more values. */
    checkFunctionResult(new Value[]{makeFloatValue(aValue), makeIntegerValue(-2L), makeFloatValue(bValue),
        makeFloatValue(cValue)}, aValue);
    // The candidates occupy indexes 0 and 1, so index 2 is out of range and the default is
    // returned.
    checkFunctionResult(new Value[]{makeFloatValue(aValue), makeIntegerValue(2L), makeFloatValue(bValue),
        makeFloatValue(cValue)}, aValue);
    checkFunctionResult(new Value[]{makeFloatValue(aValue), makeIntegerValue(2L), makeFloatValue(bValue),
        makeFloatValue(cValue), makeFloatValue(dValue)}, dValue);

    // Index 2 lands on a NaN candidate, and that NaN is returned as the result.
    checkFunctionResult(new Value[]{makeFloatValue(aValue), makeIntegerValue(2L), makeFloatValue(bValue),
        makeFloatValue(cValue), makeFloatValue(Double.NaN), makeFloatValue(dValue)}, Double.NaN);

    /* Now, we'll test for lots of parameters. */
    params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
    params[0] = makeFloatValue(aValue);
    // Candidates start at array slot 2, so the last slot, DEFAULT_PARAMS_SOFT_LIMIT - 1, has
    // candidate index DEFAULT_PARAMS_SOFT_LIMIT - 3.
    params[1] = makeIntegerValue(DEFAULT_PARAMS_SOFT_LIMIT - 2 - 1);
    Arrays.fill(params, 2, params.length, makeFloatValue(bValue));
    params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeFloatValue(cValue);
    // Only the last candidate differs from the filler, so the result shows the index reached the
    // final slot.
    checkFunctionResult(params, cValue);

    /* Tests for INVALID values. */

    /* Invalid index. */
    checkFunctionResult(new Value[]{makeFloatValue(Double.NaN), makeIntegerValue(5L),
        makeFloatValue(bValue)}, Double.NaN);

    // Index 0 picks the first candidate even when it is NaN, so the default is not used.
    checkFunctionResult(new Value[]{makeFloatValue(aValue), makeIntegerValue(0L),
        makeFloatValue(Double.NaN)}, Double.NaN);
  }
}
