/*
 * Implements the zero-argument "lcurly" function, which appends a single left curly brace to the
 * result.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.utils.RawString;

public final class FnLCurly extends StringFunction
{
    /**
     * Shared signature with no required parameters and no optional group, so any argument is
     * rejected by the signature.
     */
    private static final FunctionSignature signature = new FunctionSignature(new Parameter[0], null);

    @Override
    public FunctionSignature getSignature()
    {
        return signature;
    }

    @Override
    public String getName()
    {
        return "lcurly";
    }

    @Override
    protected void execute(RawString returnValue)
    {
        returnValue.append('{');
    }

}
