package pl.talbetec.wyjec.core.optparameters;

import pl.talbetec.wyjec.core.OptParameters;
import pl.talbetec.wyjec.core.Type;

/**
 * Optional parameters of the integer type.
 */
public final class IntegerOptParameters extends OptParameters {
    public Type getType() {
        return Type.INTEGER;
    }
}
