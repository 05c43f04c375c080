/*
 * Implements the string "min" function: it scans the required string and every optional string and
 * appends the one that compares smallest to the result. With no optional strings the required
 * value itself is appended.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.optparameters.StringOptParameters;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnMin extends StringFunction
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
        return "min";
    }

    @Override
    protected void execute(RawString returnValue)
    {
        // The required argument seeds the running minimum, so there is always a candidate even
        // when the optional group is empty.
        ReadableRawString min = getParameter(pValue);
        int count = getOptParametersCount(pOptValues);

        for (int i = 0; i < count; i++)
        {
            ReadableRawString temp = getParameter(pOptValues, i);

            // The strict comparison keeps the earliest of several equal minima; for values x, y, y
            // with y smallest, the first y stays the winner.
            if (temp.compareTo(min) < 0)
                min = temp;
        }

        // The winner is appended to returnValue, so any existing contents are kept ahead of it.
        returnValue.append(min);
    }
}
