/*
 * Left-pads a string to a target length by repeating a padding string in front of it, under the
 * name "lpad". The value itself is never shortened.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnLPad extends StringFunction {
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
    return "lpad";
  }

  @Override
  protected void execute(RawString output) {
    ReadableRawString value = getParameter(pValue);
    ReadableRawString padding = getParameter(pPadding);

    // An empty padding string adds nothing. Skipping it also keeps the loop below from running
    // forever, since subtracting a zero length would never lower paddingLength.
    if (padding.getLength() != 0) {
      // This is the number of chars still needed. It is clamped at zero, so a value already at or
      // past the target length is output unchanged.
      int paddingLength = (int) Math.max(getParameter(pLength) - value.getLength(), 0);

      for (; paddingLength >= padding.getLength(); paddingLength -= padding.getLength()) {
        output.append(padding);
      }

      // Whole copies are appended first, and any remainder is filled with a prefix of the padding.
      // Example: value "7", length 4, padding "ab": 3 chars are needed, one "ab" leaves 1, then
      // "a" is added, giving "aba7".
      if (paddingLength > 0) output.append(padding, 0, paddingLength);
    }

    output.append(value);
  }
}
