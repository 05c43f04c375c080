package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.BaseTestFunction;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Baza klasy odpowiedzialnej za testy automatyczne dla funkcji zwracających
 * typ całkowity.
 */
public abstract class BaseTestIntegerFunction extends BaseTestFunction {

    /**
     * Funkcja testowana.
     */
    private final IntegerFunction function;

    /**
     * Konstruktor.
     * @param function funkcja testowana
     */
    protected BaseTestIntegerFunction(final IntegerFunction function) {
        this.function = function;
    }

    @Override
    protected final Function getFunction() {
        return function;
    }

    /**
     * Test sprawdzający, czy funkcja ma poprawny typ zwracany.
     */
    public void testReturnType() {
        // Types are compared by identity, so Type.INTEGER must be one shared instance.
        assertSame(function.getResultType(), Type.INTEGER);
    }

    /**
     * Metoda, którą należy wywołać aby wykonać testowaną funkcję dla
     * podanych parametrów.
     * @param params zestaw parametrów
     * @return wynik funkcji
     */
    protected final long evaluateFunction(final Value[] params) {
        // Integer results are read as long, so expected values cover the full 64-bit range.
        return rawEvaluateFunction(params).getInteger();
    }

    /**
     * Test sprawdzający wynik funkcji dla podanych parametrów.
     * @param params parametry
     * @param expResult oczekiwana wartość zwracana przez funkcję
     */
    protected final void checkFunctionResult(final Value[] params, final long expResult) {
        // Exact equality on long values.
        assertEquals(evaluateFunction(params), expResult);
    }

}
