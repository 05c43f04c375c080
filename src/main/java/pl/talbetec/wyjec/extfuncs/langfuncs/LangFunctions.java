/*
 * Collects the plural-choosing functions, returning a new array of new instances on every call.
 */
package pl.talbetec.wyjec.extfuncs.langfuncs;

import pl.talbetec.wyjec.core.Function;

public final class LangFunctions {


    private LangFunctions() { }

    public static Function[] getFunctions() {
        return new Function[] {new FnPluralPL(), new FnPluralEN()};
    }

}
