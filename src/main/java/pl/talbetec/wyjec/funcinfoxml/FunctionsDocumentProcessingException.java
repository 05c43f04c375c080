package pl.talbetec.wyjec.funcinfoxml;

/**
 * Document exception being thrown by classes responsible for processing
 * FunctionsDocument files.
 */
public class FunctionsDocumentProcessingException extends RuntimeException {

    /**
     * Constructor of the class.
     * 
     * @param message A message describing pronlem.
     */
    public FunctionsDocumentProcessingException(String message) {
        // Unchecked, so handler methods without throws clauses can raise it during parsing.
        super(message);
    }

    /**
     * Constructor of the class. It takes another
     * <code>Throwable</code> that caused this <code>FunctionsDocumentProcessingException</code>.
     * 
     * @param cause Cause <code>Throwable</code> of this
     *        <code>FunctionsDocumentProcessingException</code>.
     */
    public FunctionsDocumentProcessingException(Throwable cause) {
        // Wraps checked parser, SAX and I/O exceptions; the message is taken from the cause.
        super(cause);
    }
}
