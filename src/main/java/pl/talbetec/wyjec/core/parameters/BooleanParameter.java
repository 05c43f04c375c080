package pl.talbetec.wyjec.core.parameters;

import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.Type;

/**
 * Required parameter of the boolean type.
 */
public final class BooleanParameter extends Parameter {
    public Type getType() {
        return Type.BOOLEAN;
    }
}
