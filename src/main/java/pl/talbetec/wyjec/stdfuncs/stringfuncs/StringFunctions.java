/*
 * Supplies the string function set: getFunctions returns a new array holding one instance of each
 * of the 25 imported functions, drawn from the operation, relation, selection and
 * special-character packages. The class keeps no state and exposes only that static method.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnAddition;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnFind;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnLPad;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnLStrip;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnLen;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnLower;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnRPad;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnRStrip;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnRepeat;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnReplace;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnReverse;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnSubStr;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.ops.FnUpper;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.FnEqual;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.FnGreater;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.FnGreaterOrEqual;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.FnLess;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.relations.FnLessOrEqual;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.FnIf;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.FnMax;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.FnMin;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.selection.FnSelect;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.FnLCurly;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.FnRCurly;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.specialchars.FnVBar;

/**
 * The class is final and has a private constructor, so it exists only to hold the static factory
 * method.
 */
public final class StringFunctions {
  private StringFunctions() { /*empty*/ }

  /**
   * Each call builds fresh instances, so two returned arrays never hold the same Function object.
   * The parameter and signature fields inside each function class are static, however, so all
   * instances of a class share them.
   */
  public static Function[] getFunctions() {
    // To add a function, import its class and list it here. Entries appear in exactly this order,
    // from FnAddition at index 0 to FnVBar at index 24.
    return new Function[]{
        new FnAddition(),
        new FnRepeat(),
        new FnEqual(),
        new FnGreaterOrEqual(),
        new FnGreater(),
        new FnLessOrEqual(),
        new FnLess(),
        new FnMin(),
        new FnMax(),
        new FnIf(),
        new FnSelect(),
        new FnUpper(),
        new FnLower(),
        new FnReplace(),
        new FnFind(),
        new FnReverse(),
        new FnLen(),
        new FnSubStr(),
        new FnLPad(),
        new FnRPad(),
        new FnLStrip(),
        new FnRStrip(),
        new FnLCurly(),
        new FnRCurly(),
        new FnVBar()
    };
  }
}
