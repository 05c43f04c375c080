/*
 * Checks the error messages CommandLineParser gives for a repeated option and for an option left
 * without its argument.
 */
package pl.talbetec.wyjec.utils.cli;

import junit.framework.TestCase;

/**
 * The syntax errors of the command line.
 */
public final class TestCommandLineParser extends TestCase {

    private final CommandLineParser parser =
        new CommandLineParser(new String[] {"-flag"}, new String[] {"-opt"});

    public void testSyntaxErrors() {
        try {
            // "x" between the two flags is not an error by itself, so the failure comes from
            // "-flag" appearing a second time.
            this.parser.parse(new String[] {"-flag", "x", "-flag"});
            fail();
        } catch (CommandLineParser.CommandLineSyntaxException e) {
            assertEquals("Duplicate option: -flag", e.getMessage());
        }
        try {
            // The second "-opt" is both a duplicate and the last word; the expected message shows
            // that the missing argument is reported rather than the duplicate.
            this.parser.parse(new String[] {"-opt", "a", "-opt"});
            fail();
        } catch (CommandLineParser.CommandLineSyntaxException e) {
            assertEquals("Missing argument for option: -opt", e.getMessage());
        }
    }
}
