/*
 * Chooses one of three caller-supplied word forms by a count, following the Polish plural rule.
 * The signature takes a number, a singular string and two plural strings, and execute appends
 * exactly one of them to the output. Subclasses only supply a name, because the signature and
 * behaviour are final.
 */
package pl.talbetec.wyjec.extfuncs.langfuncs;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.RawString;

public abstract class FnBasePluralPL extends StringFunction {

    private static final IntegerParameter pNumber = new IntegerParameter();
    private static final StringParameter pSingular = new StringParameter();
    private static final StringParameter pPlural1 = new StringParameter();
    private static final StringParameter pPlural2 = new StringParameter();

    private static final FunctionSignature signature = new FunctionSignature(
            new Parameter[] {pNumber, pSingular, pPlural1, pPlural2}, null);

    public final FunctionSignature getSignature() {
        return signature;
    }

    protected final void execute(RawString string) {
        long number = getParameter(pNumber);
        if (number == 1) {
            string.append(getParameter(pSingular));
        }
        else {
            long lastDigit = number % 10;
            long lastTwoDigits = number % 100;

            // The first plural is used when the number ends in 2, 3 or 4 but not in 12 to 14. For
            // 22, lastDigit is 2 and lastTwoDigits is 22, giving pPlural1. For 12, lastTwoDigits
            // is 12, giving pPlural2. The numbers 5, 0 and 11 also take pPlural2. Java's remainder
            // keeps the sign, so -2 gives -2 and falls to pPlural2.
            if ((lastDigit >= 2 && lastDigit <= 4) &&
                    (lastTwoDigits < 10 || lastTwoDigits >= 20)) {
                string.append(getParameter(pPlural1));
            }
            else {
                string.append(getParameter(pPlural2));
            }
        }
    }

}
