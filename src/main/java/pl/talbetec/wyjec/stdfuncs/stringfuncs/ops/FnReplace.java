/*
 * Replaces every occurrence of one substring with another, under the name "replace". It scans left
 * to right and copies the unmatched stretches between matches.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnReplace extends StringFunction {
  private final static StringParameter pValue = new StringParameter();
  private final static StringParameter pOldSub = new StringParameter();
  private final static StringParameter pNewSub = new StringParameter();

  private final static FunctionSignature signature = new FunctionSignature(
      new Parameter[]{pValue, pOldSub, pNewSub},
      null
  );

  @Override
  public FunctionSignature getSignature() {
    return signature;
  }

  @Override
  public String getName() {
    return "replace";
  }

  @Override
  protected void execute(RawString output) {
    ReadableRawString value = getParameter(pValue);
    ReadableRawString oldSub = getParameter(pOldSub);
    ReadableRawString newSub = getParameter(pNewSub);
    int oldSubLen = oldSub.getLength();

    // With an empty search string, lastPos would advance by zero after each match, so the value is
    // returned unchanged instead.
    if (oldSubLen == 0) {
      output.append(value);
      return;
    }

    // Matches never overlap, because scanning resumes just past each one. Example: "aaa", old
    // "aa", new "b": a match at 0 appends "b" and sets lastPos to 2; there is no further match, so
    // the tail "a" is copied, giving "ba".
    for (int lastPos = 0; lastPos < value.getLength(); ) {
      int pos = value.find(oldSub, lastPos);

      // No match is left, so the rest of the value is copied and the loop stops.
      if (pos == -1) {
        output.append(value, lastPos, value.getLength() - lastPos);
        break;
      }

      output.append(value, lastPos, pos - lastPos);
      output.append(newSub);
      // If a match ends exactly at the end of the value, lastPos equals the length, and the loop
      // exits with nothing left to copy.
      lastPos = pos + oldSubLen;
    }
  }
}
