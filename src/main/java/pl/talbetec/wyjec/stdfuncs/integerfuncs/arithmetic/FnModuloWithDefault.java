/*
 * Computes an integer remainder, with a third parameter supplying the result for a zero divisor.
 * It shares the name "%" with the two-parameter remainder.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnModuloWithDefault extends IntegerFunction {
    private static final IntegerParameter pDivident = new IntegerParameter();
    private static final IntegerParameter pDivisor = new IntegerParameter();
    private static final IntegerParameter pDefaultResult = new IntegerParameter();
    private static final FunctionSignature signature =
            new FunctionSignature(new Parameter[] {pDivident, pDivisor, pDefaultResult}, null);


    @Override
    public FunctionSignature getSignature() {
        return signature;
    }

    @Override
    public String getName() {
        return "%";
    }

    @Override
    protected long execute() {
        // Testing the divisor first avoids the ArithmeticException that integer remainder throws
        // for zero; %(7, 0, 9) yields 9 and %(-7, 3, 9) yields -1.
        if (getParameter(pDivisor) != 0) {
            return getParameter(pDivident) % getParameter(pDivisor);
        } else {
            return getParameter(pDefaultResult);
        }
    }

}
