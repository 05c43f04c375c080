/*
 * Multiplies one required integer by any number of optional integers. It starts from the required
 * value and multiplies in the optional ones in order.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnMultiplication extends IntegerFunction {
    private static final IntegerParameter pValue = new IntegerParameter();
    private static final IntegerOptParameters pOptValues = new IntegerOptParameters();
    private static final FunctionSignature signature =
            new FunctionSignature(new Parameter[] {pValue}, pOptValues);


    @Override
    public FunctionSignature getSignature() {
        return signature;
    }

    @Override
    public String getName() {
        return "*";
    }

    @Override
    protected long execute() {
        long mul = getParameter(pValue);
        int optParametersCount = getOptParametersCount(pOptValues);

        for (int i = 0; i < optParametersCount; i++) {
            // Overflow wraps silently, and once a zero factor appears the product stays zero; *(2,
            // 3, 4) gives 24 and *(5) gives 5.
            mul *= getParameter(pOptValues, i);
        }
        return mul;
    }

}
