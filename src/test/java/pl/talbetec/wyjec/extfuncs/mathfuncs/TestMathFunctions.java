/*
 * Checks only that MathFunctions.getFunctions returns a non-null value.
 */
package pl.talbetec.wyjec.extfuncs.mathfuncs;

import junit.framework.TestCase;

public class TestMathFunctions extends TestCase {

	public void testNotNullResult() {
		assertNotNull(MathFunctions.getFunctions());
	}
}
