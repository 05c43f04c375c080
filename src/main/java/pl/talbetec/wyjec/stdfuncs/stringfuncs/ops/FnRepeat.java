/*
 * Outputs its string argument a given number of times in a row, under the name "repeat".
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FnRepeat extends StringFunction {
  private final static StringParameter pValue = new StringParameter();
  private final static IntegerParameter pRepetitions = new IntegerParameter();

  private final static FunctionSignature signature = new FunctionSignature(
      new Parameter[]{pValue, pRepetitions},
      null
  );

  @Override
  public FunctionSignature getSignature() {
    return signature;
  }

  @Override
  public String getName() {
    return "repeat";
  }

  @Override
  protected void execute(RawString output) {
    long repetitions = getParameter(pRepetitions);
    ReadableRawString value = getParameter(pValue);

    // A zero or negative count outputs nothing, and an empty value outputs nothing whatever the
    // count. Example: "ab" with count 3 is appended three times, giving "ababab".
    for (int i = 0; i < repetitions; ++i) output.append(value);
  }
}
