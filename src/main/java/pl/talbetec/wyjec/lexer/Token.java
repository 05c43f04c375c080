/*
 * Defines the lexer's token kinds as int constants that also serve as indices into a name table.
 * getName uses them to turn a token type into text.
 */
package pl.talbetec.wyjec.lexer;

import pl.talbetec.wyjec.utils.IntUtils;

public final class Token {

    public static final int FUNCTION_START = 0;
    public static final int FUNCTION_END   = 1;
    public static final int SEPARATOR      = 2;
    public static final int TERMINATOR     = 3;
    public static final int STRING         = 4;

    private static final String[] TOKENS_NAMES =
        {"FUNCTION_START", "FUNCTION_END", "SEPARATOR", "TERMINATOR", "STRING"};

    private Token() {}

    public static String getName(int tokenType) {
        // The check spans FUNCTION_START to the table's last index, so the constants must stay
        // contiguous from 0 and in the same order as TOKENS_NAMES.
        if (! IntUtils.isBetweenInclusive(tokenType, FUNCTION_START, TOKENS_NAMES.length - 1)) {
            throw new IllegalArgumentException("Invalid token type: " + tokenType);
        }

        return TOKENS_NAMES[tokenType];
    }

}
