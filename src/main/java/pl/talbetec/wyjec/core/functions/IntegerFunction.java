/*
 * Turns a subclass's long execute into a typed result: typedEvaluate stores execute's value with
 * setInteger, and getResultType is fixed at INTEGER. Both are final, so subclasses supply only
 * execute.
 */
package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Base of the functions returning the integer type.
 */
public abstract class IntegerFunction extends Function {
    protected final void typedEvaluate (Value result) {
        result.setInteger (execute());
    }

    public final Type getResultType() {
        return Type.INTEGER;
    }

    protected abstract long execute();
}
