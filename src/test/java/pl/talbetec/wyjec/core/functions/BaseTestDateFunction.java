package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.BaseTestFunction;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Baza klasy odpowiedzialnej za testy automatyczne dla funkcji zwracających
 * typ datowy.
 */
public abstract class BaseTestDateFunction extends BaseTestFunction {

    /**
     * Funkcja testowana.
     */
    private final DateFunction function;

    /**
     * Konstruktor.
     * @param function funkcja testowana
     */
    protected BaseTestDateFunction(final DateFunction function) {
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
        // Types are compared by identity, so Type.DATE must be one shared instance.
        assertSame(function.getResultType(), Type.DATE);
    }

    /**
     * Metoda, którą należy wywołać aby wykonać testowaną funkcję dla
     * podanych parametrów.
     * @param params zestaw parametrów
     * @return wynik funkcji
     */
    protected final long evaluateFunction(final Value[] params) {
        // Dates are compared as the long returned by getDate, so expected values must use the same
        // long encoding.
        return rawEvaluateFunction(params).getDate();
    }

    /**
     * Test sprawdzający wynik funkcji dla podanych parametrów.
     * @param params parametry
     * @param expResult oczekiwana wartość zwracana przez funkcję
     */
    protected final void checkFunctionResult(final Value[] params, final long expResult) {
        // Exact equality with no tolerance, unlike the float variant.
        assertEquals(evaluateFunction(params), expResult);
    }
}
