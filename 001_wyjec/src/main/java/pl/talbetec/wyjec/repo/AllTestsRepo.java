package pl.talbetec.wyjec.repo;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Builds the repository test suite from the two test classes, each looked up by name.
 */
public final class AllTestsRepo extends TestSuite {

	// REVIEW: To nie jest najlepszy sposób zdefiniowania testsuite'a.
	// Trzeba przepisać zgodnie ze wzorcem.

	public static Test suite() {
		TestSuite suite = new TestSuite();
		// Each test class is looked up only on first use and then reused from the static field.
		suite.addTestSuite(
			testEncodedTypeListClass == null
				? (testEncodedTypeListClass = loadClass("pl.talbetec.wyjec.repo.TestEncodedTypeList"))
				: testEncodedTypeListClass);
		suite.addTestSuite(
			testFunctionsRepositoryClass == null
				? (testFunctionsRepositoryClass = loadClass("pl.talbetec.wyjec.repo.TestFunctionsRepository"))
				: testFunctionsRepositoryClass);
		return suite;
	}

	static Class testEncodedTypeListClass;
	static Class testFunctionsRepositoryClass;

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// An error is thrown instead of the checked exception, so suite() needs no throws
			// clause.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
