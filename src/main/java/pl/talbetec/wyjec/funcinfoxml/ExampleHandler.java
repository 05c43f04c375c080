package pl.talbetec.wyjec.funcinfoxml;

import org.xml.sax.Attributes;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.funcinfo.ExpressionExample;
import pl.talbetec.wyjec.reflection.TypeReflection;
import pl.talbetec.wyjec.utils.xml.ComplexElementHandler;
import pl.talbetec.wyjec.utils.xml.ContentElementHandler;
import pl.talbetec.wyjec.utils.xml.ElementHandler;
import pl.talbetec.wyjec.utils.xml.IComplexElementListener;
import pl.talbetec.wyjec.utils.xml.IContentElementListener;

/**
 * Handler responsible for parsing informations about an expression example.
 */
final class ExampleHandler extends ComplexElementHandler {

    /**
     * Expected result type of the expression.
     */
    private Type resultType;

    /**
     * Example expression.
     */
    private String expression;

    /**
     * String that is expected to be the result of the expression.
     */
    private String resultString;

    /**
     * Handler for "Expression" sub-element.
     */
    private final ContentElementHandler expressionHandler = new ContentElementHandler("Expression",
            new IContentElementListener() {

                public void elementLeaved(String elemContent) {
                    expression = elemContent;
                }
            });

    /**
     * Handler for "Result" sub-element.
     */
    private final ContentElementHandler resultHandler = new ContentElementHandler("Result", new IContentElementListener() {

        public void elementLeaved(String elemContent) {
            resultString = elemContent;
        }
    });

    /**
     * Constructor for <code>ExampleHandler</code> objects.
     * 
     * @param elemLeavedListener Listener for this handler.
     */
    ExampleHandler(IComplexElementListener elemLeavedListener) {
        super("Example", elemLeavedListener);
    }

    /**
     * @see pl.talbetec.wyjec.utils.xml.ComplexElementHandler#getSubHandlers()
     */
    protected ElementHandler[] getSubHandlers() {
        // Expression and Result are the only children collected for an example.
        return new ElementHandler[] { this.expressionHandler, this.resultHandler };
    }

    /**
     * @see pl.talbetec.wyjec.utils.xml.ComplexElementHandler#enter(org.xml.sax.Attributes)
     */
    protected void enter(Attributes attrs) {
        // One handler instance serves every Example element, so all collected state is reset on
        // entry. Otherwise a missing sub-element would reuse the previous example's value.
        this.expression = null;
        String resultTypeName = attrs.getValue("resultType");
        // With no attribute the type stays null, and getExpressionExample reports it as missing.
        if (resultTypeName != null)
            this.resultType = TypeReflection.getTypeByName(resultTypeName);
        else
            this.resultType = null;
        this.resultString = null;
    }

    /**
     * Returns an expression example created from information collected by this
     * handler.
     * 
     * @return Expression example.
     */
    ExpressionExample getExpressionExample() {
        // Called after the element ends. Checks run in the order type, expression, result, so only
        // the first missing piece is reported. The exception is unchecked.
        if (this.resultType == null)
            throw new FunctionsDocumentProcessingException("Missing \"resultType\" attribute for " + getElementName()
                    + " element.");
        if (this.expression == null)
            throw new FunctionsDocumentProcessingException("Missing \"Expression\" element inside " + getElementName()
                    + ".");
        if (this.resultString == null)
            throw new FunctionsDocumentProcessingException("Missing \"Result\" element inside " + getElementName()
                    + ".");

        return new ExpressionExample(this.expression, this.resultType, this.resultString);
    }

}
