import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

/**
 * Doubles a value
 * and adds the rest &amp; more.
 *
 * @wyjec.func twice
 * @wyjec.example "{twice|{2}}" "4" integer
 * @wyjec.example "{twice|{2}|{1}|{1}}" "6" integer
 */
public final class FnTwice extends IntegerFunction {
    /**
     * The value to double.
     * @wyjec.param value
     */
    private static final IntegerParameter pValue = new IntegerParameter();

    /**
     * Values to add.
     * @wyjec.param rest
     */
    private static final IntegerOptParameters pRest = new IntegerOptParameters();

    private static final FunctionSignature signature =
        new FunctionSignature(new Parameter[] {pValue}, pRest);

    public FunctionSignature getSignature() {
        return signature;
    }

    public String getName() {
        return "twice";
    }

    protected long execute() {
        long result = 2 * getParameter(pValue);
        for (int i = 0; i < getOptParametersCount(pRest); i++) {
            result += getParameter(pRest, i);
        }
        return result;
    }
}
