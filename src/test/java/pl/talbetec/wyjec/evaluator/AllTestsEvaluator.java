/*
 * Gathers the evaluator's automated tests into one JUnit suite, which currently holds only the
 * TestEvaluator test case class.
 */
package pl.talbetec.wyjec.evaluator;

import junit.framework.Test;
import junit.framework.TestSuite;

public final class AllTestsEvaluator extends TestSuite {

    /**
     * Testy automatyczne ewaluatora.
     * @return zbiór testów automatycznych.
     */
    public static Test suite() {
        final TestSuite suite = new TestSuite();
        suite.addTestSuite(TestEvaluator.class);
        return suite;
    }
}
