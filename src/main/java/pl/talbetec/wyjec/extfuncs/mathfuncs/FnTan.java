/*
 * Exposes Math.tan as a float function named tan. Its single float parameter is the angle in
 * radians, and execute returns the tangent, which grows very large near odd multiples of pi/2.
 * Every instance shares the static signature.
 */
package pl.talbetec.wyjec.extfuncs.mathfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnTan extends FloatFunction {

    private static final FloatParameter pAngle = new FloatParameter();

    private static final FunctionSignature signature = new FunctionSignature(
            new Parameter[] {pAngle}, null);

    public FunctionSignature getSignature() {
        return signature;
    }

    public String getName() {
        return "tan";
    }

    protected double execute() {
        return Math.tan(getParameter(pAngle));
    }

}
