/*
 * Right-pads a string to a target length by repeating a padding string after it, under the name
 * "rpad". The value itself is never shortened.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnRPad extends StringFunction {
  private final static StringParameter pValue = new StringParameter();
  private final static IntegerParameter pLength = new IntegerParameter();
  private final static StringParameter pPadding = new StringParameter();

  private final static FunctionSignature signature = new FunctionSignature(
      new Parameter[]{pValue, pLength, pPadding},
      null
  );

  @Override
  public FunctionSignature getSignature() {
    return signature;
  }

  @Override
  public String getName() {
    return "rpad";
  }

  @Override
  protected void execute(RawString output) {
    ReadableRawString value = getParameter(pValue);
    // Unlike FnLPad, the value is appended first so the padding follows it.
    output.append(value);
    ReadableRawString padding = getParameter(pPadding);

    // An empty padding string adds nothing. Skipping it also stops the loop below from spinning,
    // since subtracting zero never lowers paddingLength.
    if (padding.getLength() != 0) {
      // The count is clamped at zero, so a value already at or past the target length gets no
      // padding.
      int paddingLength = (int) Math.max(getParameter(pLength) - value.getLength(), 0);

      for (; paddingLength >= padding.getLength(); paddingLength -= padding.getLength()) {
        output.append(padding);
      }

      // Any remainder is filled with a prefix of the padding. Example: value "7", length 4,
      // padding "ab": "7", then "ab", then "a", giving "7aba".
      if (paddingLength > 0) output.append(padding, 0, paddingLength);
    }
  }
}
