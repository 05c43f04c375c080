/*
 * Base for a run of optional trailing parameters of one type. The index where the run starts is
 * set once by FunctionSignature and then read by Function to locate the arguments. The getter
 * refuses to answer until that index is set.
 */
package pl.talbetec.wyjec.core;

public abstract class OptParameters {
    private boolean isConfigured;
    private int startIndex;

    protected OptParameters() {
    }

    /**
     * Package-private, so only code in this package can set the start; the value must be zero or
     * more and set once.
     */
    final void configure (int startIndex) {
        if (isConfigured) {
            throw new IllegalStateException ("The object may be configured only once");
        }

        if (startIndex < 0) {
            throw new IllegalArgumentException ("The object's index must not be negative");
        }

        isConfigured = true;
        this.startIndex = startIndex;
    }
    
    public final int getStartIndex() {
        if (!isConfigured) {
            throw new IllegalStateException ("Parameters object must be configured before it can be used");
        }
        return startIndex;
    }

    public abstract Type getType();
}
