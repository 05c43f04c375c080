/*
 * Implements the string "if" function, which appends one of two string arguments to the result
 * depending on a boolean first argument. The signature holds exactly three required parameters,
 * the condition and the two values, and declares no optional group.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;

public final class FnIf extends StringFunction
{
    private static final BooleanParameter pCondition = new BooleanParameter();
    private static final StringParameter pValue1 = new StringParameter();
    private static final StringParameter pValue2 = new StringParameter();
    /**
     * The null in the optional slot means no arguments are accepted beyond the three listed here.
     */
    private static final FunctionSignature signature = new FunctionSignature(new Parameter[]{pCondition, pValue1,
                                                                                            pValue2}, null, true);

    @Override
    public FunctionSignature getSignature()
    {
        return signature;
    }

    @Override
    public String getName()
    {
        return "if";
    }

    @Override
    protected void execute(RawString returnValue)
    {
        // Only the chosen branch's parameter is fetched: a true condition appends the second
        // argument, a false one the third, and the result is appended to returnValue rather than
        // replacing its contents.
        if (getParameter(pCondition))
            returnValue.append(getParameter(pValue1));
        else
            returnValue.append(getParameter(pValue2));
    }
}
