/*
 * Removes trailing characters that appear anywhere in a set string, under the name "rstrip".
 * countStrippedChars measures the run to drop, and execute appends the prefix before it.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnRStrip extends StringFunction {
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
    return "rstrip";
  }

  /**
   * Scans backward from the last char while each char occurs in stripChars. pos ends one before
   * the first kept char, so endPos - (pos + 1) is the number of chars stripped.
   */
  private int countStrippedChars(ReadableRawString value, ReadableRawString stripChars) {
    char[] storage = value.getStorage();
    int startPos = value.getStartPos();
    int pos = value.getEndPos() - 1;

    while (pos >= startPos && stripChars.find(storage[pos], 0) >= 0) --pos;

    return value.getEndPos() - (pos + 1);
  }

  @Override
  protected void execute(RawString output) {
    ReadableRawString value = getParameter(pValue);
    ReadableRawString stripChars = getParameter(pStripChars);

    int strippedChars = countStrippedChars(value, stripChars);

    // Example: value "hi.." with set ".": pos stops on "i", 2 chars are stripped, and "hi" is
    // appended. If every char is stripped, pos ends at startPos - 1 and nothing is output.
    output.append(value, 0, value.getLength() - strippedChars);
  }
}
