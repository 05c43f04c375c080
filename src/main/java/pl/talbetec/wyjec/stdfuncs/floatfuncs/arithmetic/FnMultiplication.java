/*
 * Implements the float function "*", multiplying one required float argument by any number of
 * optional float arguments, left to right; the static parameter objects serve both as signature
 * entries and as handles passed to getParameter.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.optparameters.FloatOptParameters;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnMultiplication extends FloatFunction
{
  private static final FloatParameter pValue = new FloatParameter();
  private static final FloatOptParameters pOptValues = new FloatOptParameters();
  
  private static final FunctionSignature signature =
    new FunctionSignature(new Parameter[] { pValue }, pOptValues);
  
  @Override
  public FunctionSignature getSignature()
  {
    return signature;
  }

  @Override
  public String getName()
  {
    return "*";
  }
  
  @Override
  protected double execute()
  {
    // The required argument seeds the product, so with no optional values it is returned
    // unchanged, not multiplied by an implicit 1.
    double result = getParameter(pValue);
    
    // Multiplies in argument order; for 2, 3, 0.5 the running product goes 2, 6, 3.0. Any NaN, or
    // zero times infinity, makes the result NaN.
    for (int i = 0, count = getOptParametersCount(pOptValues); i < count; ++i)
      result *= getParameter(pOptValues, i);
    
    return result;
  }
}
