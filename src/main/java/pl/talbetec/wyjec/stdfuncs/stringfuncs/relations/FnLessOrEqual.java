/*
 * Implements the string "<=" function, true only when the arguments never decrease from left to
 * right, each one comparing less than or equal to the next. The required first string starts the
 * chain and each optional string is compared with the one before it; with no optional strings the
 * result is true.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.relations;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.StringOptParameters;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnLessOrEqual extends BooleanFunction
{
    private static final StringParameter pValue = new StringParameter();
    private static final StringOptParameters pOptValues = new StringOptParameters();
    private static final FunctionSignature signature = new FunctionSignature(new Parameter[]{pValue}, pOptValues);

    @Override
    public FunctionSignature getSignature()
    {
        return signature;
    }

    @Override
    public String getName()
    {
        return "<=";
    }

    @Override
    protected boolean execute()
    {
        ReadableRawString val1 = getParameter(pValue);
        int count = getOptParametersCount(pOptValues);

        for (int i = 0; i < count; i++)
        {
            ReadableRawString val2 = getParameter(pOptValues, i);

            // Only a strictly greater left value fails, so equal neighbours pass; arguments x, x,
            // x give true.
            if (val1.compareTo(val2) > 0)
                return false;

            // Advances the chain so the comparison stays pairwise rather than always against the
            // first argument.
            val1 = val2;
        }

        return true;
    }
}
