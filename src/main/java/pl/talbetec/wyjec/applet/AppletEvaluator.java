/*
 * Embeds an expression evaluator in an applet. A Swing form built in init accepts an expression, a
 * SimpleParser turns it into an ExpressionTree, and an Evaluator built from the default Config
 * computes a Value that the form displays. Editing the expression clears the shown result, and
 * pressing Enter parses and evaluates it. The constructor creates the parser and evaluator, so
 * both exist before init or any listener callback uses them.
 */
package pl.talbetec.wyjec.applet;

import java.applet.Applet;
import java.awt.BorderLayout;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.apphelpers.SimpleParser;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.evaluator.EvaluationException;
import pl.talbetec.wyjec.evaluator.Evaluator;
import pl.talbetec.wyjec.parser.ExpressionTree;
import pl.talbetec.wyjec.parser.InvalidInputException;

public final
class AppletEvaluator extends Applet {

	private static final String EXPRESSION_PARAM_NAME = "expression";

	// INV: parser and evaluator are both initialized or neither is initialized
	private final SimpleParser parser;
	private final Evaluator evaluator;

	private EvaluatorGUI gui;

	public
	AppletEvaluator() {
		this.setLayout(new BorderLayout());

		// we can still initialize everything independent of the applet
		// parameters
		this.parser = new SimpleParser();
		this.evaluator = new Evaluator(Config.getDefaultConfig());
	}

	public
	void init() {
		// Returns early on any repeated call, so a second form and listener are never added.
		if (this.gui != null)
			return;

		String defaultExpression = this.getParameter(EXPRESSION_PARAM_NAME);
		if (defaultExpression != null) {
			this.gui = new EvaluatorGUI(defaultExpression);
			// This first evaluation runs before the listener is registered, so its result is shown
			// without triggering a clear.
			this.evaluateExpression(defaultExpression);
		} else
			this.gui = new EvaluatorGUI("");

		this.add(this.gui, BorderLayout.CENTER);

		this.gui.addExpressionEditListener(new IExpressionEditListener() {
			public
			void changed(final String expression) {
				AppletEvaluator.this.gui.clearResult();
			}

			public
			void accepted(final String expression) {
				AppletEvaluator.this.evaluateExpression(expression);
			}
		});
	}

	private
	void evaluateExpression(final String expression) {
		ExpressionTree exprTree;
		try {
			exprTree = this.parser.parse(expression);
		} catch (InvalidInputException e) {
			this.gui.showResultError("Error parsing the expression.\n" +
					e.getMessage());
			exprTree = null;
		}

		if (exprTree != null) {
			try {
				Value result = this.evaluator.evaluate(exprTree);
				this.gui.showResultValue(result);
			} catch (EvaluationException e) {
				StringBuffer errorBuf = new StringBuffer();
				errorBuf.append("Evaluation Error!\n");

				// The loop starts at the cause, so the EvaluationException's own message is not
				// shown. Each nested cause adds one line with its class and, when present, its
				// message.
				Throwable cause = e.getCause();
				while (cause != null) {
					String msg = cause.getMessage();
					if (msg != null)
						errorBuf.append(cause.getClass() + ": " + msg + "\n");
					else
						errorBuf.append(cause.getClass() + "\n");

					cause = cause.getCause();
				}

				this.gui.showResultError(errorBuf.toString());
			}
		}
	}

}
