/*
 * Exposes the English singular/plural choice under the function name pluralEN.
 */
package pl.talbetec.wyjec.extfuncs.langfuncs;

public final class FnPluralEN extends FnBasePluralEN {

    public String getName() {
        return "pluralEN";
    }

}
