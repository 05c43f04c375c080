/*
 * Checks that FnVBar, evaluated with an empty argument array, yields a string holding exactly one
 * vertical bar.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnVBar extends BaseTestStringFunction {
  public TestFnVBar() {
    super(new FnVBar());
  }

  public void testEvaluate() {
    checkFunctionResult(new Value[0], "|");
  }
}
