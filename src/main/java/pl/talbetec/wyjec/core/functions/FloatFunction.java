/*
 * Turns a subclass's double execute into a typed result: typedEvaluate stores execute's value with
 * setFloat, and getResultType is fixed at FLOAT. Both are final, so subclasses supply only
 * execute.
 */
package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Base of the functions returning the float type.
 */
public abstract class FloatFunction extends Function {
    protected final void typedEvaluate (Value result) {
        result.setFloat (execute());
    }

    public final Type getResultType() {
        return Type.FLOAT;
    }

    protected abstract double execute();
}
