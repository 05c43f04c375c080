/*
 * Implements the one-argument float function "floor", rounding its single float argument down to
 * the nearest whole number as a double; the signature has one required float parameter and null
 * for optional parameters.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnFloor extends FloatFunction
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
    return "floor";
  }
  
  @Override
  protected double execute()
  {
    // Math.floor(2.9) gives 2.0 and Math.floor(-2.5) gives -3.0, not -2.0, because rounding is
    // toward negative infinity.
    return Math.floor(getParameter(pValue));
  }
}
