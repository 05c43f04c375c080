package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

/**
 * The "substr" function takes a start and a length. Out-of-range arguments are clamped rather than
 * rejected.
 */
public final class FnSubStr extends StringFunction {
  private final static StringParameter pValue = new StringParameter();
  private final static IntegerParameter pSubStart = new IntegerParameter();
  private final static IntegerParameter pSubLength = new IntegerParameter();

  private final static FunctionSignature signature = new FunctionSignature(
      new Parameter[]{pValue, pSubStart, pSubLength},
      null
  );

  @Override
  public FunctionSignature getSignature() {
    return signature;
  }

  @Override
  public String getName() {
    return "substr";
  }

  @Override
  protected void execute(RawString output) {
    ReadableRawString value = getParameter(pValue);
    int len = value.getLength();
    long start = getParameter(pSubStart);

    // A negative start counts from the end and is floored at 0. For "hello" with -3, start becomes
    // 2.
    if (start < 0) start = Math.max(len + start, 0);

    // A start past the end becomes the length, which yields empty output.
    start = Math.min(start, len);

    long length = getParameter(pSubLength);

    if (length > 0) {
      // A length of zero or less outputs nothing; a larger one is cut to the remaining chars. For
      // "hello", start 2 and length 10, the output is "llo".
      // Both stay within 0..len, so they narrow to int safely.
      output.append(value, (int) start, (int) Math.min(length, len - start));
    }
  }
}
