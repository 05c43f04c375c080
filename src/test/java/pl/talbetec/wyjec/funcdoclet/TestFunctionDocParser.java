/*
 * Runs the doclet over BadFunctions.java, whose classes and fields each break one tag rule except
 * FnOk. The run must fail and report one error per fault, placed at the declaration's line. The
 * document is still written, and it holds only the valid function.
 */
package pl.talbetec.wyjec.funcdoclet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfoxml.FunctionsDocumentParser;

/**
 * Classes with bad tags are reported with their positions and left out of the document.
 */
public final class TestFunctionDocParser extends TestCase {

    public void testBadTags() throws Exception {
        File output = TestDoclet.makeOutputFile();
        List errors = new ArrayList();
        assertFalse(TestDoclet.runJavadoc("BadFunctions.java",
                new String[] {"-title", "T", "-output", output.getPath()}, errors));
        // The numbers are declaration lines in BadFunctions.java, for example 7 for FnNoName and
        // 36 and 40 for the two fields. Editing that file shifts them.
        assertEquals(Arrays.asList(new String[] {
            "7: Missing @wyjec.func tag for function",
            "12: Duplicate @wyjec.func tag for function",
            "19: Invalid syntax of @wyjec.example tag. Should be: @wyjec.example \"<expression>\" "
                + "\"<result>\" <type>",
            "26: Invalid type of the result: number",
            "36: Missing @wyjec.param tag for parameter",
            "40: Duplicate @wyjec.param tag for parameter"}), errors);

        // Each class with an error is left out, so only "ok" remains.
        FunctionInformation[] funcs = FunctionsDocumentParser.parseDocument(output.getPath()).getFunctionsInformations();
        assertEquals(1, funcs.length);
        assertEquals("ok", funcs[0].getName());
    }
}
