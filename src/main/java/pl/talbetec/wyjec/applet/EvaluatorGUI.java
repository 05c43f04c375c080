/*
 * Builds the evaluator's Swing form as a single column: an expression field, a status label and a
 * read-only result pane that takes all extra vertical space. Field edits and Enter presses are
 * relayed to registered IExpressionEditListener objects. The owner updates the label and pane
 * through the show and clear methods in response.
 */
package pl.talbetec.wyjec.applet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import pl.talbetec.wyjec.core.Value;

final
class EvaluatorGUI
extends JComponent {

	/**
	 * The HTML markup renders Enter in italics; clearResult restores this text.
	 */
	private final static String NO_RESULT_LABEL_INFO =
		"<html>No result (press <i>Enter</i>)</html>";

	private final JTextField exprField;
	private final JLabel resultLabel;
	private final JTextPane resultPane;

	/**
	 * Raw list of IExpressionEditListener objects in registration order; the fire methods cast
	 * each element back.
	 */
	private final List expressionEditListeners;

	EvaluatorGUI(final String defaultExpression) {
		this.setLayout(new GridBagLayout());
		this.setBorder(BorderFactory.createEtchedBorder());

		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 2, 2, 2);
		c.weightx = 1;
		c.gridx = 0;
		// RELATIVE places each added component in the next row of column 0, stacking them
		// vertically.
		c.gridy = GridBagConstraints.RELATIVE;
		c.fill = GridBagConstraints.HORIZONTAL;

		c.weighty = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		JLabel exprLabel = new JLabel("Expression:");
		this.add(exprLabel, c);

		c.weighty = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		this.exprField = new JTextField(defaultExpression);
		this.add(this.exprField, c);

		c.weighty = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		this.resultLabel = new JLabel(NO_RESULT_LABEL_INFO);
		this.add(this.resultLabel, c);

		// Only the result pane gets vertical weight, so resizing grows it while the rows above
		// keep their height.
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		this.resultPane = new JTextPane();
		this.resultPane.setEditable(false);
		this.add(this.resultPane, c);

		this.expressionEditListeners = new LinkedList();

		// Registered after the field is filled with the default expression, so that initial text
		// fires no change event.
		this.exprField.getDocument().addDocumentListener(new DocumentListener() {
			public
			void changedUpdate(final DocumentEvent e) {
				EvaluatorGUI.this.fireExpressionEditChanged(
						EvaluatorGUI.this.exprField.getText());
			}

			public
			void insertUpdate(final DocumentEvent e) {
				EvaluatorGUI.this.fireExpressionEditChanged(
						EvaluatorGUI.this.exprField.getText());
			}

			public
			void removeUpdate(final DocumentEvent e) {
				EvaluatorGUI.this.fireExpressionEditChanged(
						EvaluatorGUI.this.exprField.getText());
			}
		});

		// A JTextField fires its action event when Enter is pressed, and this turns it into an
		// accepted notification.
		this.exprField.addActionListener(new ActionListener() {
			public
			void actionPerformed(final ActionEvent ev) {
				EvaluatorGUI.this.fireExpressionEditAccepted(
						EvaluatorGUI.this.exprField.getText());
			}
		});
	}

	public
	void addExpressionEditListener(final IExpressionEditListener listener) {
		this.expressionEditListeners.add(listener);
	}

	private
	void fireExpressionEditChanged(final String expression) {
		Iterator iter = this.expressionEditListeners.iterator();
		while (iter.hasNext()) {
			IExpressionEditListener listener =
				(IExpressionEditListener)iter.next();
			// Each listener receives the field's text as read at this moment.
			listener.changed(this.exprField.getText());
		}
	}

	private
	void fireExpressionEditAccepted(final String expression) {
		Iterator iter = this.expressionEditListeners.iterator();
		while (iter.hasNext()) {
			IExpressionEditListener listener =
				(IExpressionEditListener)iter.next();
			listener.accepted(this.exprField.getText());
		}
	}

	public
	void showResultValue(final Value result) {
		// The label shows the result's type name in italic HTML, and the pane holds the value's
		// string form.
		String typeStr = result.getType().getName();
		this.resultLabel.setText("<html>Result (type: <i>" + typeStr +
				"</i>):</html>");
		this.resultPane.setText(result.toString());
	}

	public
	void showResultError(final String message) {
		this.resultLabel.setText("Error:");
		this.resultPane.setText(message);
	}

	public
	void clearResult() {
		this.resultLabel.setText(NO_RESULT_LABEL_INFO);
		this.resultPane.setText("");
	}

}
