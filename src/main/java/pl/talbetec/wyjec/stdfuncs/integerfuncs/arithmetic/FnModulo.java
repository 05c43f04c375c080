/*
 * Computes the integer remainder of dividend by divisor, returning zero instead of failing when
 * the divisor is zero.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnModulo extends IntegerFunction {
    /**
     * Declared as int and widened to long when returned.
     */
    static final int DEFAULT_RESULT = 0;

    private static final IntegerParameter pDivident = new IntegerParameter();
    private static final IntegerParameter pDivisor = new IntegerParameter();
    private static final FunctionSignature signature =
            new FunctionSignature(new Parameter[] {pDivident, pDivisor}, null);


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
        if (getParameter(pDivisor) != 0) {
            // The remainder takes the sign of the dividend: -7 % 3 is -1 and 7 % -3 is 1.
            return getParameter(pDivident) % getParameter(pDivisor);
        } else {
            return DEFAULT_RESULT;
        }
    }

}
