/*
 * Base for one required, typed function parameter. Its argument index is set once by
 * FunctionSignature and then read by Function. It cannot be read before it is set, and it cannot
 * be set again afterwards.
 */
package pl.talbetec.wyjec.core;

public abstract class Parameter {
    private boolean isConfigured;
    private int index;

    protected Parameter() {
    }

    /**
     * Package-private, so only code in this package can assign the index; the index must be zero
     * or more.
     */
    final void configure (int index) {
        if (isConfigured) {
            throw new IllegalStateException ("Parameter may be configured only once");
        }

        if (index < 0) {
            throw new IllegalArgumentException ("Parameter's index must not be negative");
        }

        isConfigured = true;
        this.index = index;
    }
    
    public final int getIndex() {
        if (!isConfigured) {
            throw new IllegalStateException ("Parameter object must be configured before it can be used");
        }
        return index;
    }

    public abstract Type getType();
}
