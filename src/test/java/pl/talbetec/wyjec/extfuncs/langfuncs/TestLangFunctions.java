/*
 * Checks only that LangFunctions.getFunctions returns a non-null value.
 */
package pl.talbetec.wyjec.extfuncs.langfuncs;

import junit.framework.TestCase;

public class TestLangFunctions extends TestCase {
    public void testNotNullResult() {
        assertNotNull(LangFunctions.getFunctions());
    }
}
