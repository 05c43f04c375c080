/*
 * Implements the two-argument float function "-", subtracting the second float argument from the
 * first. The signature fixes the order as minuend then subtrahend, with null for optional
 * parameters, and shares its name with the one-argument negation.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnSubtraction extends FloatFunction
{
  private static final FloatParameter pMinuend = new FloatParameter();
  private static final FloatParameter pSubtrahend = new FloatParameter();
  
  private static final FunctionSignature signature =
    new FunctionSignature(new Parameter[] { pMinuend, pSubtrahend }, null);
  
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
    // Operand order matters: arguments 5 and 2 give 3.0, and 2 and 5 give -3.0. Infinity minus
    // Infinity gives NaN.
    return getParameter(pMinuend) - getParameter(pSubtrahend);
  }
}
