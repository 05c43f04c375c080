/*
 * Implements the one-argument float function "abs", which returns the magnitude of its single
 * float argument; the static signature declares one required float parameter and passes null for
 * the optional group.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnAbs extends FloatFunction
{
  private static final FloatParameter pValue = new FloatParameter();
  
  private static final FunctionSignature signature =
    new FunctionSignature(new Parameter[] { pValue }, null);
  
  @Override
  public FunctionSignature getSignature()
  {
    return signature;
  }

  @Override
  public String getName()
  {
    return "abs";
  }
  
  @Override
  protected double execute()
  {
    // Math.abs clears the sign bit, so -0.0 gives 0.0 and -2.5 gives 2.5, while NaN stays NaN.
    return Math.abs(getParameter(pValue));
  }
}
