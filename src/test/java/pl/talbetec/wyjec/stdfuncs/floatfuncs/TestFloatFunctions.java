package pl.talbetec.wyjec.stdfuncs.floatfuncs;

import junit.framework.TestCase;

/*
 * Tests creation of the list of all standard float functions.
 * Functions tests are in the specified packages.
 */
public class TestFloatFunctions extends TestCase {

	/** checks if result list is not null */
	public void testNotNullResult() {
		// Only non-null is checked, so an empty list would still pass.
		assertNotNull(FloatFunctions.getFunctions());
	}

}
