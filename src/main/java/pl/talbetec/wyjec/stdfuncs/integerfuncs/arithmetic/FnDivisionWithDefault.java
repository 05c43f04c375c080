/*
 * Divides one integer by another, taking three parameters: dividend, divisor, and the value to
 * return when the divisor is zero. It shares the name "/" with the two-parameter division.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnDivisionWithDefault extends IntegerFunction {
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
        return "/";
    }

    @Override
    protected long execute() {
        // The divisor is checked before dividing because integer division by zero throws
        // ArithmeticException; /(7, 0, 9) yields 9 and /(7, 2, 9) yields 3.
        if (getParameter(pDivisor) != 0) {
            return getParameter(pDivident) / getParameter(pDivisor);
        } else {
            return getParameter(pDefaultResult);
        }
    }

}
