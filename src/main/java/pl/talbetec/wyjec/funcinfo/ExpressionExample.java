package pl.talbetec.wyjec.funcinfo;

import pl.talbetec.wyjec.core.Type;

/**
 * Object holding information about example of an expression.
 */
public final class ExpressionExample {

    /**
     * String holding example expression.
     */
    private final String expression;

    /**
     * Result type of the expression.
     */
    private final Type resultType;

    /**
     * String hwere a string representation of the result of the expression is
     * placed.
     */
    private final String resultString;

    /**
     * Constructor of the class.
     * 
     * @param expression String holding an expression.
     * @param resultType Result type of expression.
     * @param resultString String representation of the result of an expression.
     */
    public ExpressionExample(String expression, Type resultType, String resultString) {
        // All three values are required; a null fails here, so the getters never return null.
        if (expression == null || resultType == null || resultString == null)
            throw new IllegalArgumentException("Expression, result type and result string must not be null");

        this.expression = expression;
        this.resultType = resultType;
        this.resultString = resultString;
    }

    public String getExpression() {
        return this.expression;
    }

    /**
     * The result is kept as text, not as an evaluated value; its type is given separately by
     * getResultType.
     */
    public String getResultString() {
        return this.resultString;
    }

    public Type getResultType() {
        return this.resultType;
    }
}
