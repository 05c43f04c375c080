package pl.talbetec.wyjec.evaluator;

import pl.talbetec.wyjec.utils.ChainedException;

/**
 * Thrown when evaluation of an expression fails. The failure raised by the function is its cause,
 * and its description is the message.
 */
public final class EvaluationException extends ChainedException {
    public EvaluationException (Throwable cause) {
        super (cause.toString(), cause);
    }
}
