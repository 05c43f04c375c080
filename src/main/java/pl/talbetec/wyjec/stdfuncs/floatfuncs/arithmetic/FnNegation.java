/*
 * Implements the one-argument float function "-", returning its single float argument with the
 * sign flipped. It shares the name "-" with the two-argument subtraction function and differs only
 * in signature arity.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnNegation extends FloatFunction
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
    return "-";
  }
  
  @Override
  protected double execute()
  {
    // Unary minus flips the sign bit, so 0.0 becomes -0.0 and NaN stays NaN.
    return -getParameter(pValue);
  }
}
