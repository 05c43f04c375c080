/*
 * Builds one JUnit 3 suite for the float functions. It registers the function-list test and then
 * each arithmetic, basic, relations and selection test class, in the order they are added. A
 * runner calls the static suite() method and runs what it returns.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs;

import junit.framework.Test;
import junit.framework.TestSuite;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.TestFnAbs;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.TestFnAddition;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.TestFnCeil;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.TestFnDivision;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.TestFnFloor;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.TestFnModulo;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.TestFnMultiplication;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.TestFnNegation;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.TestFnSubtraction;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.basic.TestFnFloat;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.basic.TestFnStr;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.TestFnEqual;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.TestFnGreater;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.TestFnGreaterOrEqual;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.TestFnLess;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.TestFnLessOrEqual;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.selection.TestFnIf;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.selection.TestFnMax;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.selection.TestFnMin;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.selection.TestFnSelect;

public final class AllTestsFloatFuncs extends TestSuite {

	/** All modules handling functions test classes */
	public static Test suite() {
		// A new suite is built on every call, so no state carries over between calls.
		final TestSuite testSuite = new TestSuite();

		// TestFloatFunctions is in this package, so it needs no import. It only asserts that
		// FloatFunctions.getFunctions() is not null, and behaviour is tested by the classes below.
		testSuite.addTestSuite(TestFloatFunctions.class);
		// arithmetic
		testSuite.addTestSuite(TestFnAbs.class);
		// addTestSuite collects each class's public test-prefixed methods, such as testEvaluate. A
		// new test class runs in this suite only if it is added here.
		testSuite.addTestSuite(TestFnAddition.class);
		testSuite.addTestSuite(TestFnCeil.class);
		testSuite.addTestSuite(TestFnDivision.class);
		testSuite.addTestSuite(TestFnFloor.class);
		testSuite.addTestSuite(TestFnModulo.class);
		testSuite.addTestSuite(TestFnMultiplication.class);
		testSuite.addTestSuite(TestFnNegation.class);
		testSuite.addTestSuite(TestFnSubtraction.class);
		// basic
		testSuite.addTestSuite(TestFnFloat.class);
		testSuite.addTestSuite(TestFnStr.class);
		// relations
		testSuite.addTestSuite(TestFnEqual.class);
		testSuite.addTestSuite(TestFnGreater.class);
		testSuite.addTestSuite(TestFnGreaterOrEqual.class);
		testSuite.addTestSuite(TestFnLess.class);
		testSuite.addTestSuite(TestFnLessOrEqual.class);
		// selection
		testSuite.addTestSuite(TestFnIf.class);
		// The imports resolve these names to floatfuncs.selection. The datefuncs.selection tests
		// share the same simple names, so the imports decide which ones run.
		testSuite.addTestSuite(TestFnMax.class);
		testSuite.addTestSuite(TestFnMin.class);
		testSuite.addTestSuite(TestFnSelect.class);

		return testSuite;
	}

}
