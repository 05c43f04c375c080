/*
 * String function "strconcat", for evaluator tests, that joins any number of optional string
 * arguments in order. execute appends each argument to the RawString result it is given, so the
 * size of that buffer limits the output. testExecute builds the same text from a Value array with
 * a StringBuffer and wraps it as a string value. With no arguments, both produce an empty string.
 */
package pl.talbetec.wyjec.evaluator;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.TestValue;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.StringFunction;
import pl.talbetec.wyjec.core.optparameters.StringOptParameters;
import pl.talbetec.wyjec.utils.RawString;

public class FnStrConcat extends StringFunction {

    /**
     * Parametry funkcji.
     */
    private final static StringOptParameters pOptValues =
            new StringOptParameters();

    /**
     * Sygnatura funkcji.
     */
    private static final FunctionSignature signature = new FunctionSignature(
            new Parameter[0], pOptValues);

    public FunctionSignature getSignature() {
        return signature;
    }

    public String getName() {
        return "strconcat";
    }

    protected void execute(final RawString result) {
        final int optParamsCount = getOptParametersCount(pOptValues);
        for (int i = 0; i < optParamsCount; ++i) {
            // The argument order is kept: "ab" then "c" gives "abc".
            result.append(getParameter(pOptValues, i));
        }
    }

    public static Value testExecute(final Value[] parameters) {
        final StringBuffer resultBuffer = new StringBuffer();
        for (int i = 0; i < parameters.length; ++i) {
            resultBuffer.append(parameters[i].getString().toString());
        }
        return TestValue.makeString(resultBuffer.toString());
    }
}
