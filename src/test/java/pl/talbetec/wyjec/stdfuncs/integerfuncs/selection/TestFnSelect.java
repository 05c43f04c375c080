/*
 * Checks FnSelect, whose first parameter is a default and whose second is a zero-based index into
 * the parameters after it. An index inside that range returns the chosen parameter; a negative
 * index, or one at or past the count of choices, returns the default. For example, index 2 over
 * choices 12 and -345678901234 returns the default 54321, while adding 56 makes it return 56.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

/** Unit tests for {@link FnSelect}. */
public final class TestFnSelect extends BaseTestIntegerFunction {

    public TestFnSelect() {
        super(new FnSelect());
    }

    public void testEvaluate() {
        long aValue = 54321L;
        long bValue = 12L;
        long cValue = -345678901234L;
        long dValue = 56L;

        // With no choices, even index 0 is out of range and yields the default.
        checkFunctionResult(new Value[] { makeIntegerValue(aValue), makeIntegerValue(0) }, aValue);

        checkFunctionResult(new Value[] { makeIntegerValue(aValue), makeIntegerValue(-2) }, aValue);

        checkFunctionResult(new Value[] { makeIntegerValue(aValue), makeIntegerValue(3) }, aValue);

        checkFunctionResult(new Value[] { makeIntegerValue(aValue), makeIntegerValue(-2), makeIntegerValue(bValue),
                makeIntegerValue(cValue) }, aValue);

        checkFunctionResult(new Value[] { makeIntegerValue(aValue), makeIntegerValue(2), makeIntegerValue(bValue),
                makeIntegerValue(cValue) }, aValue);

        checkFunctionResult(new Value[] { makeIntegerValue(aValue), makeIntegerValue(2), makeIntegerValue(bValue),
                makeIntegerValue(cValue), makeIntegerValue(dValue) }, dValue);

        Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];
        params[0] = makeIntegerValue(aValue);
        // With N parameters there are N - 2 choices, so N - 3 is the index of the last one.
        params[1] = makeIntegerValue(DEFAULT_PARAMS_SOFT_LIMIT - 2 - 1); // total params count - 2 - 1 => index of last

        // fill with dummy values
        Arrays.fill(params, 2, params.length, makeIntegerValue(bValue));

        params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeIntegerValue(cValue); // set last
        checkFunctionResult(params, cValue);
    }
}
