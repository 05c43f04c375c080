package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.BaseTestFunction;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Baza klasy odpowiedzialnej za testy automatyczne dla funkcji zwracających
 * typ logiczny.
 */
public abstract class BaseTestBooleanFunction extends BaseTestFunction {

    /**
     * Funkcja testowana.
     */
    private final BooleanFunction function;

    /**
     * Konstruktor.
     * @param function funkcja testowana
     */
    protected BaseTestBooleanFunction(final BooleanFunction function) {
        this.function = function;
    }

    /**
     * getFunction is final, so every subclass tests exactly the function it passed to the
     * constructor.
     */
    @Override
    protected final Function getFunction() {
        return function;
    }

    /**
     * Test sprawdzający, czy funkcja ma poprawny typ zwracany.
     */
    public void testReturnType() {
        // Types are compared by identity, so Type.BOOLEAN must be one shared instance.
        assertSame(function.getResultType(), Type.BOOLEAN);
    }

    /**
     * Metoda, którą należy wywołać aby wykonać testowaną funkcję dla
     * podanych parametrów.
     * @param params zestaw parametrów
     * @return wynik funkcji
     */
    protected final boolean evaluateFunction(final Value[] params) {
        // The result is read as a boolean. testReturnType is what checks that the declared result
        // type matches.
        return rawEvaluateFunction(params).getBoolean();
    }

    /**
     * Test sprawdzający wynik funkcji dla podanych parametrów.
     * @param params parametry
     * @param expResult oczekiwana wartość zwracana przez funkcję
     */
    protected final void checkFunctionResult(final Value[] params, final boolean expResult) {
        assertEquals(evaluateFunction(params), expResult);
    }

    /**
     * Test sprawdzający wynik funkcji dla podanych parametrów, przy czym
     * oczekiwany wynik od razu zakłada się jako true.
     * Skrót dla checkFunctionResult(Value[], true)
     * @param params parametry
     */
    protected final void checkFunctionResultTrue(final Value[] params) {
        // Shortcut that keeps boolean tests to one call per case with no literal true or false
        // argument.
        checkFunctionResult(params, true);
    }

    /**
     * Test sprawdzający wynik funkcji dla podanych parametrów, przy czym
     * oczekiwany wynik od razu zakłada się jako false.
     * Skrót dla checkFunctionResult(Value[], false)
     * @param params parametry
     */
    protected final void checkFunctionResultFalse(final Value[] params) {
        checkFunctionResult(params, false);
    }
}
