/*
 * Checks that FnIf takes a Boolean condition followed by two integers and returns the second
 * parameter when the condition is true and the third when it is false.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.selection;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

/** Unit tests for {@link FnIf}. */
public final class TestFnIf extends BaseTestIntegerFunction {

    public TestFnIf() {
        super(new FnIf());
    }

    public void testEvaluate() {
        final int aValue = 3;
        final int bValue = 5;

        checkFunctionResult(new Value[] {
            makeBooleanValue(true),
            makeIntegerValue(aValue),
            makeIntegerValue(bValue)
        }, aValue);

        // A false condition must yield the third parameter, 5.
        checkFunctionResult(new Value[] {
            makeBooleanValue(false),
            makeIntegerValue(aValue),
            makeIntegerValue(bValue)
        }, bValue);
    }
}
