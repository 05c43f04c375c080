/*
 * Gathers the English plural, Polish plural and LangFunctions tests into one JUnit suite, which
 * the extension-function suite nests.
 */
package pl.talbetec.wyjec.extfuncs.langfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;

public final class AllTestsLangFuncs extends TestSuite {

	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTestSuite(TestFnPluralEN.class);
		suite.addTestSuite(TestFnPluralPL.class);
		suite.addTestSuite(TestLangFunctions.class);

		return suite;
	}
}
