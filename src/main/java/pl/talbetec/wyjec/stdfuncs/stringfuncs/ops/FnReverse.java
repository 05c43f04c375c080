/*
 * Outputs its string argument with the chars in reverse order, under the name "reverse".
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnReverse extends StringFunction {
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
    return "reverse";
  }

  @Override
  protected void execute(RawString output) {
    ReadableRawString value = getParameter(pValue);
    char[] storage = value.getStorage();

    // Walks the backing array from getEndPos - 1 down to getStartPos, appending one UTF-16 char at
    // a time, so the output has as many chars as the input.
    for (int i = value.getEndPos() - 1, f = value.getStartPos(); i >= f; --i) {
      output.append(storage[i]);
    }
  }
}
