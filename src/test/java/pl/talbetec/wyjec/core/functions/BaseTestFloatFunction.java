package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.BaseTestFunction;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Baza klasy odpowiedzialnej za testy automatyczne dla funkcji zwracających
 * typ zmiennoprzecinkowy.
 */
public abstract class BaseTestFloatFunction extends BaseTestFunction {

    /**
     * Funkcja testowana.
     */
    private final FloatFunction function;

    /**
     * Konstruktor.
     * @param function funkcja testowana
     */
    protected BaseTestFloatFunction(final FloatFunction function) {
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
        assertSame(function.getResultType(), Type.FLOAT);
    }

    /**
     * Metoda, którą należy wywołać aby wykonać testowaną funkcję dla
     * podanych parametrów.
     * @param params zestaw parametrów
     * @return wynik funkcji
     */
    protected final double evaluateFunction(final Value[] params) {
        return rawEvaluateFunction(params).getFloat();
    }

    /**
     * Test sprawdzający wynik funkcji dla podanych parametrów.
     * @param params parametry
     * @param expResult oczekiwana wartość zwracana przez funkcję
     */
    protected final void checkFunctionResult(final Value[] params, final double expResult) {
        double result = evaluateFunction(params);
        // NaN never equals itself, so an expected NaN is checked with isNaN rather than
        // assertEquals.
        if (Double.isNaN(expResult)) {
            assertTrue(Double.isNaN(result));
        } else {
            // Zero tolerance requires an exact match. For example, 0.1 + 0.2 gives
            // 0.30000000000000004 and would fail against 0.3.
            assertEquals(result, expResult, 0.);
        }
    }
    
    /**
     * Test sprawdzający wynik funkcji dla podanych parametrów.
     * @param params parametry
     * @param expResult oczekiwana wartość zwracana przez funkcję
     * @param maxDiff maksymalnia odchyłka, przy której expResult traktowane
     *      jest jako równe rzeczywistemu wynikowi
     */
    protected final void checkFunctionResult(final Value[] params, final double expResult,
            final double maxDiff) {
        double result = evaluateFunction(params);
        if (Double.isNaN(expResult)) {
            assertTrue(Double.isNaN(result));
        } else {
            // The tolerance is inclusive. With expResult 1.0 and maxDiff 0.01, any result from
            // 0.99 to 1.01 passes.
            assertEquals(result, expResult, maxDiff);
        }
    }
}
