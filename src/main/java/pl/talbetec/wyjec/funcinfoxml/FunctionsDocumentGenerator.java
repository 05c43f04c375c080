/*
 * Serializes a FunctionsDocument to XML by driving a SAX TransformerHandler. generateDocument
 * emits start and end events for the root, Title and Subtitles, then for each Function through the
 * private gen helpers, and the identity transformer writes them as indented UTF-8 text to the
 * given stream. The output carries a DOCTYPE whose system id is FUNCTIONS_DOCUMENT_DTD_URI, which
 * FunctionsDocumentParser's entity resolver maps to its bundled DTD, so documents written here can
 * be read back by it. Each start event must be matched by an end event in nested order, and every
 * helper keeps that within itself.
 */
package pl.talbetec.wyjec.funcinfoxml;

import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

import pl.talbetec.wyjec.funcinfo.ExpressionExample;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.FunctionsDocument;
import pl.talbetec.wyjec.funcinfo.ParameterInformation;

/**
 * Class responsible for generating XML document describing functions available
 * for dynamic evaluator.
 */
public final class FunctionsDocumentGenerator {

    /**
     * System ID of the functions document DTD.
     */
    public static final String FUNCTIONS_DOCUMENT_DTD_URI = "http://wyjec.example/functions-document-1.0.dtd";

    /**
     * Private constructor. Makes class uninstantiable.
     */
    private FunctionsDocumentGenerator() {
        // empty
    }

    /**
     * Write XML document describing funcs in <code>funcsDoc</code> to
     * <code>output</code> stream.
     * 
     * @param funcsDoc A descriptions of all functions.
     * @param output Destination stream for complete functions document.
     * @throws DocumentGeneratingException Thrown when an error occured during
     *         document generation.
     */
    public static void generateDocument(FunctionsDocument funcsDoc, OutputStream output)
            throws DocumentGeneratingException {
        // Configuration failures and SAX write failures are both wrapped in
        // DocumentGeneratingException, each with its own message, so callers handle a single
        // checked exception.
        TransformerHandler th = null;
        try {
            th = getTransformerHandler(output);
        } catch (TransformerConfigurationException e) {
            throw new DocumentGeneratingException("Can't obtain TransformerHandler instance", e);
        }

        try {
            // startDocument must come before any element event and endDocument after the last one,
            // which completes the serialized output.
            th.startDocument();
            th.startElement("", "", "FunctionsDocument", new AttributesImpl());

            String title = funcsDoc.getTitle();
            if (title != null) {
                th.startElement("", "", "Title", new AttributesImpl());
                // The whole string is handed to characters at once; the serializer escapes markup
                // characters such as < and & in the text.
                th.characters(title.toCharArray(), 0, title.length());
                th.endElement(null, "", "Title");
            }

            String[] subtitles = funcsDoc.getSubtitles();
            // Each subtitle becomes its own Subtitle element, in array order; an empty array
            // writes none.
            for (int i = 0; i < subtitles.length; i++) {
                String subtitle = subtitles[i];
                th.startElement("", "", "Subtitle", new AttributesImpl());
                th.characters(subtitle.toCharArray(), 0, subtitle.length());
                th.endElement(null, "", "Subtitle");
            }

            FunctionInformation[] funcsInfos = funcsDoc.getFunctionsInformations();
            // Functions are written in array order, each as a self-contained Function element.
            for (int i = 0; i < funcsInfos.length; i++)
                genFunctionElem(funcsInfos[i], th);

            th.endElement(null, "", "FunctionsDocument");
            th.endDocument();
        } catch (SAXException e) {
            throw new DocumentGeneratingException("Can't write XML data", e);
        }
    }

    private static TransformerHandler getTransformerHandler(OutputStream output)
            throws TransformerConfigurationException {
        TransformerFactory transFact = TransformerFactory.newInstance();
        // newTransformerHandler exists only on SAXTransformerFactory, so support is checked before
        // the cast; without the check an unsupporting implementation would fail with
        // ClassCastException.
        if (!transFact.getFeature(SAXTransformerFactory.FEATURE))
            throw new TransformerConfigurationException("Can't get an instance of SAXTransformerFactory.");
        SAXTransformerFactory saxTransFact = (SAXTransformerFactory) transFact;
        TransformerHandler th = saxTransFact.newTransformerHandler();
        Transformer trans = th.getTransformer();
        // INDENT only asks the serializer for line breaks; the exact indentation is left to the
        // implementation.
        trans.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        trans.setOutputProperty(OutputKeys.INDENT, "yes");
        trans.setOutputProperty(OutputKeys.STANDALONE, "yes");
        // Setting DOCTYPE_SYSTEM makes the serializer emit a DOCTYPE naming the root element with
        // this system id.
        trans.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, FUNCTIONS_DOCUMENT_DTD_URI);
        // generateDocument does not close output; the caller keeps ownership of the stream.
        th.setResult(new StreamResult(output));
        return th;
    }

    /*
     * <!ELEMENT Function (Description?, RequiredParameter*, OptionalParameters?, Example*)>
     * <!ATTLIST Function name CDATA #REQUIRED> <!ATTLIST Function resultType
     * CDATA #REQUIRED>
     */
    private static void genFunctionElem(FunctionInformation funcInfo, TransformerHandler th) throws SAXException {
        // Both attributes are required by the DTD and are always written; the result type is
        // written by its name.
        AttributesImpl funcAttrs = new AttributesImpl();
        funcAttrs.addAttribute("", "", "name", "", funcInfo.getName());
        funcAttrs.addAttribute("", "", "resultType", "", funcInfo.getResultType().getName());
        th.startElement("", "", "Function", funcAttrs);

        String description = funcInfo.getDescription();
        // Children are emitted in DTD order: the optional Description, then required parameters,
        // the optional variadic parameter, and finally examples. Reordering them would produce a
        // document that does not validate.
        if (description != null)
            genDescription(description, th);

        ParameterInformation[] reqParamsDescs = funcInfo.getRequiredParameters();
        for (int i = 0; i < reqParamsDescs.length; i++)
            genParameterElem(reqParamsDescs[i], "RequiredParameter", th);

        ParameterInformation optParamsDesc = funcInfo.getOptionalParameters();
        if (optParamsDesc != null)
            genParameterElem(optParamsDesc, "OptionalParameters", th);

        ExpressionExample[] examples = funcInfo.getExamples();
        for (int i = 0; i < examples.length; i++)
            genExampleElem(examples[i], th);

        th.endElement(null, "", "Function");
    }

    /*
     * <!ELEMENT RequiredParameter (Description?)> <!ATTLIST RequiredParameter
     * name CDATA #REQUIRED> <!ATTLIST RequiredParameter type CDATA #REQUIRED>
     * 
     * <!ELEMENT OptionalParameters (Description?)> <!ATTLIST
     * OptionalParameters name CDATA #REQUIRED> <!ATTLIST OptionalParameters
     * type CDATA #REQUIRED>
     */
    private static void genParameterElem(ParameterInformation paramInfo, String elemName, TransformerHandler th)
            throws SAXException {
        // Shared by required and optional parameters; elemName chooses RequiredParameter or
        // OptionalParameters, which have the same attributes and content.
        AttributesImpl paramAttrs = new AttributesImpl();
        paramAttrs.addAttribute("", "", "name", "", paramInfo.getName());
        paramAttrs.addAttribute("", "", "type", "", paramInfo.getType().getName());
        th.startElement("", "", elemName, paramAttrs);

        String description = paramInfo.getDescription();
        if (description != null)
            genDescription(description, th);

        th.endElement(null, "", elemName);
    }

    /*
     * <!ELEMENT Description (#PCDATA)>
     */
    private static void genDescription(String description, TransformerHandler th) throws SAXException {
        th.startElement("", "", "Description", new AttributesImpl());
        // The description text is written verbatim as one character chunk; an empty string yields
        // an empty Description element.
        char[] descChars = description.toCharArray();
        th.characters(descChars, 0, descChars.length);
        th.endElement(null, "", "Description");
    }

    /*
     * <!ELEMENT Example (Expression, Result)> <!ATTLIST Example resultType CDATA #REQUIRED>
     */
    private static void genExampleElem(ExpressionExample example, TransformerHandler th) throws SAXException {
        AttributesImpl exampleAttrs = new AttributesImpl();
        // Expression and Result are both required and are written in that order, as the DTD's
        // sequence demands; their text comes straight from the example.
        exampleAttrs.addAttribute("", "", "resultType", "", example.getResultType().getName());
        th.startElement("", "", "Example", exampleAttrs);

        th.startElement("", "", "Expression", new AttributesImpl());
        char[] exprChars = example.getExpression().toCharArray();
        th.characters(exprChars, 0, exprChars.length);
        th.endElement(null, "", "Expression");

        th.startElement("", "", "Result", new AttributesImpl());
        char[] resultChars = example.getResultString().toCharArray();
        th.characters(resultChars, 0, resultChars.length);
        th.endElement(null, "", "Result");

        th.endElement(null, "", "Example");
    }
}
