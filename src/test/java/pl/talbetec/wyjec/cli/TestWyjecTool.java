/*
 * Runs WyjecTool.main with System.out and System.in swapped for in-memory streams and compares
 * what it prints. The tests cover plain evaluation, parse and evaluation errors, the switches that
 * drop standard functions or constants, and extra function classes. They also cover functions
 * simulated from a functions document with console answers, checking a document's examples, and
 * the usage text for bad arguments.
 */
package pl.talbetec.wyjec.cli;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.funcinfo.ExpressionExample;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.FunctionsDocument;
import pl.talbetec.wyjec.funcinfo.ParameterInformation;
import pl.talbetec.wyjec.funcinfoxml.FunctionsDocumentGenerator;

/**
 * The jobs of the command-line tool, run through WyjecTool.main as users start it.
 */
public final class TestWyjecTool extends TestCase {

    /**
     * Expected outputs are built with the platform separator, so they match on any operating
     * system.
     */
    private static final String NL = System.getProperty("line.separator");

    /**
     * Runs the tool with the given arguments and console input; returns what it printed.
     */
    static String runTool(final String[] args, final String input) throws Exception {
        PrintStream oldOut = System.out;
        InputStream oldIn = System.in;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Autoflush makes sure everything printed reaches the buffer before it is read.
        System.setOut(new PrintStream(output, true));
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        // The streams are restored even when main throws, so later tests print to the real console
        // again.
        try {
            WyjecTool.main(args);
        } finally {
            System.setOut(oldOut);
            System.setIn(oldIn);
        }
        return output.toString();
    }

    /**
     * With empty input, any read from the console sees end of stream at once.
     */
    static String runTool(final String[] args) throws Exception {
        return runTool(args, "");
    }

    /**
     * Writes a functions document with FunctionsDocumentGenerator to a temporary file.
     */
    private static String writeDocument(final FunctionInformation[] funcsInfos) throws Exception {
        // A fresh temporary file that is removed when the JVM exits.
        File file = File.createTempFile("functions", ".xml");
        file.deleteOnExit();
        OutputStream output = new FileOutputStream(file);
        try {
            // The document is titled "Test functions", with no subtitles and the given functions.
            FunctionsDocumentGenerator.generateDocument(
                    new FunctionsDocument("Test functions", new String[0], funcsInfos), output);
        } finally {
            output.close();
        }
        return file.getPath();
    }

    public void testEvaluate() throws Exception {
        // The literal text around the call makes the result a string: "Total: " followed by 2+3=5.
        assertEquals("Result type: string" + NL + "Result: Total: 5" + NL,
                runTool(new String[] {"Total: {+|{2}|{3}}"}));
    }

    public void testParseError() throws Exception {
        // The expression has 7 characters, so the caret after 7 spaces points just past its end,
        // where the terminator token was met.
        assertEquals("Error parsing the expression." + NL
                + "{+|{1}|" + NL
                + "       ^" + NL
                + "Unexpected token TERMINATOR: \"\"" + NL,
                runTool(new String[] {"{+|{1}|"}));
    }

    public void testEvaluationError() throws Exception {
        // The result is longer than the default string length limit of 128 characters.
        String output = runTool(new String[] {"{repeat|abcdefghij|{20}}"});
        assertTrue(output.startsWith("Evaluation Error!" + NL
                + "class pl.talbetec.wyjec.utils.RawString$RawStringOverflowException: "));
    }

    public void testNoStandardFunctionsAndConstants() throws Exception {
        // -nostdfuncs keeps number constants but drops "+". -nostdconsts keeps "+" (joining a and
        // b into ab) but makes {12} a function lookup.
        assertTrue(runTool(new String[] {"-nostdfuncs", "{12}"}).endsWith("Result: 12" + NL));
        assertTrue(runTool(new String[] {"-nostdfuncs", "{+|{1}|{2}}"})
                .indexOf("There's no function \"+\"") >= 0);
        assertTrue(runTool(new String[] {"-nostdconsts", "{+|a|b}"}).endsWith("Result: ab" + NL));
        assertTrue(runTool(new String[] {"-nostdconsts", "{12}"})
                .indexOf("There's no function \"12\"") >= 0);
    }

    public void testFunctionsClasses() throws Exception {
        // -fclass may be repeated; sin(0.0) gives the float 0.0.
        assertEquals("Result type: float" + NL + "Result: 0.0" + NL,
                runTool(new String[] {
                    "-fclass", "pl.talbetec.wyjec.extfuncs.mathfuncs.MathFunctions",
                    "-fclass", "pl.talbetec.wyjec.extfuncs.langfuncs.LangFunctions",
                    "{sin|{0.0}}"}));
        assertTrue(runTool(new String[] {
                    "-fclass", "pl.talbetec.wyjec.extfuncs.langfuncs.LangFunctions",
                    "{pluralEN|{2}|apple|apples}"}).endsWith("Result: apples" + NL));
        // An unknown class is not printed as an error; the exception escapes main carrying this
        // message.
        try {
            runTool(new String[] {"-fclass", "no.such.Functions", "{1}"});
            fail();
        } catch (Exception e) {
            assertEquals("Can't find class with this name", e.getMessage());
        }
    }

    public void testSimulatedFunctions() throws Exception {
        // greet takes a required string who and optional integers n and returns a string; count
        // takes nothing and returns an integer.
        String path = writeDocument(new FunctionInformation[] {
            new FunctionInformation("greet", Type.STRING,
                    new ParameterInformation[] {new ParameterInformation("who", Type.STRING, null)},
                    new ParameterInformation("n", Type.INTEGER, null), null,
                    new ExpressionExample[0]),
            new FunctionInformation("count", Type.INTEGER, new ParameterInformation[0], null,
                    null, new ExpressionExample[0])});

        // The console input answers the prompt, and that line becomes the result; the optional
        // values are listed as [1, 2].
        String output = runTool(new String[] {"-fdoc", path, "{greet|Bob|{1}|{2}}"}, "Hi Bob" + NL);
        assertEquals("Simulated function: greet (who : string, n : integer...) : string" + NL
                + "Actual parameters:  who = Bob, n = [1, 2]" + NL
                + "Enter function's result (string):" + NL
                + "Result type: string" + NL
                + "Result: Hi Bob" + NL, output);

        // An answer that is not of the result type fails the evaluation.
        output = runTool(new String[] {"-fdoc", path, "{count}"}, "x" + NL);
        assertTrue(output.endsWith("Evaluation Error!" + NL
                + "class pl.talbetec.wyjec.cli.ValueParser$InvalidValueFormatException: "
                + "Invalid value for type integer: \"x\"" + NL));
    }

    public void testExamplesCheck() throws Exception {
        // Five examples for "+": the first is right and prints nothing. The others show a wrong
        // value, a wrong type, a parse error and an evaluation error (10×20=200 characters
        // overflow), each printed with its reason.
        String path = writeDocument(new FunctionInformation[] {
            new FunctionInformation("+", Type.INTEGER, new ParameterInformation[0], null, null,
                new ExpressionExample[] {
                    new ExpressionExample("{+|{2}|{2}}", Type.INTEGER, "4"),
                    new ExpressionExample("{+|{2}|{2}}", Type.INTEGER, "5"),
                    new ExpressionExample("{+|{2}|{2}}", Type.STRING, "4"),
                    new ExpressionExample("{+|{2}|", Type.INTEGER, "4"),
                    new ExpressionExample("{repeat|abcdefghij|{20}}", Type.STRING, "")})});

        assertEquals("Testing + () : integer" + NL
                + "** Invalid example: {+|{2}|{2}}" + NL
                + "** Invalid result. Expected \"5\", got \"4\"." + NL
                + "** Invalid example: {+|{2}|{2}}" + NL
                + "** Invalid result type. Expected string, got integer." + NL
                + "** Invalid example: {+|{2}|" + NL
                + "** Error parsing expression: Unexpected token TERMINATOR: \"\"" + NL
                + "** Invalid example: {repeat|abcdefghij|{20}}" + NL
                + "** Error evaluating expression: pl.talbetec.wyjec.utils.RawString$"
                + "RawStringOverflowException: Characters didn't fit in RawString's buffer: "
                + "\"abcdefghij\"." + NL,
                runTool(new String[] {"-fexdoc", path}));
    }

    public void testUsage() throws Exception {
        // Two expression arguments are not accepted, so the tool prints its usage.
        assertTrue(runTool(new String[] {"{1}", "{2}"}).startsWith("Usage: "));
    }
}
