/*
 * Gathers the six constant-parser test classes of this package into one JUnit suite so they run
 * together.
 */
package pl.talbetec.wyjec.stdconsts;

import junit.framework.Test;
import junit.framework.TestSuite;

/*
	JUnit suite implementation
 */

public final class AllTestsStdConsts extends TestSuite {
	/**
	 * A JUnit 3 runner finds this static suite() method by reflection. Each addTestSuite call adds
	 * every public test method of the named class.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite();

		suite.addTestSuite(pl.talbetec.wyjec.stdconsts.TestDateConstantsParser.class);
		suite.addTestSuite(pl.talbetec.wyjec.stdconsts.TestEmptyConstantsParser.class);
		suite.addTestSuite(pl.talbetec.wyjec.stdconsts.TestFloatConstantsParser.class);
		suite.addTestSuite(pl.talbetec.wyjec.stdconsts.TestIntegerConstantsParser.class);
		suite.addTestSuite(pl.talbetec.wyjec.stdconsts.TestStackedConstantsParser.class);
		suite.addTestSuite(pl.talbetec.wyjec.stdconsts.TestStandardConstantsParser.class);

		return suite;
	}
}
