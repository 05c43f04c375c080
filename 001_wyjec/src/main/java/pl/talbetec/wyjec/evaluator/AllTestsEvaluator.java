package pl.talbetec.wyjec.evaluator;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Suite that gathers the evaluator tests.
 */
public final class AllTestsEvaluator extends TestSuite {

    /**
     * Testy automatyczne ewaluatora.
     * @return zbiór testów automatycznych.
     */
    public static Test suite() {
        final TestSuite suite = new TestSuite();
        // The class is looked up by name once and cached in testEvaluatorClass. Later calls reuse
        // it.
        suite.addTestSuite(testEvaluatorClass == null
                ? (testEvaluatorClass = classForName(
                "pl.talbetec.wyjec.evaluator.TestEvaluator")) : testEvaluatorClass);
        return suite;
    }

    /**
     * Zapamiętana klasa testów ewaluatora.
     */
    static Class testEvaluatorClass;

    /**
     * Ładuje klasę o podanej nazwie.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error, so suite() needs no checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
