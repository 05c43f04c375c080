/*
 * Implements the float relation "=", which is true only when every optional float argument equals
 * the required first one. It compares each value against the first, not against its neighbour, and
 * rejects NaN in any position.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.relations;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.FloatOptParameters;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnEqual extends BooleanFunction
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
    return "=";
  }
  
  @Override
  protected boolean execute()
  {
    // Every optional value is compared with this first value.
    final double first = getParameter(pValue);
    
    for (int i = 0, count = getOptParametersCount(pOptValues); i < count; ++i)
    {
      // The loop stops at the first mismatch. NaN compares unequal to everything, so a NaN in any
      // position fails here whenever there are optional values. 0.0 and -0.0 count as equal.
      if (getParameter(pOptValues, i) != first)
        return false;
    }
    
    // Reached only when all values matched; this check matters when there are no optional values,
    // so a lone NaN gives false and a lone 2.5 gives true.
    return !Double.isNaN(first);
  }
}
