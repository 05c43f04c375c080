package pl.talbetec.wyjec.core.optparameters;

import pl.talbetec.wyjec.core.OptParameters;
import pl.talbetec.wyjec.core.Type;

/**
 * Optional parameters of the boolean type.
 */
public final class BooleanOptParameters extends OptParameters {
    public Type getType() {
        return Type.BOOLEAN;
    }
}
