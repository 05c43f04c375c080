/*
 * Receives expression-field edits and Enter-key acceptances from the evaluator form.
 */
package pl.talbetec.wyjec.applet;

interface
IExpressionEditListener {

	public
	void changed(String expression);

	public
	void accepted(String expression);

}
