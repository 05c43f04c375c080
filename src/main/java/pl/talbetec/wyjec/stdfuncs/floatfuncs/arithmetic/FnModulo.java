/*
 * Implements the two-argument float function "%", the floating-point remainder of the first
 * argument divided by the second; the signature fixes the order as dividend then divisor, with
 * null for optional parameters.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnModulo extends FloatFunction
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
    return "%";
  }
  
  @Override
  protected double execute()
  {
    // Java's % on doubles truncates the quotient, so the result takes the dividend's sign: -7 % 3
    // gives -1.0, 7.5 % 2 gives 1.5, and a zero divisor gives NaN rather than throwing.
    return getParameter(pDivident) % getParameter(pDivisor);
  }
}
