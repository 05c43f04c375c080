/*
 * Picks one of the optional floating-point values by a zero-based integer index. When the index
 * falls outside the list, it returns the default value instead.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.optparameters.FloatOptParameters;
import pl.talbetec.wyjec.core.parameters.FloatParameter;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public final class FnSelect extends FloatFunction {
    private static final FloatParameter pDefaultValue = new FloatParameter();
    private static final IntegerParameter pSelector = new IntegerParameter();
    private static final FloatOptParameters pOptValues = new FloatOptParameters();
    /**
     * The parameters run default value, selector, then the candidates, so the default comes before
     * the index.
     */
    private static final FunctionSignature signature =
            new FunctionSignature(new Parameter[] {pDefaultValue, pSelector}, pOptValues, true);


    @Override
    public FunctionSignature getSignature() {
        return signature;
    }

    @Override
    public String getName() {
        return "select";
    }

    @Override
    protected double execute() {
        int selector = (int) getParameter(pSelector);
        // Valid indexes run from 0 to count minus one. select(9.0, 1, 4.0, 5.0, 6.0) returns 5.0,
        // while selector -1 or 3 returns 9.0, as does any selector when no candidates are given.
        if (selector >= 0 && selector < getOptParametersCount(pOptValues)) {
            return getParameter(pOptValues, selector);
        } else {
            return getParameter(pDefaultValue);
        }
    }

}
