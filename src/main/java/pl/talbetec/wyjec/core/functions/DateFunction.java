package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Base of the functions returning the date type, given as milliseconds since the epoch.
 */
public abstract class DateFunction extends Function {
    protected final void typedEvaluate (Value result) {
        result.setDate (execute());
    }

    public final Type getResultType() {
        return Type.DATE;
    }

    protected abstract long execute();
}
