/*
 * Returns the length of its single string argument as an integer, under the name "len".
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.StringParameter;

public final class FnLen extends IntegerFunction {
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
    return "len";
  }

  @Override
  protected long execute() {
    // The length is an int that is widened to the long this execute returns.
    return getParameter(pValue).getLength();
  }
}
