package pl.talbetec.wyjec.core.optparameters;

import pl.talbetec.wyjec.core.OptParameters;
import pl.talbetec.wyjec.core.Type;

/**
 * Optional parameters of the date type.
 */
public final class DateOptParameters extends OptParameters {
    public Type getType() {
        return Type.DATE;
    }
}
