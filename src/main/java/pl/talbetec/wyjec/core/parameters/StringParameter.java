package pl.talbetec.wyjec.core.parameters;

import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.Type;

/**
 * Required parameter of the string type.
 */
public final class StringParameter extends Parameter {
    public Type getType() {
        return Type.STRING;
    }
}
