/*
 * Returns the smallest of one required floating-point value and any number of optional ones. It
 * scans the values left to right and keeps a running minimum.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.optparameters.FloatOptParameters;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnMin extends FloatFunction {
    private static final FloatParameter pValue = new FloatParameter();
    private static final FloatOptParameters pOptValues = new FloatOptParameters();
    private static final FunctionSignature signature =
            new FunctionSignature(new Parameter[] {pValue}, pOptValues);


    @Override
    public FunctionSignature getSignature() {
        return signature;
    }

    @Override
    public String getName() {
        return "min";
    }

    @Override
    protected double execute() {
        // The required value seeds the result, so with no optional values it is returned
        // unchanged.
        double minValue = getParameter(pValue);
        int optParametersCount = getOptParametersCount(pOptValues);

        for (int i = 0; i < optParametersCount; i++) {
            double currentValue = getParameter(pOptValues, i);
            // The NaN test makes NaN stick: once the running value is NaN, no later comparison is
            // true, so min(1, NaN, -5) returns NaN. The strict comparison keeps the earlier of two
            // equal values, so min(0.0, -0.0) returns 0.0.
            if (currentValue < minValue || Double.isNaN(currentValue)) {
                minValue = currentValue;
            }
        }
        return minValue;
    }

}
