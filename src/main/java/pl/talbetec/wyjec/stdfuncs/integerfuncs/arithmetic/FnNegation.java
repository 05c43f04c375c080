/*
 * Applies unary minus, returning the negation of its single integer parameter. It shares the name
 * "-" with two-parameter subtraction.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnNegation extends IntegerFunction {
    private static final IntegerParameter pValue = new IntegerParameter();
    private static final FunctionSignature signature =
            new FunctionSignature(new Parameter[] {pValue}, null);


    @Override
    public FunctionSignature getSignature() {
        return signature;
    }

    @Override
    public String getName() {
        return "-";
    }

    @Override
    protected long execute() {
        // Negating the most negative value of the type overflows back to that same value; -(5)
        // gives -5.
        return -getParameter(pValue);
    }

}
