/*
 * Checks FnSubtraction with two integer arguments, the first minus the second. It includes results
 * that wrap past either end of the long range: MIN_VALUE minus 1 gives MAX_VALUE, and MAX_VALUE
 * minus -1 gives MIN_VALUE.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestIntegerFunction;

public final class TestFnSubtraction extends BaseTestIntegerFunction {
    public TestFnSubtraction() {
        super(new FnSubtraction());
    }

    public void testEvaluate() {
        long aValue = 123L;
        long bValue = -456L;

        checkFunctionResult(new Value[] {makeIntegerValue(aValue), makeIntegerValue(aValue)}, 0L);
        // 0 - (-456) = 456, which shows the second operand's sign is handled.
        checkFunctionResult(new Value[] {makeIntegerValue(0L), makeIntegerValue(bValue)}, -bValue);
        // Swapping the operands gives -456 - 123 = -579, so their order matters.
        checkFunctionResult(new Value[] {makeIntegerValue(bValue), makeIntegerValue(aValue)}, bValue - aValue);
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MAX_VALUE), makeIntegerValue(aValue)},
            Long.MAX_VALUE - aValue);

        //negative minus positive, overflow
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MIN_VALUE), makeIntegerValue(1L)}, Long.MAX_VALUE);

        //positive minus negative, overflow
        checkFunctionResult(new Value[] {makeIntegerValue(Long.MAX_VALUE), makeIntegerValue(-1L)}, Long.MIN_VALUE);
    }
}
