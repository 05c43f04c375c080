package pl.talbetec.wyjec.funcdoclet;

import com.sun.javadoc.DocErrorReporter;

import java.util.LinkedList;
import java.util.List;

/**
 * CLI options provider for doclet.
 *
 */
final class CLIOptionsProvider {

    /**
     * The <code>-title</code> option name.
     */
    private static final String TITLE_OPTION = "-title";

    /**
     * The <code>-subtitle</code> option name.
     */
    private static final String SUBTITLE_OPTION = "-subtitle";

    /**
     * The <code>-output</code> option name.
     */
    private static final String OUTPUT_OPTION = "-output";

    /**
     * The title.
     */
    private final String title;

    /**
     * The subtitles.
     */
    private final String[] subtitles;

    /**
     * The output file name.
     */
    private final String output;

    /**
     * Constructor.
     * @param title the title.
     * @param subtitles the subtitles.
     * @param output the name of output file.
     */
    private CLIOptionsProvider(final String title, final String[] subtitles, final String output) {
        super();

        // Private so that instances come only from parseOptions, which guarantees that title and
        // output are non-null.
        this.title = title;
        this.subtitles = subtitles;
        this.output = output;
    }

    /**
     * Parse command line options.
     * @param options the CLI options.
     * @param errRep the error reporter.
     * @return the CLIOptionsProvider instance or <code>null</code> on error.
     */
    public static CLIOptionsProvider parseOptions(final String[][] options, final DocErrorReporter errRep) {
        // Every option is scanned and every problem is reported before giving up, so one run shows
        // all errors. Entries with other names, such as javadoc's own options, are ignored.
        String title = null;
        final List subtitlesList = new LinkedList();
        String output = null;
        boolean hasErrors = false;
        for (int i = 0; i < options.length; i++) {
            // Each entry holds the option name followed by its arguments. getOptionLength declares
            // length 2 for our options, so index 1 holds their single value.
            final String optName = options[i][0];
            if (optName.equals(TITLE_OPTION)) {
                if (title == null) {
                    title = options[i][1];
                } else {
                    errRep.printError("Duplicate option: " + TITLE_OPTION);
                    hasErrors = true;
                }
            } else if (optName.equals(SUBTITLE_OPTION)) {
                // -subtitle may repeat and is not required. Values keep their command-line order.
                subtitlesList.add(options[i][1]);
            } else if (optName.equals(OUTPUT_OPTION)) {
                if (output == null) {
                    output = options[i][1];
                } else {
                    errRep.printError("Duplicate option: " + OUTPUT_OPTION);
                    hasErrors = true;
                }
            }
        }
        if (title == null) {
            errRep.printError("Missing " + TITLE_OPTION + " option");
            hasErrors = true;
        }
        if (output == null) {
            errRep.printError("Missing " + OUTPUT_OPTION + " option");
            hasErrors = true;
        }
        if (!hasErrors) {
            // An empty list yields an empty array, never null.
            final String[] subtitles = (String[])subtitlesList.toArray(new String[0]);
            return new CLIOptionsProvider(title, subtitles, output);
        } else {
            return null;
        }
    }

    /**
     * Gets length of the given option.
     * @param optionName the option name.
     * @return the length of the specified option.
     */
    public static int getOptionLength(final String optionName) {
        if ((optionName.equals(OUTPUT_OPTION)) || (optionName.equals(TITLE_OPTION)) ||
                (optionName.equals(SUBTITLE_OPTION))) {
            // The length counts the option name plus its one argument. Returning 0 marks the name
            // as unknown to javadoc.
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Gets title.
     * @return the title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets subtitles.
     * @return the subtitles.
     */
    public String[] getSubtitles() {
        // Returns the stored array itself, not a copy.
        return subtitles;
    }

    /**
     * Gets name of the output file.
     * @return the name of the output file.
     */
    public String getOutput() {
        return output;
    }

}
