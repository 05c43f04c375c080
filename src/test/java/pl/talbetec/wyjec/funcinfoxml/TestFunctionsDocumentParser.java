/*
 * Checks that a functions document written by FunctionsDocumentGenerator is read back by
 * FunctionsDocumentParser with every field intact, and that malformed XML is rejected with a
 * message naming the missing part. The round trip goes through a byte stream: the generator writes
 * into it, the bytes are decoded as UTF-8, and the helper below re-encodes them for the parser.
 */
package pl.talbetec.wyjec.funcinfoxml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.funcinfo.ExpressionExample;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.FunctionsDocument;
import pl.talbetec.wyjec.funcinfo.ParameterInformation;

/**
 * A generated functions document reads back whole; broken documents are refused.
 */
public final class TestFunctionsDocumentParser extends TestCase {

    /**
     * Every string in these tests is ASCII, so the platform-default encoding used by getBytes
     * gives the same bytes as UTF-8.
     */
    private static FunctionsDocument parse(final String document) {
        return FunctionsDocumentParser.parseDocument(new ByteArrayInputStream(document.getBytes()));
    }

    public void testGeneratedDocumentReadsBack() throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The '<' in the title and the '&' in a parameter description must come back unchanged, so
        // the generator has to escape them and the parser has to restore them.
        FunctionsDocumentGenerator.generateDocument(new FunctionsDocument("Title <1>",
                new String[] {"Sub 1", "Sub 2"},
                new FunctionInformation[] {new FunctionInformation("f", Type.DATE,
                    new ParameterInformation[] {new ParameterInformation("a", Type.BOOLEAN, "A & b")},
                    new ParameterInformation("rest", Type.FLOAT, "Rest"), "Does f",
                    new ExpressionExample[] {new ExpressionExample("{f|{true}}", Type.DATE, "x")})}),
                output);

        FunctionsDocument doc = parse(output.toString("UTF-8"));
        assertEquals("Title <1>", doc.getTitle());
        assertEquals(2, doc.getSubtitles().length);
        assertEquals("Sub 2", doc.getSubtitles()[1]);
        FunctionInformation func = doc.getFunctionsInformations()[0];
        // The declaration is built from the name, each required parameter as "name : type", the
        // optional parameter with "..." after its type, and then the result type.
        assertEquals("f (a : boolean, rest : float...) : date", func.getDeclarationDescription());
        assertEquals("Does f", func.getDescription());
        assertEquals("A & b", func.getRequiredParameters()[0].getDescription());
        assertEquals("Rest", func.getOptionalParameters().getDescription());
        ExpressionExample example = func.getExamples()[0];
        assertEquals("{f|{true}}", example.getExpression());
        // assertSame requires the parser to map the "date" attribute back to the shared Type.DATE
        // instance, not to an equal copy.
        assertSame(Type.DATE, example.getResultType());
        assertEquals("x", example.getResultString());
    }

    public void testInvalidDocuments() {
        try {
            // A Subtitle without a Title is still refused, and the message names both the missing
            // sub-element and its parent element.
            parse("<FunctionsDocument><Subtitle>s</Subtitle></FunctionsDocument>");
            fail();
        } catch (FunctionsDocumentProcessingException e) {
            assertEquals("Missing \"Title\" sub-element for FunctionsDocument element.", e.getMessage());
        }
        try {
            // With Title present, the error comes from the Function element, which has a
            // resultType but no name attribute.
            parse("<FunctionsDocument><Title>t</Title><Function resultType=\"string\"/>"
                    + "</FunctionsDocument>");
            fail();
        } catch (FunctionsDocumentProcessingException e) {
            assertEquals("Missing \"name\" attribute for Function element.", e.getMessage());
        }
    }
}
