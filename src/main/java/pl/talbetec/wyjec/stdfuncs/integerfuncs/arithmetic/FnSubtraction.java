/*
 * Subtracts the second integer parameter from the first. It takes exactly two parameters with no
 * optional ones, which sets it apart from the one-parameter negation also named "-".
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnSubtraction extends IntegerFunction {
    private static final IntegerParameter pMinuend = new IntegerParameter();
    private static final IntegerParameter pSubtrahend = new IntegerParameter();
    private static final FunctionSignature signature =
            new FunctionSignature(new Parameter[] {pMinuend, pSubtrahend}, null);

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
        // Overflow wraps without an exception; -(10, 4) gives 6 and -(4, 10) gives -6.
        return getParameter(pMinuend) - getParameter(pSubtrahend);
    }

}
