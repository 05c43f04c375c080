package pl.talbetec.wyjec.core.parameters;

import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.Type;

/**
 * Required parameter of the date type.
 */
public final class DateParameter extends Parameter {
    public Type getType() {
        return Type.DATE;
    }
}
