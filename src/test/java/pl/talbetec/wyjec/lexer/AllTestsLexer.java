/*
 * Collects the lexer and token test classes into a single JUnit suite.
 */
package pl.talbetec.wyjec.lexer;

import junit.framework.Test;
import junit.framework.TestSuite;

public final class AllTestsLexer extends TestSuite {
	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTestSuite(TestLexer.class);
		suite.addTestSuite(TestToken.class);

		return suite;
	}
}
