package pl.talbetec.wyjec.core.parameters;

import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.Type;

/**
 * Required parameter of the integer type.
 */
public final class IntegerParameter extends Parameter {
    public Type getType() {
        return Type.INTEGER;
    }
}
