/*
 * Concatenates its arguments under the name "+": one required string followed by any number of
 * optional strings, all appended to the output in order.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.optparameters.StringOptParameters;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;

public final class FnAddition extends StringFunction {
  private final static StringParameter pValue = new StringParameter();

  private final static StringOptParameters pOptValues = new StringOptParameters();

  /**
   * The signature pairs the single required parameter with the optional list, so at least one
   * argument is needed.
   */
  private final static FunctionSignature signature = new FunctionSignature(
      new Parameter[]{pValue},
      pOptValues
  );

  @Override
  public FunctionSignature getSignature() {
    return signature;
  }

  @Override
  public String getName() {
    return "+";
  }

  @Override
  protected void execute(RawString output) {
    output.append(getParameter(pValue));

    // Example: arguments "a", "b", "c" output "a" from the required parameter, then "b" and "c"
    // from optional indices 0 and 1, giving "abc". With no optional arguments, only the first
    // value is output.
    for (int i = 0, l = getOptParametersCount(pOptValues); i < l; ++i) {
      output.append(getParameter(pOptValues, i));
    }
  }
}
