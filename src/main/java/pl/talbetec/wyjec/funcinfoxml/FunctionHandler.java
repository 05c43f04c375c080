/*
 * Builds one FunctionInformation per Function element from its name and resultType attributes and
 * its child elements. Child handlers for parameters, description and examples each report back
 * through a listener that stores or appends into this handler's fields. enter clears that state,
 * so the single instance can be reused for every Function in a document. getFunctionInformation
 * then validates the state and copies it into arrays.
 */
package pl.talbetec.wyjec.funcinfoxml;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.Attributes;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.funcinfo.ExpressionExample;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.ParameterInformation;
import pl.talbetec.wyjec.reflection.TypeReflection;
import pl.talbetec.wyjec.utils.xml.ComplexElementHandler;
import pl.talbetec.wyjec.utils.xml.ContentElementHandler;
import pl.talbetec.wyjec.utils.xml.ElementHandler;
import pl.talbetec.wyjec.utils.xml.IComplexElementListener;
import pl.talbetec.wyjec.utils.xml.IContentElementListener;

final class FunctionHandler extends ComplexElementHandler {

    private String name;

    private Type resultType;

    private String description;

    /**
     * Required parameters in document order; cleared in enter and copied to a fresh array on each
     * getFunctionInformation call.
     */
    private final List reqParamsInfos = new LinkedList();

    /**
     * Only one OptionalParameters element is kept: if several appear, the last one overwrites the
     * earlier ones.
     */
    private ParameterInformation optParamsInfo;

    private final List examples = new LinkedList();

    private final ContentElementHandler descriptionHandler = new ContentElementHandler(
            "Description",
            new IContentElementListener() {

                public void elementLeaved(String elemContent) {
                    description = elemContent;
                }
            });

    /**
     * The listener reads the parameter back from the handler it is attached to; the field is only
     * read when the listener fires, by which time the constructor has assigned it.
     */
    private final ParameterHandler requiredParameterHandler = new ParameterHandler(
            "RequiredParameter",
            new IComplexElementListener() {

                public void elementLeaved() {
                    reqParamsInfos.add(requiredParameterHandler.getParameterInformation());
                }
            });

    private final ParameterHandler optionalParametersHandler = new ParameterHandler(
            "OptionalParameters",
            new IComplexElementListener() {

                public void elementLeaved() {
                    optParamsInfo = optionalParametersHandler.getParameterInformation();
                }
            });

    private final ExampleHandler exampleHandler = new ExampleHandler(
            new IComplexElementListener() {

                // getExpressionExample throws FunctionsDocumentProcessingException for an Example
                // lacking resultType, Expression or Result, so no incomplete example is ever added
                // to the list.
                public void elementLeaved() {
                    examples.add(exampleHandler.getExpressionExample());
                }
            });

    FunctionHandler(IComplexElementListener elemLeavedListener) {
        super("Function", elemLeavedListener);
    }

    protected ElementHandler[] getSubHandlers() {
        return new ElementHandler[] {
                this.requiredParameterHandler,
                this.optionalParametersHandler,
                this.descriptionHandler,
                this.exampleHandler
        };
    }

    /**
     * Attributes are read when the element is entered; a missing resultType leaves null, which
     * getFunctionInformation then reports as an error.
     */
    protected void enter(Attributes attrs) {
        this.name = attrs.getValue("name");
        String resultTypeName = attrs.getValue("resultType");
        if (resultTypeName != null)
            this.resultType = TypeReflection.getTypeByName(resultTypeName);
        else
            this.resultType = null;
        this.description = null;
        this.reqParamsInfos.clear();
        this.optParamsInfo = null;
        this.examples.clear();
    }

    /**
     * Only name and resultType are checked. Zero required parameters, no optional parameters, no
     * description or no examples are all accepted, giving empty arrays or null.
     */
    FunctionInformation getFunctionInformation() {
        if (this.name == null)
            throw new FunctionsDocumentProcessingException("Missing \"name\" attribute for " + getElementName()
                    + " element.");
        if (this.resultType == null)
            throw new FunctionsDocumentProcessingException("Missing \"resultType\" attribute for " + getElementName()
                    + " element.");

        ParameterInformation[] reqParamsInfos = (ParameterInformation[]) this.reqParamsInfos
                .toArray(new ParameterInformation[0]);
        ExpressionExample[] examplesArray = (ExpressionExample[]) this.examples.toArray(new ExpressionExample[0]);

        return new FunctionInformation(this.name, this.resultType, reqParamsInfos, this.optParamsInfo, this.description,
                examplesArray);
    }

}
