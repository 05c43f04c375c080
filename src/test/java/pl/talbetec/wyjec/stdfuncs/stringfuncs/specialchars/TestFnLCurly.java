/*
 * Checks that FnLCurly, evaluated with an empty argument array, yields a string holding exactly
 * one left curly brace.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnLCurly extends BaseTestStringFunction {
  public TestFnLCurly() {
    super(new FnLCurly());
  }

  public void testEvaluate() {
    checkFunctionResult(new Value[0], "{");
  }
}
