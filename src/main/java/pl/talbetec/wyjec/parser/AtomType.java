/*
 * Type-safe set of the two node kinds, compared by identity.
 */
package pl.talbetec.wyjec.parser;

public final class AtomType {

    private AtomType() { }

    public static final AtomType FUNCTION = new AtomType();
    public static final AtomType VALUE = new AtomType();

}
