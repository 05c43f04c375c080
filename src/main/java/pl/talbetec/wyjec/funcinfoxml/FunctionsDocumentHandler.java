/*
 * Top-level parse handler for a FunctionsDocument element. Title and Subtitle text and each
 * completed Function are collected through child-handler listeners, and getFunctionsDocument
 * assembles them into a FunctionsDocument. FunctionsDocumentParser creates it with a null listener
 * and reads the result once processing returns.
 */
package pl.talbetec.wyjec.funcinfoxml;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.Attributes;

import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.FunctionsDocument;
import pl.talbetec.wyjec.utils.xml.ComplexElementHandler;
import pl.talbetec.wyjec.utils.xml.ContentElementHandler;
import pl.talbetec.wyjec.utils.xml.ElementHandler;
import pl.talbetec.wyjec.utils.xml.IComplexElementListener;
import pl.talbetec.wyjec.utils.xml.IContentElementListener;

final class FunctionsDocumentHandler extends ComplexElementHandler {

    private String title;

    /**
     * Subtitles keep document order; when there are none the result is an empty array, which
     * FunctionsDocument accepts.
     */
    private final List subtitles = new LinkedList();

    private final List funcsInfos = new LinkedList();

    private final ContentElementHandler titleHandler = new ContentElementHandler(
            "Title",
            new IContentElementListener() {

                public void elementLeaved(String elemContent) {
                    // Repeated Title elements overwrite each other, so the last one is kept.
                    title = elemContent;
                }
            });

    private final ContentElementHandler subTitleHandler = new ContentElementHandler(
            "Subtitle",
            new IContentElementListener() {

                public void elementLeaved(String elemContent) {
                    subtitles.add(elemContent);
                }
            });

    private final FunctionHandler functionHandler = new FunctionHandler(
            new IComplexElementListener() {

                public void elementLeaved() {
                    // The function handler is shared by all Function elements, so its result must
                    // be taken here, before the next Function's enter resets it.
                    FunctionInformation funcInfo = functionHandler.getFunctionInformation();
                    if (funcInfo != null)
                        funcsInfos.add(funcInfo);
                }
            });

    FunctionsDocumentHandler(IComplexElementListener elemLeavedListener) {
        super("FunctionsDocument", elemLeavedListener);
    }

    protected ElementHandler[] getSubHandlers() {
        return new ElementHandler[] { this.titleHandler, this.subTitleHandler, this.functionHandler };
    }

    protected void enter(Attributes attrs) {
        this.title = null;
        this.subtitles.clear();
        this.funcsInfos.clear();
    }

    /**
     * Only Title is required, and a document without functions yields an empty array. This fails
     * when parsing never reached a Title.
     */
    public FunctionsDocument getFunctionsDocument() {
        if (this.title == null)
            throw new FunctionsDocumentProcessingException("Missing \"Title\" sub-element for " + getElementName()
                    + " element.");

        String[] subtitlesArray = (String[]) this.subtitles.toArray(new String[0]);
        FunctionInformation[] funcsInfosArray = (FunctionInformation[]) this.funcsInfos
                .toArray(new FunctionInformation[0]);

        return new FunctionsDocument(this.title, subtitlesArray, funcsInfosArray);
    }
}
