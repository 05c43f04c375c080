/*
 * Implements "str", which formats one float argument as text and appends it to the RawString
 * result. DoubleFormatter writes characters into a per-instance scratch array, and only the span
 * it reports as written is copied out, so no String is built per call.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs.basic;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.FloatParameter;
import pl.talbetec.wyjec.utils.DoubleFormatter;
import pl.talbetec.wyjec.utils.RawString;

public final class FnStr extends StringFunction
{
  private static final FloatParameter pValue = new FloatParameter();
  
  private static final FunctionSignature signature =
    new FunctionSignature(new Parameter[] { pValue }, null);
  
  /** Temporary buffer for storing formatted double value */
  private final char[] tmpBuf = new char[DoubleFormatter.MAX_CHARACTERS_COUNT];
  
  @Override
  public FunctionSignature getSignature()
  {
    return signature;
  }

  @Override
  public String getName()
  {
    return "str";
  }
  
  @Override
  protected void execute(final RawString result)
  {
    // formatToArray writes from index 0 and returns the count written; leftover characters from an
    // earlier, longer value sit past that count and are never read.
    int length = DoubleFormatter.formatToArray(getParameter(pValue), tmpBuf, 0);
    // Appends to whatever result already holds, copying exactly length characters from the scratch
    // array.
    result.append(tmpBuf, 0, length);
  }
}
