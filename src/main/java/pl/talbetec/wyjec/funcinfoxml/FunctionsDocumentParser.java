package pl.talbetec.wyjec.funcinfoxml;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import pl.talbetec.wyjec.funcinfo.FunctionsDocument;
import pl.talbetec.wyjec.utils.xml.XMLProcessor;

/**
 * Class responsible for parsing XML document with descriptions of functions
 * available in dynamic evaluator and returning a
 * <code>FunctionsDocument</code> object representing it.
 */
public final class FunctionsDocumentParser {

    /**
     * Private constructor. Makes class uninstantiable.
     */
    private FunctionsDocumentParser() {
        // empty
    }

    /**
     * Returns an object holding a description of functions described in XML
     * document contained by <code>input</code> stream.
     * 
     * @param input Input stream with functions document to read.
     * @return Data read from <code>input</code> stream.
     * @throws FunctionsDocumentProcessingException Thrown when an error occurs
     *         during processing of the document.
     */
    public static FunctionsDocument parseDocument(InputStream input) throws FunctionsDocumentProcessingException {
        // The top handler has no listener; the result is read from it after parsing ends.
        FunctionsDocumentHandler topHandler = new FunctionsDocumentHandler(null);
        XMLProcessor processor = new XMLProcessor(new FunctionsDocumentDTDResolver());
        try {
            // Checked parser, SAX and I/O errors are wrapped in the unchecked
            // FunctionsDocumentProcessingException. The handlers' own exceptions of that type are
            // not caught here.
            processor.processDocument(input, topHandler);
        } catch (ParserConfigurationException e) {
            throw new FunctionsDocumentProcessingException(e);
        } catch (SAXException e) {
            throw new FunctionsDocumentProcessingException(e);
        } catch (IOException e) {
            throw new FunctionsDocumentProcessingException(e);
        }
        return topHandler.getFunctionsDocument();
    }

    /**
     * Returns the functions document read from the file at <code>path</code>. The file is closed
     * afterwards, also when reading fails.
     * 
     * @param path Path of the functions document file.
     * @return Data read from the file.
     * @throws IOException Thrown when the file can't be opened.
     * @throws FunctionsDocumentProcessingException Thrown when an error occurs
     *         during processing of the document.
     */
    public static FunctionsDocument parseDocument(String path)
            throws IOException, FunctionsDocumentProcessingException {
        InputStream input = new BufferedInputStream(new FileInputStream(path));
        try {
            return parseDocument(input);
        } finally {
            input.close();
        }
    }

    private static class FunctionsDocumentDTDResolver implements EntityResolver {

        FunctionsDocumentDTDResolver() {
            // empty
        }

        public InputSource resolveEntity(String publicId, String systemId) {
            InputStream res = null;
            // The generator's DTD system ID is served from the DTD resource beside this class. If
            // that resource is absent, returning null lets the parser fall back to its default
            // resolution.
            if (systemId != null && systemId.equals(FunctionsDocumentGenerator.FUNCTIONS_DOCUMENT_DTD_URI)) {
                res = getClass().getResourceAsStream("functions-document-1.0.dtd");
                return res != null ? new InputSource(res) : null;
            }

            // other external entities are not loaded
            return new InputSource(new StringReader(""));
        }
    }
}
