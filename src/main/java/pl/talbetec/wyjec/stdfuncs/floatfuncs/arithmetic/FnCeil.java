/*
 * Implements the one-argument float function "ceil", rounding its single float argument up to the
 * nearest whole number and keeping the result as a double; the signature has one required float
 * parameter and null for optional parameters.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnCeil extends FloatFunction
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
    return "ceil";
  }
  
  @Override
  protected double execute()
  {
    // Math.ceil(2.1) gives 3.0 and Math.ceil(-0.5) gives -0.0, and whole numbers, infinities and
    // NaN come back unchanged.
    return Math.ceil(getParameter(pValue));
  }
}
