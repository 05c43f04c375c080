/*
 * Groups the cosine, sine and tangent tests with the MathFunctions.getFunctions check into one
 * JUnit suite, which the extension-function suite nests.
 */
package pl.talbetec.wyjec.extfuncs.mathfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

public final class AllTestsMathFuncs extends TestSuite {

	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTestSuite(TestFnCos.class);
		suite.addTestSuite(TestFnSin.class);
		suite.addTestSuite(TestFnTan.class);
		suite.addTestSuite(TestMathFunctions.class);

		return suite;
	}
}
