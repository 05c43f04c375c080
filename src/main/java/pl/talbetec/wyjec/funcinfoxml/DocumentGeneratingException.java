package pl.talbetec.wyjec.funcinfoxml;

/**
 * Document exception thrown when an error occurs during generation of theXML
 * document describing functions.
 */
public final class DocumentGeneratingException extends Exception {

    /**
     * Constructor of the class.
     * 
     * @param message String holding a message describing problem.
     * @param cause Cause of the exception.
     */
    DocumentGeneratingException(String message, Throwable cause) {
        // The constructor is package-private, so only this package creates these. The underlying
        // cause is kept for the caller.
        super(message, cause);
    }
}
