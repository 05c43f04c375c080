/*
 * Pairs each type with the input at the same index and expects ValueParser.parseValue to reject it
 * with InvalidValueFormatException. The message must name the type and quote the input.
 */
package pl.talbetec.wyjec.cli;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Console answers that don't fit the result type of a simulated function.
 */
public final class TestValueParser extends TestCase {

    public void testInvalidValues() {
        Type[] types = {Type.BOOLEAN, Type.INTEGER, Type.FLOAT, Type.DATE};
        String[] values = {"True", "12 ", "1,5", "2008-01-02 10:00:00"};
        for (int i = 0; i < types.length; i++) {
            try {
                // A zero-length string buffer is enough because no case uses the string type.
                ValueParser.parseValue(new Value(0), values[i], types[i]);
                // The failure message is the input that was wrongly accepted.
                fail(values[i]);
            } catch (ValueParser.InvalidValueFormatException e) {
                assertEquals("Invalid value for type " + types[i].getName() + ": \"" + values[i]
                        + "\"", e.getMessage());
            }
        }
    }
}
