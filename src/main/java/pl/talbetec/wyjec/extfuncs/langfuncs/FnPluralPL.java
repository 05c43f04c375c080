/*
 * Exposes the Polish three-form plural choice under the function name pluralPL.
 */
package pl.talbetec.wyjec.extfuncs.langfuncs;

public final class FnPluralPL extends FnBasePluralPL {

    public String getName() {
        return "pluralPL";
    }

}
