/*
 * Chooses between two caller-supplied word forms by a count, English style. The signature takes a
 * number, a singular string and a plural string, and execute appends exactly one of the strings to
 * the output. Subclasses only supply a name, because the signature and behaviour are final.
 */
package pl.talbetec.wyjec.extfuncs.langfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;

public abstract class FnBasePluralEN extends StringFunction {

    private static final IntegerParameter pNumber = new IntegerParameter();
    private static final StringParameter pSingular = new StringParameter();
    private static final StringParameter pPlural = new StringParameter();

    private static final FunctionSignature signature = new FunctionSignature(
            new Parameter[] {pNumber, pSingular, pPlural}, null);

    public final FunctionSignature getSignature() {
        return signature;
    }

    protected final void execute(RawString string) {
        // Only exactly 1 takes the singular, so 0, -1 and 2 all get the plural form.
        if (getParameter(pNumber) == 1) {
            string.append(getParameter(pSingular));
        }
        else {
            string.append(getParameter(pPlural));
        }
    }

}
