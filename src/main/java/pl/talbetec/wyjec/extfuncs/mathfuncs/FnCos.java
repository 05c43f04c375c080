/*
 * Exposes Math.cos as a float function named cos. Its single float parameter is the angle, in
 * radians as Math.cos expects, and execute returns the cosine. The parameter and signature are
 * static, so every instance shares them.
 */
package pl.talbetec.wyjec.extfuncs.mathfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnCos extends FloatFunction {

    private static final FloatParameter pAngle = new FloatParameter();

    private static final FunctionSignature signature = new FunctionSignature(
            new Parameter[] {pAngle}, null);

    public FunctionSignature getSignature() {
        return signature;
    }

    public String getName() {
        return "cos";
    }

    protected double execute() {
        return Math.cos(getParameter(pAngle));
    }

}
