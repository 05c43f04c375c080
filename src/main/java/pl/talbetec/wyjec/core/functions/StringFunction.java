package pl.talbetec.wyjec.core.functions;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.RawString;

/**
 * Base of the functions returning the string type. The result is appended into the result
 * value's own buffer, so a result longer than that buffer throws RawStringOverflowException.
 */
public abstract class StringFunction extends Function {
    protected final void typedEvaluate (Value result) {
        result.resetString();
        execute (result.getString());
    }

    public final Type getResultType() {
        return Type.STRING;
    }

    protected abstract void execute (RawString result);
}
