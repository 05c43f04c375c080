/*
 * Returns, as an integer, the position where the second string argument first occurs in the first,
 * under the name "find".
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.StringParameter;

public final class FnFind extends IntegerFunction {
  private final static StringParameter pValue = new StringParameter();
  private final static StringParameter pSub = new StringParameter();

  private final static FunctionSignature signature = new FunctionSignature(
      new Parameter[]{pValue, pSub},
      null
  );

  @Override
  public FunctionSignature getSignature() {
    return signature;
  }

  @Override
  public String getName() {
    return "find";
  }

  @Override
  protected long execute() {
    // The search starts at index 0 of the value. FnReplace treats a -1 from this same find method
    // as no match.
    return getParameter(pValue).find(getParameter(pSub), 0);
  }
}
