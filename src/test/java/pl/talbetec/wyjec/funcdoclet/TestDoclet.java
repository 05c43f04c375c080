/*
 * Runs the JDK documentation tool with LegacyDocletHost as the doclet on a source under the test
 * data directory and keeps only the reported errors. The first test parses the XML written to
 * -output back with FunctionsDocumentParser and checks the title, subtitle, declaration,
 * descriptions and examples taken from FnTwice's tags. The second shows that leaving out -output
 * fails the run. runJavadoc and makeOutputFile are shared with TestFunctionDocParser.
 */
package pl.talbetec.wyjec.funcdoclet;

import com.sun.javadoc.LegacyDocletHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.DocumentationTool;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.funcinfo.ExpressionExample;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.FunctionsDocument;
import pl.talbetec.wyjec.funcinfoxml.FunctionsDocumentParser;

/**
 * The function doclet run by JDK 17's javadoc.
 */
public final class TestDoclet extends TestCase {

    private static final String DATA_DIR = "src/test/data/funcdoclet/";

    /**
     * Runs javadoc with the doclet on a source of the test data; the errors it reports, each as
     * "line: message", go to errors.
     */
    static boolean runJavadoc(final String source, final String[] docletOptions, final List errors)
            throws Exception {
        DocumentationTool tool = ToolProvider.getSystemDocumentationTool();
        DiagnosticCollector diagnostics = new DiagnosticCollector();
        StandardJavaFileManager fileManager = tool.getStandardFileManager(null, null, null);
        // -private makes javadoc include the private static parameter fields whose tags describe
        // the parameters. -cp lets the test sources resolve their imports against the compiled
        // main classes.
        List options = new ArrayList(Arrays.asList(new String[] {"-private", "-cp", "target/classes"}));
        options.addAll(Arrays.asList(docletOptions));
        // The doclet options follow the fixed ones; call returns whether the run succeeded.
        Boolean result = tool.getTask(null, fileManager, diagnostics, LegacyDocletHost.class, options,
                fileManager.getJavaFileObjects(new String[] {DATA_DIR + source})).call();
        for (int i = 0; i < diagnostics.getDiagnostics().size(); i++) {
            Diagnostic diagnostic = (Diagnostic) diagnostics.getDiagnostics().get(i);
            // Warnings and notes are ignored; only errors are compared by the tests.
            if (diagnostic.getKind() == Diagnostic.Kind.ERROR) {
                // A diagnostic without a source position has line number -1, as the missing-output
                // test expects. A null locale gives the message in the default locale.
                errors.add(diagnostic.getLineNumber() + ": " + diagnostic.getMessage(null));
            }
        }
        return result.booleanValue();
    }

    static File makeOutputFile() throws Exception {
        // Removed when the JVM exits.
        File output = File.createTempFile("functions", ".xml");
        output.deleteOnExit();
        return output;
    }

    public void testFunctionsDocument() throws Exception {
        File output = makeOutputFile();
        List errors = new ArrayList();
        assertTrue(runJavadoc("FnTwice.java",
                new String[] {"-title", "My functions", "-subtitle", "Sub", "-output", output.getPath()},
                errors));
        assertEquals(0, errors.size());

        FunctionsDocument doc = FunctionsDocumentParser.parseDocument(output.getPath());
        assertEquals("My functions", doc.getTitle());
        assertEquals("Sub", doc.getSubtitles()[0]);
        // FnTwice.java declares one function, so index 0 is that function.
        FunctionInformation func = doc.getFunctionsInformations()[0];
        assertEquals("twice (value : integer, rest : integer...) : integer",
                func.getDeclarationDescription());
        // The two description lines are joined with a single space, and &amp; is decoded to &.
        assertEquals("Doubles a value and adds the rest & more.", func.getDescription());
        assertEquals("The value to double.", func.getRequiredParameters()[0].getDescription());
        assertEquals("Values to add.", func.getOptionalParameters().getDescription());
        ExpressionExample[] examples = func.getExamples();
        // Both examples are kept in source order, so index 1 is the one that adds the optional
        // values: 2×2+1+1=6.
        assertEquals(2, examples.length);
        assertEquals("{twice|{2}|{1}|{1}}", examples[1].getExpression());
        assertEquals("6", examples[1].getResultString());
        assertSame(Type.INTEGER, examples[1].getResultType());
    }

    public void testMissingOutput() throws Exception {
        List errors = new ArrayList();
        assertFalse(runJavadoc("FnTwice.java", new String[] {"-title", "My functions"}, errors));
        // The -1 line marks an option error that has no source position.
        assertEquals(Arrays.asList(new String[] {"-1: Missing -output option"}), errors);
    }
}
