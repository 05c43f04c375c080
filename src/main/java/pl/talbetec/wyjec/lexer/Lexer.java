/*
 * Splits an expression string into tokens at the three special characters '{', '|' and '}'. Each
 * maximal run of other characters becomes one STRING token. start binds an input and reads its
 * first token at once, and getNextToken then advances one token at a time. getTokenType,
 * getTokenString and getTokenStartIndex describe the token most recently read. Scanning works on
 * the input's storage array between its start and end positions.
 */
package pl.talbetec.wyjec.lexer;

import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class Lexer {

    private static final char CHAR_FUNCTION_START = '{';
    private static final char CHAR_SEPARATOR = '|';
    private static final char CHAR_FUNCTION_END = '}';

    private ReadableRawString input;
    private char[] inputChars;
    private int inputPos;
    private int inputPosLimit;

    private int tokenPos;
    private RawString tokenString = new RawString(0);

    private int tokenType = Token.TERMINATOR;

    public Lexer() {
        // An empty input gives a lexer that is usable before any start call, and its current token
        // is already TERMINATOR.
        start(new RawString(0));
    }

    public void start(ReadableRawString input) {
        this.input = input;
        this.inputChars = input.getStorage();
        this.inputPos = input.getStartPos();
        this.inputPosLimit = input.getEndPos();

        tokenPos = inputPos;
        tokenString.set(input.getStorage(), tokenPos, 0);

        // Reading the first token here means tokenType is already valid when start returns.
        getNextToken();
    }

    public int getNextToken() {
        tokenPos = inputPos;
        // At the end of input this returns TERMINATOR again on every call, without advancing.
        if (inputPos == inputPosLimit) {
            tokenType = Token.TERMINATOR;
            return tokenType;
        }

        char[] inputChars = this.inputChars;
        switch (inputChars[inputPos]) {
            case CHAR_FUNCTION_START:
                inputPos++;
                tokenType = Token.FUNCTION_START;
                break;
            case CHAR_SEPARATOR:
                inputPos++;
                tokenType = Token.SEPARATOR;
                break;
            case CHAR_FUNCTION_END:
                inputPos++;
                tokenType = Token.FUNCTION_END;
                break;
            default:
                do {
                    inputPos++;
                    // The run stops at the input limit or at the next special character. A STRING
                    // token therefore has at least one character and never contains '{', '|' or
                    // '}'.
                    if (inputPos >= inputPosLimit) break;
                } while (inputChars[inputPos] != CHAR_FUNCTION_START &&
                        inputChars[inputPos] != CHAR_FUNCTION_END &&
                        inputChars[inputPos] != CHAR_SEPARATOR);
                tokenType = Token.STRING;
                break;
        }

        return tokenType;
    }

    public int getTokenType() {
        return tokenType;
    }

    public ReadableRawString getTokenString() {
        // The span runs from the token start to the current read position, so a TERMINATOR gives
        // an empty span. The same RawString object is reused, so the next call changes what it
        // shows.
        tokenString.setRange(tokenPos, inputPos - tokenPos);
        return tokenString;
    }

    public int getTokenStartIndex() {
        // The offset is relative to the input's start, so the first character is index 0.
        return tokenPos - input.getStartPos();
    }

    public ReadableRawString getInputString() {
        return input;
    }

}
