/*
 * Outputs its string argument converted to lower case, under the name "lower".
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnLower extends StringFunction {
  private final static StringParameter pValue = new StringParameter();

  private final static FunctionSignature signature = new FunctionSignature(
      new Parameter[]{pValue},
      null
  );

  @Override
  public FunctionSignature getSignature() {
    return signature;
  }

  @Override
  public String getName() {
    return "lower";
  }

  @Override
  protected void execute(RawString output) {
    ReadableRawString value = getParameter(pValue);
    // Reads the value's backing array directly. Only the slice from getStartPos up to, but not
    // including, getEndPos belongs to this value.
    char[] storage = value.getStorage();
    int endPos = value.getEndPos();

    // Character.toLowerCase(char) maps one UTF-16 unit at a time, so the output always has exactly
    // as many chars as the input.
    for (int i = value.getStartPos(); i < endPos; ++i) {
      output.append(Character.toLowerCase(storage[i]));
    }
  }
}
