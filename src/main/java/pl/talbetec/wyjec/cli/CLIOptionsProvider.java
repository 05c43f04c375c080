/*
 * Parses the command line once in the constructor into flags, option argument lists and the
 * remaining positional arguments, which WyjecTool reads through the getters.
 */
package pl.talbetec.wyjec.cli;

import pl.talbetec.wyjec.utils.cli.CommandLine;
import pl.talbetec.wyjec.utils.cli.CommandLineParser;

final
class CLIOptionsProvider {

	private static final String NO_STDFUNCS_OPTION = "-nostdfuncs";
	private static final String NO_STDCONSTS_OPTION = "-nostdconsts";
	private static final String FUNCS_CLASS_OPTION = "-fclass";
	private static final String FUNCS_DOC_OPTION = "-fdoc";
	private static final String FUNCS_EXAMPLES_DOC_OPTION = "-fexdoc";

	private final boolean optNoStdFuncs;
	private final boolean optNoStdConsts;
	private final String[] optFuncsClasses;
	private final String[] optFuncsDocs;
	private final String[] optFuncsExamplesDocs;

	private final String[] arguments;

	CLIOptionsProvider(final String[] inputArgs)
	throws CommandLineParser.CommandLineSyntaxException {
		// The first array holds the flag options later read with isOptionSet; the second holds the
		// options whose values are read with getOptionArguments.
		CommandLineParser parser =
			new CommandLineParser(
					new String[] {
							NO_STDFUNCS_OPTION,
							NO_STDCONSTS_OPTION,
					},
					new String[] {
							FUNCS_CLASS_OPTION,
							FUNCS_DOC_OPTION,
							FUNCS_EXAMPLES_DOC_OPTION
					});

		CommandLine cLine = parser.parse(inputArgs);

		// The getters return the stored arrays themselves, so callers share them with this object.
		this.optNoStdFuncs = cLine.isOptionSet(NO_STDFUNCS_OPTION);
		this.optNoStdConsts = cLine.isOptionSet(NO_STDCONSTS_OPTION);
		this.optFuncsClasses = cLine.getOptionArguments(FUNCS_CLASS_OPTION);
		this.optFuncsDocs = cLine.getOptionArguments(FUNCS_DOC_OPTION);
		this.optFuncsExamplesDocs =
			cLine.getOptionArguments(FUNCS_EXAMPLES_DOC_OPTION);

		// Positional arguments left after the options. WyjecTool treats one as the expression to
		// evaluate and more than one as a usage error.
		this.arguments = cLine.getArguments();
	}

	public
	boolean getOptNoStdFuncs() {
		return this.optNoStdFuncs;
	}

	public
	boolean getOptNoStdConsts() {
		return this.optNoStdConsts;
	}

	public
	String[] getOptFuncsClasses() {
		return this.optFuncsClasses;
	}

	public
	String[] getOptFuncsDocs() {
		return this.optFuncsDocs;
	}

	public
	String[] getOptFuncsExamplesDocs() {
		return this.optFuncsExamplesDocs;
	}

	public
	String[] getArguments() {
		return this.arguments;
	}

}
