/*
 * Computes the integer absolute value of its single parameter with Math.abs.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnAbs extends IntegerFunction {
    private static final IntegerParameter pValue = new IntegerParameter();
    private static final FunctionSignature signature =
            new FunctionSignature(new Parameter[] {pValue}, null);


    @Override
    public FunctionSignature getSignature() {
        return signature;
    }

    @Override
    public String getName() {
        return "abs";
    }

    @Override
    protected long execute() {
        // Math.abs returns the most negative value of its argument type unchanged, because the
        // positive counterpart does not fit; abs(-5) is 5.
        return Math.abs(getParameter(pValue));
    }

}
