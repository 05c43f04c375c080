/*
 * Integer function that takes no parameters, reports its name as the string "0" and always returns
 * 0 from execute.
 */
package pl.talbetec.wyjec.parser;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.functions.IntegerFunction;

public final class FnZero extends IntegerFunction {

  // Implementacja metod klasy abstrakcyjnej

  public FunctionSignature getSignature() { return(FunctionSignature.SIGNATURE_NO_PARAMETERS); }
  public String getName() { return("0"); }
  protected long execute() { return(0); }

}
