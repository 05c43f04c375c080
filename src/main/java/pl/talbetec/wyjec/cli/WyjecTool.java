/*
 * Runs the evaluator from the command line. It builds a Parser from the standard functions, from
 * functions supplied by named classes and from simulated functions described in documents. It then
 * checks the examples in each example document and finally evaluates at most one expression given
 * as an argument. All the work happens inside the constructor, which main calls once; the parser
 * and evaluator fields must be set before the example checks and the evaluation use them. Results
 * and example failures are printed to standard output, while failures loading functions or
 * documents propagate as exceptions.
 */
package pl.talbetec.wyjec.cli;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.Debugging;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.evaluator.EvaluationException;
import pl.talbetec.wyjec.evaluator.Evaluator;
import pl.talbetec.wyjec.funcinfo.ExpressionExample;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.FunctionsDocument;
import pl.talbetec.wyjec.funcinfoxml.FunctionsDocumentParser;
import pl.talbetec.wyjec.funcinfoxml.FunctionsDocumentProcessingException;
import pl.talbetec.wyjec.parser.ExpressionTree;
import pl.talbetec.wyjec.parser.InvalidInputException;
import pl.talbetec.wyjec.parser.Parser;
import pl.talbetec.wyjec.simulation.SimulatedFunctionsFactory;
import pl.talbetec.wyjec.stdconsts.EmptyConstantsParser;
import pl.talbetec.wyjec.stdconsts.StandardConstantsParser;
import pl.talbetec.wyjec.stdfuncs.StandardFunctions;
import pl.talbetec.wyjec.utils.RawString;

public final
class WyjecTool {

	private static final String GET_FUNCS_METHOD_NAME = "getFunctions";

	private final Parser parser;
	private final Evaluator evaluator;
	private final PrintStream outStream;

	private
	WyjecTool(final CLIOptionsProvider optsProv)
	throws Exception {
		// The same default Config is shared by the parser and the evaluator.
		Config config = Config.getDefaultConfig();

		this.parser = createParser(optsProv, config);
		this.evaluator = new Evaluator(config);

		this.outStream = System.out;

		String[] realArgs = optsProv.getArguments();

		// With more than one positional argument only the usage text is printed. The parser has
		// already been built by then, so a bad -fclass or -fdoc still fails before usage is shown.
		if (realArgs.length > 1) {
			this.outStream.println("Usage: <command-path> [-nostdfuncs]"
					+ " [-nostdconsts]"
					+ " -fclass <class-name> ..."
					+ " -fdoc <document-path>"
					+ " -fexdoc <document-path> ...");
			return;
		}

		// Every example document is checked before the expression is evaluated. A document that
		// fails to parse ends the run with its exception.
		String[] examplesDocsPaths = optsProv.getOptFuncsExamplesDocs();
		for (int i = 0; i < examplesDocsPaths.length; i++) {
			FunctionsDocument funcsDoc =
				FunctionsDocumentParser.parseDocument(examplesDocsPaths[i]);

			FunctionInformation[] funcsInfos =
				funcsDoc.getFunctionsInformations();
			for (int j = 0; j < funcsInfos.length; j++)
				this.checkFunctionExamples(funcsInfos[j]);
		}

		// With no positional argument the run only checks examples.
		if (realArgs.length == 1) {
			String expression = realArgs[0];

			this.evaluateExpression(expression);
		}
	}

	private
	Parser createParser(
			final CLIOptionsProvider optsProv,
			final Config config)
	throws InvalidFactoryClassException,
			IOException,
			FunctionsDocumentProcessingException {
		// Functions are collected in this order: standard ones unless disabled, then those from
		// each -fclass class, then simulated ones from the -fdoc documents. Calls to the simulated
		// functions prompt on the console through CLIFunctionHandler.
		List funcs = new LinkedList();

		if (!optsProv.getOptNoStdFuncs())
			funcs.addAll(Arrays.asList(StandardFunctions.getFunctions()));

		String[] funcsClasses = optsProv.getOptFuncsClasses();
		for (int i = 0; i < funcsClasses.length; i++)
			funcs.addAll(Arrays.asList(
					this.getFunctionsFromClass(funcsClasses[i])));

		Function[] simulatedFuncs =
			SimulatedFunctionsFactory.generateFunctionsFromDocs(
					optsProv.getOptFuncsDocs(),
					new CLIFunctionHandler());
		funcs.addAll(Arrays.asList(simulatedFuncs));

		IConstantsParser constsParser;
		if (optsProv.getOptNoStdConsts())
			constsParser = EmptyConstantsParser.getInstance();
		else
			constsParser = StandardConstantsParser.getInstance();

		// toArray with a zero-length Function array yields an array typed Function[], so the cast
		// succeeds.
		Function[] funcsArray = (Function[])funcs.toArray(new Function[0]);
		return new Parser(config, funcsArray, constsParser);
	}

	private
	Function[] getFunctionsFromClass(final String implClassName)
	throws InvalidFactoryClassException {
		Method getter;
		try {
			Class cls = Class.forName(implClassName);
			// getMethod finds only a public method with no parameters.
			getter = cls.getMethod(GET_FUNCS_METHOD_NAME);
		} catch (ClassNotFoundException e) {
			throw new InvalidFactoryClassException(implClassName,
					"Can't find class with this name");
		} catch (NoSuchMethodException e) {
			throw new InvalidFactoryClassException(implClassName,
					"The class doesn't have "
					+ GET_FUNCS_METHOD_NAME + "() method");
		} catch (SecurityException e) {
			throw new InvalidFactoryClassException(implClassName,
					"Can't access "
					+ GET_FUNCS_METHOD_NAME + "() method");
		}

		// The return type must be an array of exactly Function. A non-array return has no
		// component type, giving null, which also fails the check.
		if (getter.getReturnType().getComponentType() != Function.class
			|| !Modifier.isStatic(getter.getModifiers())
			|| !Modifier.isPublic(getter.getModifiers()))
			throw new InvalidFactoryClassException(implClassName,
					GET_FUNCS_METHOD_NAME
					+ "() is not public static method returning Function[]");

		Object returned;
		try {
			// A null target is allowed because the method was verified to be static.
			returned = getter.invoke(null);
		} catch (IllegalArgumentException e) {
			returned = new Object[0];
			Debugging.assumeNotReached();
		} catch (IllegalAccessException e) {
			throw new InvalidFactoryClassException(implClassName,
					"Can't execute " + GET_FUNCS_METHOD_NAME + "() method");
		} catch (InvocationTargetException e) {
			// An exception thrown by getFunctions itself is reported through this branch.
			throw new InvalidFactoryClassException(implClassName,
					"Got exception from "
					+ GET_FUNCS_METHOD_NAME + "(): " + e.getMessage());
		}

		return (Function[])returned;
	}

	private
	void checkFunctionExamples(final FunctionInformation funcInfo) {
		this.outStream.println("Testing " + funcInfo.getDeclarationDescription());

		ExpressionExample[] examples = funcInfo.getExamples();
		for (int j = 0; j < examples.length; j++) {
			ExpressionExample example = examples[j];

			ExpressionTree exprTree;
			try {
				exprTree = this.parser.parse(new RawString(
						example.getExpression()));
			} catch (InvalidInputException e) {
				this.reportInvalidExample(funcInfo, example,
						"Error parsing expression: " + e.getMessage());
				continue;
			}

			Value result;
			try {
				result = this.evaluator.evaluate(exprTree);
			} catch (EvaluationException e) {
				this.reportInvalidExample(funcInfo, example,
						"Error evaluating expression: " + e.getMessage());
				continue;
			}

			// Results are compared first by Type identity and then by string form, so an example
			// passes only when both match exactly. Each failure is reported, and checking moves on
			// to the next example.
			if (result.getType() != example.getResultType()) {
				this.reportInvalidExample
					(funcInfo, example, "Invalid result type. Expected "
							+ example.getResultType().getName()
							+ ", got "
							+ result.getType().getName() + ".");
				continue;
			}

			if (!result.toString().equals(example.getResultString()))
				this.reportInvalidExample(funcInfo, example,
						"Invalid result. Expected \""
						+ example.getResultString() + "\""
						+ ", got \"" + result.toString() + "\".");
		}
	}

	private
	void reportInvalidExample(
			final FunctionInformation funcInfo,
			final ExpressionExample example,
			final String message) {
		this.outStream.println("** Invalid example: " + example.getExpression());
		this.outStream.println("** " + message);
	}

	private
	void evaluateExpression(final String expression) {
		ExpressionTree exprTree;
		// The expression is wrapped in RawString before parsing, whereas the applet passes the
		// plain String to SimpleParser.
		RawString input = new RawString(expression);
		try {
			exprTree = this.parser.parse(input);
		} catch (InvalidInputException e) {
			this.outStream.println("Error parsing the expression.");
			this.outStream.println(expression);
			StringBuffer posPtrLine = new StringBuffer();
			// A caret line marks the error. For example, an error position of 3 gives three spaces
			// then ^, under the fourth character of the echoed expression.
			for (int i = 0; i < e.getErrorPos(); i++)
				posPtrLine.append(' ');
			posPtrLine.append('^');
			this.outStream.println(posPtrLine);
			String msg = e.getMessage();
			if (msg != null)
				this.outStream.println(msg);

			exprTree = null;
		}

		if (exprTree != null) {
			try {
				Value result = this.evaluator.evaluate(exprTree);
				this.outStream.println("Result type: " + result.getType().getName());
				this.outStream.println("Result: " + result.toString());
			} catch (EvaluationException e) {
				this.outStream.println("Evaluation Error!");

				// As in the applet, only the cause chain is printed, one line per nested cause,
				// not the EvaluationException's own message.
				Throwable cause = e.getCause();
				while (cause != null) {
					String msg = cause.getMessage();
					if (msg != null)
						this.outStream.println(cause.getClass() + ": " + msg);
					else
						this.outStream.println(cause.getClass());

					cause = cause.getCause();
				}
			}
		}
	}

	public static
	void main(final String[] args)
	throws Exception {
		new WyjecTool(new CLIOptionsProvider(args));
	}



	/**
	 * Checked exception describing why the named class could not supply functions. The class name
	 * is accepted, but only the message is kept.
	 */
	private static final
	class InvalidFactoryClassException
	extends Exception {

		private
		InvalidFactoryClassException(
				final String factClassName, final String msg) {

			super(msg);
		}

	}

}
