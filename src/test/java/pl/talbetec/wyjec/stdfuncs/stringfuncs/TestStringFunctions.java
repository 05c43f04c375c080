/*
 * Checks, as a JUnit 3 test case, that StringFunctions.getFunctions returns a non-null value.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs;

import junit.framework.TestCase;

public class TestStringFunctions extends TestCase {
    public void testNotNullResult() {
        assertNotNull(StringFunctions.getFunctions());
    }
}
