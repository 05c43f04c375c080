/*
 * Implements the string "=" function, which yields true only when every optional string argument
 * equals the first, required one. The signature is built once in a static field and shared by all
 * instances: one required string followed by a group of optional strings.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.relations;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.StringOptParameters;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnEqual extends BooleanFunction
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
        return "=";
    }

    @Override
    protected boolean execute()
    {
        ReadableRawString val1 = getParameter(pValue);
        int count = getOptParametersCount(pOptValues);

        for (int i = 0; i < count; i++)
        {
            // Each optional value is compared with the first value rather than with its neighbour,
            // which gives the same answer for equality; the first mismatch returns false at once,
            // and with no optional values the loop is skipped and true is returned.
            if (!getParameter(pOptValues, i).equals(val1))
                return false;
        }

        return true;
    }
}
