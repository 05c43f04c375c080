/*
 * Sums one required integer and any number of optional integers into a long. The total is seeded
 * with the required value, and the optional values are added in order.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnAddition extends IntegerFunction {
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
        return "+";
    }

    @Override
    protected long execute() {
        long sum = getParameter(pValue);
        int optParametersCount = getOptParametersCount(pOptValues);

        for (int i = 0; i < optParametersCount; i++) {
            // Java addition wraps on overflow without an exception, so a sum of large values can
            // turn negative; +(3, 4, 5) gives 12 and +(3) gives 3.
            sum += getParameter(pOptValues, i);
        }
        return sum;
    }

}
