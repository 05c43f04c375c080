/*
 * Integer function "intsum", for evaluator tests, that adds up any number of optional integer
 * arguments and has no fixed parameters. execute reads the arguments through the declared optional
 * parameters. testExecute gets the same total straight from a Value array.
 */
package pl.talbetec.wyjec.evaluator;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.TestValue;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;

public class FnIntSum extends IntegerFunction {

    /**
     * Parametry funkcji.
     */
    private final static IntegerOptParameters pOptValues =
            new IntegerOptParameters();

    /**
     * Sygnatura funkcji.
     */
    private static final FunctionSignature signature = new FunctionSignature(
            new Parameter[0], pOptValues);

    public FunctionSignature getSignature() {
        return signature;
    }

    public String getName() {
        return "intsum";
    }

    protected long execute() {
        // Starting at 0 makes a call with no arguments return 0; sums beyond the long range wrap
        // around.
        long result = 0;
        final int optParamsCount = getOptParametersCount(pOptValues);
        for (int i = 0; i < optParamsCount; ++i) {
            result += getParameter(pOptValues, i);
        }
        return result;
    }

    public static Value testExecute(final Value[] parameters) {
        long result = 0;
        // Every slot is an addend here, since the signature declares no leading fixed parameters.
        for (int i = 0; i < parameters.length; ++i) {
            result += parameters[i].getInteger();
        }
        return TestValue.makeInteger(result);
    }
}
