/*
 * Stand-in for an applet viewer, the host (a browser's Java plug-in or an applet viewer) that
 * JDK 17 no longer ships: it opens a frame, creates the applet, hands it its parameters and starts
 * it, and does no more.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Usage: AppletViewer APPLET-CLASS [NAME=VALUE ...]; each NAME=VALUE is a parameter of the applet.
 */
public final class AppletViewer {

    private AppletViewer() {
    }

    public static void main(final String[] args) throws Exception {
        open(args);
    }

    /**
     * Shows the applet named first in args in a new frame, and returns it.
     */
    public static Applet open(final String[] args) throws Exception {
        final Map parameters = new HashMap();
        for (int i = 1; i < args.length; i++) {
            final int eqPos = args[i].indexOf('=');
            parameters.put(args[i].substring(0, eqPos), args[i].substring(eqPos + 1));
        }

        final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return null;
            }

            public URL getCodeBase() {
                return null;
            }

            public String getParameter(final String name) {
                return (String) parameters.get(name);
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(final int width, final int height) {
            }
        });

        final Frame frame = new Frame(args[0]);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(final WindowEvent e) {
                System.exit(0);
            }
        });
        frame.add(applet);
        applet.init();
        applet.start();
        frame.setSize(480, 320);
        frame.setVisible(true);
        return applet;
    }
}
