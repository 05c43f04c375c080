/*
 * Turns a subclass's boolean execute into a typed result: typedEvaluate stores execute's value
 * with setBoolean, and getResultType is fixed at BOOLEAN. Both are final, so subclasses supply
 * only execute.
 */
package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Base of the functions returning the boolean type.
 */
public abstract class BooleanFunction extends Function {
    protected final void typedEvaluate (Value result) {
        result.setBoolean (execute());
    }

    public final Type getResultType() {
        return Type.BOOLEAN;
    }

    protected abstract boolean execute();
}
