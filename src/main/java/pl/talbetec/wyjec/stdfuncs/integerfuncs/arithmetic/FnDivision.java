/*
 * Divides one integer parameter by another, returning a fixed result of zero instead of failing
 * when the divisor is zero.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnDivision extends IntegerFunction {
    /**
     * The package-visible result returned for a zero divisor.
     */
    static final long DEFAULT_RESULT = 0L;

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
        return "/";
    }

    @Override
    protected long execute() {
        if (getParameter(pDivisor) != 0) {
            // Java integer division truncates toward zero, so -7 / 2 is -3 and 7 / 2 is 3.
            return getParameter(pDivident) / getParameter(pDivisor);
        } else {
            return DEFAULT_RESULT;
        }
    }

}
