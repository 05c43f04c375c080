/*
 * Collects one parameter element's name and type attributes and its optional Description child,
 * then turns them into a ParameterInformation. The same class serves both RequiredParameter and
 * OptionalParameters elements, with the element name passed in, and FunctionHandler reads the
 * result from its leave listeners.
 */
package pl.talbetec.wyjec.funcinfoxml;

import org.xml.sax.Attributes;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.funcinfo.ParameterInformation;
import pl.talbetec.wyjec.reflection.TypeReflection;
import pl.talbetec.wyjec.utils.xml.ComplexElementHandler;
import pl.talbetec.wyjec.utils.xml.ContentElementHandler;
import pl.talbetec.wyjec.utils.xml.ElementHandler;
import pl.talbetec.wyjec.utils.xml.IComplexElementListener;
import pl.talbetec.wyjec.utils.xml.IContentElementListener;

final class ParameterHandler extends ComplexElementHandler {

    private String name;

    private Type type;

    private String description;

    private final ContentElementHandler descriptionHandler = new ContentElementHandler(
            "Description",
            new IContentElementListener() {

                public void elementLeaved(String elemContent) {
                    description = elemContent;
                }
            });

    ParameterHandler(String elemName, IComplexElementListener elemLeavedListener) {
        super(elemName, elemLeavedListener);
    }

    protected ElementHandler[] getSubHandlers() {
        return new ElementHandler[] { this.descriptionHandler };
    }

    /**
     * Resets every field from the new element's attributes so values from a previously parsed
     * parameter never leak in; the type name is resolved through TypeReflection, and an absent
     * attribute leaves null.
     */
    protected void enter(Attributes attrs) {
        this.name = attrs.getValue("name");
        String typeName = attrs.getValue("type");
        if (typeName != null)
            this.type = TypeReflection.getTypeByName(typeName);
        else
            this.type = null;
        this.description = null;
    }

    /**
     * A missing name or type fails here, with a message naming the element, rather than in enter,
     * so the check runs once the whole element has been read.
     */
    ParameterInformation getParameterInformation() {
        if (this.name == null)
            throw new FunctionsDocumentProcessingException("Missing \"name\" attribute for " + getElementName()
                    + " element.");
        if (this.type == null)
            throw new FunctionsDocumentProcessingException("Missing \"type\" attribute for " + getElementName()
                    + " element.");

        return new ParameterInformation(this.name, this.type, this.description);
    }

}
