/*
 * Parameterless integer test function that always returns 0 and records that it ran. A test can
 * reset the flag, evaluate an expression, and then read the flag to learn whether the evaluator
 * actually called this function.
 */
package pl.talbetec.wyjec.evaluator;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.functions.IntegerFunction;

public class FnFlag extends IntegerFunction {

    /**
     * Set only by execute and cleared only by resetEvaluated; it stays true across later
     * evaluations until it is reset.
     */
    private boolean evaluated;
    
    public FunctionSignature getSignature() {
        return FunctionSignature.SIGNATURE_NO_PARAMETERS;
    }
    
    public String getName() {
        return "flag";
    }

    protected long execute() {
        this.evaluated = true;
        return 0;
    }
    
    public boolean isEvaluated() {
        return this.evaluated;
    }

    public void resetEvaluated() {
        this.evaluated = false;
    }
}
