package pl.talbetec.wyjec.core.optparameters;

import pl.talbetec.wyjec.core.OptParameters;
import pl.talbetec.wyjec.core.Type;

/**
 * Optional parameters of the float type.
 */
public final class FloatOptParameters extends OptParameters {
    public Type getType() {
        return Type.FLOAT;
    }
}
