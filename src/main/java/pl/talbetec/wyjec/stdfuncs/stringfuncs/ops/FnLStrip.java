/*
 * Removes leading characters that appear anywhere in a set string, under the name "lstrip".
 * countStrippedChars measures the run to drop, and execute appends what remains.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnLStrip extends StringFunction {
  private final static StringParameter pValue = new StringParameter();
  private final static StringParameter pStripChars = new StringParameter();

  private final static FunctionSignature signature = new FunctionSignature(
      new Parameter[]{pValue, pStripChars},
      null
  );

  @Override
  public FunctionSignature getSignature() {
    return signature;
  }

  @Override
  public String getName() {
    return "lstrip";
  }

  /**
   * Scans the value's backing array from its start position while each char occurs in stripChars.
   * It returns how many chars were passed, as an offset relative to the value rather than an index
   * into the array.
   */
  private int countStrippedChars(ReadableRawString value, ReadableRawString stripChars) {
    char[] storage = value.getStorage();
    int endPos = value.getEndPos();
    int pos = value.getStartPos();

    while (pos < endPos && stripChars.find(storage[pos], 0) >= 0) ++pos;

    return pos - value.getStartPos();
  }

  @Override
  protected void execute(RawString output) {
    ReadableRawString value = getParameter(pValue);
    ReadableRawString stripChars = getParameter(pStripChars);

    int strippedChars = countStrippedChars(value, stripChars);

    // The offset and length here are relative to the value. Example: value "xxhi" with set "x"
    // strips 2 and appends the remaining 2 chars, "hi". If every char is in the set, the length is
    // 0 and nothing is output.
    output.append(value, strippedChars, value.getLength() - strippedChars);
  }
}
