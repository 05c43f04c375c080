package pl.talbetec.wyjec.funcdoclet;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.RootDoc;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.FunctionsDocument;
import pl.talbetec.wyjec.funcinfoxml.DocumentGeneratingException;
import pl.talbetec.wyjec.funcinfoxml.FunctionsDocumentGenerator;

/**
 * Doclet for generating documentation of functions used in WyjeC expressions.
 * 
 */
public final class Doclet {

    /**
     * Constructor.
     */
    private Doclet() {
        // Never instantiated; javadoc calls the static start and optionLength entry points.
        super();
    }

    /**
     * Starts doclet.
     * @param root the root info.
     * @return <code>true</code> if doclet was executed successfully, otherwise <code>false</code>.
     * @throws DocumentGeneratingException on error while generating documentation.
     */
    public static boolean start(final RootDoc root) throws DocumentGeneratingException {
        // Options are checked first, so no classes are parsed and no file is created when they are
        // invalid.
        final CLIOptionsProvider options = CLIOptionsProvider.parseOptions(root.options(), root);
        if (options == null) {
            return false;
        }
        // Classes with documentation errors are reported and left out; generation still goes ahead
        // with the rest.
        final FunctionInformation[] funcsInfos = getFuncsInfos(root.classes(), root);
        OutputStream output;
        try {
            // FileOutputStream creates or truncates the file before any content is generated.
            output = new BufferedOutputStream(new FileOutputStream(options.getOutput()));
        } catch (final FileNotFoundException e) {
            root.printError("Can't create output file: " + e.getMessage());
            return false;
        }
        final FunctionsDocument funcsDoc = new FunctionsDocument(options.getTitle(), options.getSubtitles(),
                funcsInfos);
        try {
            FunctionsDocumentGenerator.generateDocument(funcsDoc, output);
        } finally {
            try {
                // Closing in finally releases the file even when generation throws. Closing the
                // buffered stream also flushes it.
                output.close();
            } catch (final IOException e) {
                root.printError("Error closing output file: " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Gets functions info's.
     * @param classesDocs the classes documentations.
     * @param errRep the error reporter.
     * @return the function info's.
     */
    private static FunctionInformation[] getFuncsInfos(final ClassDoc[] classesDocs, final DocErrorReporter errRep) {
        // One parser serves all classes, since it resets its per-class state on each call.
        final FunctionDocParser docParser = new FunctionDocParser(errRep);
        final List funcsInfosList = new LinkedList();
        for (int i = 0; i < classesDocs.length; i++) {
            final FunctionInformation funcInfo = docParser.parseFunctionDoc(classesDocs[i]);
            if (funcInfo != null) {
                funcsInfosList.add(funcInfo);
            }
        }
        return (FunctionInformation[])funcsInfosList.toArray(new FunctionInformation[0]);
    }

    /**
     * Gets length of the given option.
     * @param optionName the option name.
     * @return the length of the specified option.
     */
    public static int optionLength(final String optionName) {
        return CLIOptionsProvider.getOptionLength(optionName);
    }

}
