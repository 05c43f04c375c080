/*
 * Implements the two-argument float function "/", dividing the first float argument by the second;
 * the signature fixes the order as dividend then divisor, with null for optional parameters.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnDivision extends FloatFunction
{
  private static final FloatParameter pDivident = new FloatParameter();
  private static final FloatParameter pDivisor = new FloatParameter();
  
  private static final FunctionSignature signature =
    new FunctionSignature(new Parameter[] { pDivident, pDivisor }, null);
  
  @Override
  public FunctionSignature getSignature()
  {
    return signature;
  }

  @Override
  public String getName()
  {
    return "/";
  }
  
  @Override
  protected double execute()
  {
    // This is IEEE double division, so a zero divisor does not throw: 1 / 0 gives Infinity, -1 / 0
    // gives -Infinity and 0 / 0 gives NaN.
    return getParameter(pDivident) / getParameter(pDivisor);
  }
}
