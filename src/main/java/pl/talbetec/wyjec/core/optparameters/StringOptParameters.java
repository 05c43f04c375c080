package pl.talbetec.wyjec.core.optparameters;

import pl.talbetec.wyjec.core.OptParameters;
import pl.talbetec.wyjec.core.Type;

/**
 * Optional parameters of the string type.
 */
public final class StringOptParameters extends OptParameters {
    public Type getType() {
        return Type.STRING;
    }
}
