/*
 * Immutable value holding one function parameter's name, type and description; name and type are
 * checked for null at construction, while the description may be null and is then left out of
 * generated XML.
 */
package pl.talbetec.wyjec.funcinfo;

import pl.talbetec.wyjec.core.Type;

public final class ParameterInformation {

    private final String name;

    private final Type type;

    private final String description;

    public ParameterInformation(String name, Type type, String description) {
        if (name == null || type == null)
            throw new IllegalArgumentException("Parameter's name and type must not be null");

        this.name = name;
        this.type = type;
        this.description = description;
    }

    public String getName() {
        return this.name;
    }

    public Type getType() {
        return this.type;
    }

    public String getDescription() {
        return this.description;
    }
}
