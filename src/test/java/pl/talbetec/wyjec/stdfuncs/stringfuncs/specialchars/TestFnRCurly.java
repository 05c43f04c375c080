/*
 * Checks that FnRCurly, evaluated with an empty argument array, yields a string holding exactly
 * one right curly brace.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnRCurly extends BaseTestStringFunction {
  public TestFnRCurly() {
    super(new FnRCurly());
  }

  public void testEvaluate() {
    checkFunctionResult(new Value[0], "}");
  }
}
