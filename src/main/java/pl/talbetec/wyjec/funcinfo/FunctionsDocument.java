package pl.talbetec.wyjec.funcinfo;

/**
 * Document describing functions available for dynamic evaluator.
 */
public final class FunctionsDocument {

    /**
     * String holding a title of the report.
     */
    private final String title;

    /**
     * Subtitle of the report. May be an empty array.
     */
    private final String[] subtitles;

    /**
     * Array holding information about functions.
     * 
     * @clientCardinality 1
     * @supplierCardinality 0..*
     */
    private final FunctionInformation[] funcsInfos;

    /**
     * Constructor for <code>FunctionsDocument</code> class.
     * 
     * @param title String holding title of the document.
     * @param subtitles Array holding a subtitles of the document.
     * @param funcsInfos Informations about functions.
     */
    public FunctionsDocument(String title, String[] subtitles, FunctionInformation[] funcsInfos) {
        // All three must be non-null, but the arrays may be empty. They are stored and returned as
        // given, without copying.
        if (title == null || subtitles == null || funcsInfos == null)
            throw new IllegalArgumentException("Title, subtitles and funcsInfos must not be null");

        this.title = title;
        this.subtitles = subtitles;
        this.funcsInfos = funcsInfos;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Never null. There is one entry per Subtitle element, in document order.
     */
    public String[] getSubtitles() {
        return this.subtitles;
    }

    /**
     * The generator writes the functions in this array order.
     */
    public FunctionInformation[] getFunctionsInformations() {
        return this.funcsInfos;
    }
}
