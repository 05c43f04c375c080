/*
 * Opens AppletEvaluator with an expression parameter and checks, on the Swing event thread, how
 * the GUI responds. The initial expression is shown already evaluated. Editing the field clears
 * the result until an action event is posted, and an unparsable expression shows the parser's
 * error. invokeAndWait keeps every assertion on the event thread, and the window is disposed
 * whatever the outcome.
 */
package pl.talbetec.wyjec.applet;

import applethost.AppletViewer;

import java.applet.Applet;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * The applet in the stand-in host, driven through its expression field. It needs a display.
 */
public final class TestAppletEvaluator extends TestCase {

    private static final String NO_RESULT = "<html>No result (press <i>Enter</i>)</html>";

    private static final String INTEGER_RESULT = "<html>Result (type: <i>integer</i>):</html>";

    public void testEvaluate() throws Throwable {
        final Applet applet = AppletViewer.open(new String[] {
            AppletEvaluator.class.getName(), "expression={+|{1}|{2}}"});
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // The casts rely on the GUI holding the field, result label and result pane at
                    // indexes 1, 2 and 3.
                    EvaluatorGUI gui = (EvaluatorGUI) applet.getComponent(0);
                    JTextField field = (JTextField) gui.getComponent(1);
                    JLabel resultLabel = (JLabel) gui.getComponent(2);
                    JTextPane resultPane = (JTextPane) gui.getComponent(3);
                    assertEquals(INTEGER_RESULT, resultLabel.getText());
                    assertEquals("3", resultPane.getText());

                    field.setText("{*|{6}|{7}}");
                    // Setting the text alone does not evaluate; the label falls back to the
                    // no-result prompt and the pane empties.
                    assertEquals(NO_RESULT, resultLabel.getText());
                    assertEquals("", resultPane.getText());

                    // What Enter in the field does.
                    field.postActionEvent();
                    assertEquals(INTEGER_RESULT, resultLabel.getText());
                    assertEquals("42", resultPane.getText());

                    field.setText("{+|{1}|");
                    field.postActionEvent();
                    assertEquals("Error:", resultLabel.getText());
                    assertEquals("Error parsing the expression.\nUnexpected token TERMINATOR: \"\"",
                            resultPane.getText());
                }
            });
        } catch (InvocationTargetException e) {
            // Rethrows the real failure, such as an AssertionFailedError, instead of the wrapper,
            // so it is reported as the test's own failure.
            throw e.getCause();
        } finally {
            // Runs even when an assertion fails, so no applet window is left open.
            SwingUtilities.getWindowAncestor(applet).dispose();
        }
    }
}
