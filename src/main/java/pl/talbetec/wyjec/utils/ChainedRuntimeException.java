package pl.talbetec.wyjec.utils;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * <p>This class extends RuntimeException adding its own support for cause chains.
 * The cause is kept in a field of this class and printed after this exception's
 * stack trace if it has not been printed already.</p>
 * 
 * <p>In this implementation chaining base method is initCause().</p>
 */
public class ChainedRuntimeException extends RuntimeException {
	/**
	 * Cause. <code>null</code> means that cause has not been set.
	 */
	private Throwable exceptionCause;

	/**
	 * Cause read flag. It is set to <code>true</code> when cause is read and
	 * <code>false</code> before printing. If the cause has been read while
	 * printing the stack trace of this exception, it is not printed again.
	 */
	private boolean causeReadFlag;
	
	/**
	 * Default constructor.
	 */
	public ChainedRuntimeException() {
		exceptionCause = null;
	}
	
	/**
	 * Constructor with given error message.
	 * 
	 * @param message Error message.
	 */
	public ChainedRuntimeException(String message) {
		// A cause is never passed to super, so Throwable's own cause slot is never set. This class
		// keeps the cause itself.
		super(message);
		exceptionCause = null;
	}
	
	/**
	 * Constructor with given error cause.
	 * 
	 * @param cause Error cause.
	 */
	public ChainedRuntimeException(Throwable cause) {
		// The message stays null here. It does not default to cause.toString().
		super();
		this.exceptionCause = cause;
	}
	
	/**
	 * Constructor with given error message and cause.
	 * 
	 * @param message Error message.
	 * @param cause Error cause.
	 */
	public ChainedRuntimeException(String message, Throwable cause) {
		super(message);
		this.exceptionCause = cause;
	}
	
	/**
	 * Sets cause of this exception.
	 * 
	 * @param cause Error cause to be set. Must not be this exception.
	 * @return This exception.
	 */
	public final Throwable initCause(Throwable cause) {
		// A cause equal to this is rejected. Any other value, including null, replaces the stored
		// cause. Unlike Throwable.initCause, this can be called more than once.
		if (cause == this) {
			throw new IllegalArgumentException(
					"ChainedRuntimeException instance may not be used as a cause for itselt");
		}
		
		this.exceptionCause = cause;
		
		return this;
	}
	
	/**
	 * Returns saved cause of this exception or <code>null</code>.
	 * 
	 * @return saved cause of this exception or <code>null</code>.
	 */
	public final Throwable getCause() {
		// Marks that the superclass printing code has already asked for the cause, so
		// printStackTrace does not print it a second time.
		causeReadFlag = true;
		return exceptionCause;
	}
	
	/**
	 * <p> 
	 * Prints this throwable and its backtrace to the standard error stream
	 * <code>System.err</code>.
	 * </p>
	 * 
	 * <p> 
	 * If this <code>Throwable</code> includes a cause it's stack is also printed.
	 * </p>
	 * 
	 * @see #printStackTrace(PrintStream)
	 */
	public final void printStackTrace() {
		printStackTrace(System.err);
	}
	
	/**
	 * @see Throwable#printStackTrace(PrintStream)
	 */
	public final void printStackTrace(PrintStream s) {
		synchronized(this) {
			// The flag is cleared under the lock so that only reads made by super.printStackTrace
			// count. Concurrent prints of this exception cannot interleave.
			causeReadFlag = false;
			super.printStackTrace(s);
			// If the superclass never called getCause(), the cause is printed here, once.
			if (!causeReadFlag && exceptionCause != null) {
				s.print("Caused by: ");
				exceptionCause.printStackTrace(s);
			}
		}
	}
	
	/**
	 * @see Throwable#printStackTrace(PrintWriter)
	 */
	public final void printStackTrace(PrintWriter s) {
		synchronized(this) {
			// The flag is cleared before printing for the same reason as in the PrintStream
			// variant.
			causeReadFlag = false;
			super.printStackTrace(s);
			if (!causeReadFlag && exceptionCause != null) {
				s.print("Caused by: ");
				exceptionCause.printStackTrace(s);
			}
		}
	}
}
