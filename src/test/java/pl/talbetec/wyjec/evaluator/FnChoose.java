/*
 * Integer function "choose", used in evaluator tests: its first parameter is an index, and it
 * returns the optional value at that position. execute reads the values through the function's
 * declared parameters. testExecute works the same rule out directly from a plain Value array,
 * where the index sits in slot 0.
 */
package pl.talbetec.wyjec.evaluator;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.TestValue;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

public class FnChoose extends IntegerFunction {

    /**
     * Parametry funkcji.
     */
    private final static IntegerParameter pValueIndex =
            new IntegerParameter();
    private final static IntegerOptParameters pOptValues =
            new IntegerOptParameters();

    /**
     * Sygnatura funkcji.
     */
    private static final FunctionSignature signature = new FunctionSignature(
            new Parameter[] { pValueIndex }, pOptValues, true);

    public FunctionSignature getSignature() {
        return signature;
    }

    public String getName() {
        return "choose";
    }

    protected long execute() {
        final int index = (int) getParameter(pValueIndex);
        // The index counts among the optional values only, so index 1 with optional values 10, 20
        // gives 20.
        return getParameter(pOptValues, index);
    }

    public static Value testExecute(final Value[] parameters) {
        final int index = (int) parameters[0].getInteger();
        // The optional values start one slot after the index, so index 1 in [1, 10, 20] reads
        // parameters[2], which is 20.
        return TestValue.makeInteger(parameters[index + 1].getInteger());
    }
}
