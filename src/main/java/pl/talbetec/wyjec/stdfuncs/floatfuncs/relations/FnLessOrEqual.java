/*
 * Implements the float relation "<=", which is true when the arguments never decrease from left to
 * right. Adjacent pairs are checked in order, and the first pair whose right value is smaller ends
 * the check with false.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.relations;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.optparameters.FloatOptParameters;
import pl.talbetec.wyjec.core.parameters.FloatParameter;

public final class FnLessOrEqual extends BooleanFunction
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
    return "<=";
  }
  
  @Override
  protected boolean execute()
  {
    // The left side of each pair, moved right after every passing pair, so 1, 3, 2 fails on its
    // second pair even though 1 <= 2.
    double previous = getParameter(pValue);
    
    for (int i = 0, count = getOptParametersCount(pOptValues); i < count; ++i)
    {
      final double current = getParameter(pOptValues, i);
      
      // Equal neighbours pass, so 1, 1, 2 gives true. Because any comparison with NaN is false,
      // NaN anywhere in a chain of two or more returns false here.
      if (previous <= current)
        previous = current;
      else
        return false;
    }
    
    // With no optional values the loop never compares anything, so this check makes a lone NaN
    // return false while any other lone value returns true.
    return !Double.isNaN(previous);
  }
}
