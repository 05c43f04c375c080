package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import junit.framework.TestCase;

/**
 * Tests the functionality of defined standard Boolean functions.
 */
public class TestBooleanFunctions extends TestCase {

    /**
     * Tests if {@link BooleanFunctions#getFunctions()} returns array of functions.
     */
    public void testNotNullResult() {
        // Only checks that an array is returned. Its length and contents are not verified.
        assertNotNull(BooleanFunctions.getFunctions());
    }

}
