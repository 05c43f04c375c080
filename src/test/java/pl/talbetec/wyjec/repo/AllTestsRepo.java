package pl.talbetec.wyjec.repo;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Builds the repository test suite from the two test classes.
 */
public final class AllTestsRepo extends TestSuite {

	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTestSuite(TestEncodedTypeList.class);
		suite.addTestSuite(TestFunctionsRepository.class);
		return suite;
	}

}
