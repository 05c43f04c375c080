/*
 * Implements "float", which takes one integer argument and returns it as a double, giving integer
 * values a way into the float functions; the signature has one required integer parameter and null
 * for optional parameters.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.basic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

/**
 * Converts value to floating point value.
 */
public final class FnFloat extends FloatFunction
{
  private static final IntegerParameter pValue = new IntegerParameter();
  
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
    return "float";
  }
  
  @Override
  protected double execute()
  {
    // No explicit cast is needed because the integer value from getParameter is widened to double
    // implicitly by the return.
    return getParameter(pValue);
  }
}
