/*
 * A borderless window showing an image loaded as a class resource, centered on screen with a wait
 * cursor. start shows it and records the time it appeared. stop blocks its caller until the
 * minimum display time has passed, 3000 ms by default, then hides the window on the Swing event
 * thread. It hides the window directly when already on that thread, or else queues this object
 * with invokeLater, and run does the hiding.
 */
package weblogic.admin;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.ui.jfc.JfcGlyph;
import weblogic.ui.jfc.JfcPanel;

public class Splash extends JWindow implements Runnable {

    private static final boolean debug = false;

    private static final int DEF_FRAME_BREADTH = 3;
    private static final int MIN_SHOW_SPLASH_MILLISEC = 3000;
    private long myStartTime;
    private int myMinWaitMS;

    public Splash(String resName) {
	this(resName, MIN_SHOW_SPLASH_MILLISEC);
    }

    public Splash(String resName, int minWaitMS) {

	JfcPanel panel;
	JfcGlyph glyph;

	myMinWaitMS = minWaitMS;

	panel = new JfcPanel();
	panel.setBorder(new BevelBorder(
	    BevelBorder.RAISED));

	getContentPane().add(panel, BorderLayout.CENTER);

	glyph = new JfcGlyph();
	glyph.setNameAndIntern("splashGlyph");
	// The resource name is resolved by Class.getResource against the Splash class, so a name with
	// no leading slash is looked up in its package.
	glyph.setImage((splashClass != null ? splashClass : (splashClass = loadClass("weblogic.admin.Splash"))).getResource(resName));
	panel.add((ComponentDef)glyph, (Object)null);

	setSize(getPreferredSize());
    }

    public void start() {
	Point point;
	Dimension screenDimension;
	Dimension mySize;

	mySize = getSize();
	screenDimension = getToolkit().getScreenSize();
	point = new Point((screenDimension.width - mySize.width) / 2,
			  (screenDimension.height - mySize.height) / 2);

	// Keeps the window on screen when it is larger than the screen: an 800-wide screen and a
	// 1000-wide window give x = -100, clamped to 0.
	if (point.x < 0) point.x = 0;
	if (point.y < 0) point.y = 0;

	AWTComponentHelper.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), this);
	setLocation(point.x, point.y);

	setVisible(true);
	// The time is taken after setVisible, so the minimum counts from when the window appeared.
	myStartTime = System.currentTimeMillis();

    }

    public void waitAllottedTime() {
	long now = System.currentTimeMillis();
	long elapsed = now - myStartTime;

	// With a 3000 ms minimum and 1200 ms elapsed it sleeps 1800 ms; an interrupt ends the wait
	// early without notice.
	if (elapsed < myMinWaitMS) {
	    try {
		Thread.sleep(myMinWaitMS - elapsed);
	    } catch (InterruptedException ex) {
	    }
	}
    } 

    public void stop() {
	waitAllottedTime();

	// Swing components are changed on the event thread, and stop may be called from any thread.
	if (SwingUtilities.isEventDispatchThread()) {
	    setVisible(false);
	} else {
	    SwingUtilities.invokeLater(this);
	}
    }

    /**
     * Hides the window only when run on the event thread, as it is when queued by stop.
     */
    public void run() {
	if (SwingUtilities.isEventDispatchThread()) {
	    setVisible(false);
	}
    }

    static Class splashClass;

    static Class 
    loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

}
