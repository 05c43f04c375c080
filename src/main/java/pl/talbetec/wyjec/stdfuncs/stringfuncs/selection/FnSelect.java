/*
 * Implements the string "select" function, which picks one optional string argument by a
 * zero-based integer index and falls back to the default argument when the index is out of range.
 * The required parameters are the default value and the selector, in that order, followed by the
 * optional candidates.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.optparameters.StringOptParameters;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;

public final class FnSelect extends StringFunction
{
    private static final StringParameter pDefaultValue = new StringParameter();
    private static final IntegerParameter pSelector = new IntegerParameter();
    private static final StringOptParameters pOptValues = new StringOptParameters();
    private static final FunctionSignature signature = new FunctionSignature(new Parameter[]{pDefaultValue, pSelector},
                                                                             pOptValues, true);

    @Override
    public FunctionSignature getSignature()
    {
        return signature;
    }

    @Override
    public String getName()
    {
        return "select";
    }

    @Override
    protected void execute(RawString returnValue)
    {
        // The selector parameter is narrowed to int before it is used as an index into the
        // optional values.
        int selector = (int) getParameter(pSelector);

        // Any index below zero or at or past the number of optional values yields the default;
        // with three optional values, selectors 0 to 2 pick them while -1 or 3 gives the default,
        // and with none every selector gives the default.
        if (selector < 0 || selector >= getOptParametersCount(pOptValues))
            returnValue.append(getParameter(pDefaultValue));
        else
            returnValue.append(getParameter(pOptValues, selector));
    }
}
