package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.BaseTestFunction;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.RawString;

/**
 * Baza klasy odpowiedzialnej za testy automatyczne dla funkcji zwracających
 * typ napisowy o zmiennej długości.
 */
public abstract class BaseTestStringFunction extends BaseTestFunction {

    /**
     * Funkcja testowana.
     */
    private final StringFunction function;

    /**
     * Konstruktor.
     * @param function funkcja testowana
     */
    protected BaseTestStringFunction(final StringFunction function) {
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
        assertSame(function.getResultType(), Type.STRING);
    }

    /**
     * Metoda, którą należy wywołać aby wykonać testowaną funkcję dla
     * podanych parametrów.
     * @param params zestaw parametrów
     * @return wynik funkcji
     */
    protected final String evaluateFunction(final Value[] params) {
        // Converted to String so assertEquals compares the text rather than the buffer object.
        return rawEvaluateFunction(params).getString().toString();
    }

    /**
     * Test sprawdzający wynik funkcji dla podanych parametrów.
     * @param params parametry
     * @param expResult oczekiwana wartość zwracana przez funkcję
     */
    protected final void checkFunctionResult(final Value[] params, final String expResult) {
        assertEquals(evaluateFunction(params), expResult);
    }

    /**
     * Test sprawdzający wynik funkcji dla podanych parametrów. Długość bufora
     * dla wyniku jest zmieniana by sprawdzić zachowanie funkcji
     * przy zbyt małym i wystarczającym buforze.
     * @param params parametry
     * @param expResult oczekiwana wartość zwracana przez funkcję
     */
    protected final void checkFunctionResultVarSizes(final Value[] params,
            final String expResult) {
        // Saved so the buffer length set by the test class is restored once the checks pass.
        final int oldStringLength = getResultStringLength();
        // A zero-length buffer can only be too small when the expected result is non-empty.
        if (expResult.length() > 0) {
            setResultStringLength(0);
            checkFunctionEvaluationOverflow(params);
        }
        // For "abc", sizes 0 and 2 must overflow while 3 and 4 must yield "abc". The guard avoids
        // repeating size 0 when the length is 1.
        if (expResult.length() > 1) {
            setResultStringLength(expResult.length() - 1);
            checkFunctionEvaluationOverflow(params);
        }
        setResultStringLength(expResult.length());
        assertEquals(evaluateFunction(params), expResult);
        // One spare character must not change the result.
        setResultStringLength(expResult.length() + 1);
        assertEquals(evaluateFunction(params), expResult);

        // Only reached when every check passes. A failing check leaves the changed length in
        // place.
        setResultStringLength(oldStringLength);
    }

    /**
     * Sprawdza czy w obecnej postaci wykonanie funkcji doprowadzi do
     * przepełnienia bufora napisowego.
     * @param params parametry
     */
    protected final void checkFunctionEvaluationOverflow(final Value[] params) {
        try {
            evaluateFunction(params);
            // Reached only when no overflow was thrown. Any other exception propagates out of the
            // test.
            fail();
        } catch (RawString.RawStringOverflowException e) {
            // wyjątek pozytywny
        }
    }
}
