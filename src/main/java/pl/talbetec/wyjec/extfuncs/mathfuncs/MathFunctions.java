/*
 * Collects cos, sin and tan, returning a new array of new instances on every call.
 */
package pl.talbetec.wyjec.extfuncs.mathfuncs;

import pl.talbetec.wyjec.core.Function;

public final class MathFunctions {

    private MathFunctions() { }

    public static Function[] getFunctions() {
        return new Function[] {new FnCos(), new FnSin(), new FnTan()};
    }

}
