/*
 * Returns one of two floating-point arguments, chosen by a boolean condition. execute reads the
 * condition first and then reads only the matching value parameter.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.selection;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnIf extends FloatFunction {
    private static final BooleanParameter pCondition = new BooleanParameter();
    private static final FloatParameter pValue1 = new FloatParameter();
    private static final FloatParameter pValue2 = new FloatParameter();
    /**
     * The signature is fixed at three parameters, in the order condition, value if true, value if
     * false, with no optional trailing values.
     */
    private static final FunctionSignature signature =
            new FunctionSignature(new Parameter[] {pCondition, pValue1, pValue2}, null, true);


    @Override
    public FunctionSignature getSignature() {
        return signature;
    }

    @Override
    public String getName() {
        return "if";
    }

    @Override
    protected double execute() {
        // A true condition gives the second argument, so if(true, 1.5, 2.5) yields 1.5 and
        // if(false, 1.5, 2.5) yields 2.5.
        if (getParameter(pCondition)) {
            return getParameter(pValue1);
        } else {
            return getParameter(pValue2);
        }
    }

}
