package pl.talbetec.wyjec.core.parameters;

import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.Type;

/**
 * Required parameter of the float type.
 */
public final class FloatParameter extends Parameter {
    public Type getType() {
        return Type.FLOAT;
    }
}
