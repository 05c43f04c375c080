/*
 * Builds one JUnit suite for the extension functions by nesting the language-function and
 * math-function suites, so both run from one entry point.
 */
package pl.talbetec.wyjec.extfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

import pl.talbetec.wyjec.extfuncs.langfuncs.AllTestsLangFuncs;
import pl.talbetec.wyjec.extfuncs.mathfuncs.AllTestsMathFuncs;

public final class AllTestsExtFuncs extends TestSuite {

	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(AllTestsLangFuncs.suite());
		suite.addTest(AllTestsMathFuncs.suite());

		return suite;
	}

}
