/*
 * Carries a parse error's message together with the full input text and the error offset, both
 * taken from the lexer when the exception is created.
 */
package pl.talbetec.wyjec.parser;

import pl.talbetec.wyjec.lexer.Lexer;

public final class InvalidInputException extends Exception {

    private final String inputString;
    private final int errorPos;

    /* package */ InvalidInputException(Lexer lexer, String message) {
        // The position defaults to the start of the lexer's current token, counted from the
        // input's start.
        this(lexer, lexer.getTokenStartIndex(), message);
    }

    /* package */ InvalidInputException(Lexer lexer, int errorPos, String message) {
        super(message);
        this.inputString = lexer.getInputString().toString();
        this.errorPos = errorPos;
    }

    public int getErrorPos() {
        return errorPos;
    }

    public String getInputString() {
        return inputString;
    }

}
