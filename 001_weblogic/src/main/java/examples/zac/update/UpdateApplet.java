/*
 * Runs as an applet inside a frame and shows a label, an image and a disabled button. On a
 * separate thread it connects to a WebLogic server and registers itself as the action for the ZAC
 * update event. When that event arrives, action() sets a flag and wakes the thread, which blinks
 * the button until the user presses it. The thread then saves the frame geometry into system
 * properties, disposes the frame, runs the ZAC update and relaunches. run(), nap(), action() and
 * the button branch of actionPerformed() share this object's monitor and coordinate through wait
 * and notifyAll.
 */
package examples.zac.update;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ImageProducer;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.ParamSet;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.evaluators.Evaluate;
import weblogic.zac.ZAC;
import weblogic.zac.ZACLog;

/**
 * The applet is its own Runnable for the updater thread, its own window and menu listener, and its
 * own ActionDef, so the event registration calls action() on it.
 */
public class UpdateApplet extends Applet
    implements Runnable, WindowListener, ActionListener, ActionDef {

    /**
     * Kept as fields so actionPerformed can tell event sources apart by identity.
     */
    private MenuItem zacStatusItem, helpItem, quitItem;

    private Button flasher;
    /**
     * Both flags are written and read under this object's monitor: updatePending ends the first
     * wait in run(), and flasherPressed ends the blinking loop.
     */
    private boolean updatePending = false;
    private boolean flasherPressed = false;
    /**
     * Set by getFrame() on the first successful lookup; while no Frame ancestor exists it stays
     * null and each call searches again.
     */
    private Frame frame;

    void logMessage(String msg) {
	System.out.println("UpdateZac: " + msg);
    }

    /** Returns the frame containing this Applet. */
    private Frame getFrame() {
	// The result is null when no ancestor is a Frame, and init() and run() call methods on it
	// directly, so the applet must already sit inside a Frame when init() runs.
	if (frame == null) {
	    // Walk up the parents until the first Frame is found.
	    Component c = getParent();
	    while (c != null) {
		if (c instanceof Frame) {
		    frame = (Frame) c;
		    break;
		}
		c = c.getParent();
	    }
	}

	return frame;
    }

    /****************************************************************
     * Construct the applet gui.
     ****************************************************************
     */
    public void init() {

	// The layout has four rows: the label at row 0 across all columns, the image at row 1, the
	// button at row 2 in column 1, and a weighted filler at row 3.
	setLayout(new GridBagLayout());
	setBackground(Color.lightGray);

	GridBagConstraints gbc = new GridBagConstraints();
	gbc.insets = new Insets(5, 5, 5, 5);
	Font earlier = new Font("SansSerif", Font.BOLD, 10); 

	// Menu bar construction
	MenuBar mb = new MenuBar();
	Menu m = new Menu("ZAC");
	m.setFont(earlier);
	m.add(zacStatusItem = new MenuItem("ZAC Status..."));
	zacStatusItem.addActionListener(this);
	m.add(quitItem = new MenuItem("Quit"));
	quitItem.addActionListener(this);
	mb.add(m);

	m = new Menu("Help");
	m.setFont(earlier);
	m.add(helpItem = new MenuItem("About..."));
	helpItem.addActionListener(this);
	mb.setHelpMenu(m);
	mb.setFont(earlier);

	// The menu bar goes on the enclosing frame because only Frame offers setMenuBar.
	getFrame().setMenuBar(mb);

	gbc.anchor = GridBagConstraints.CENTER;
	gbc.fill = GridBagConstraints.NONE;

	gbc.gridy = 0;
	gbc.gridx = 0;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	Component component = null;
	String labelText = getParameter("label");
	// A missing "label" parameter shows a placeholder in bold italic, while a supplied label is
	// bold only.
	if (labelText == null) {
	    component = new Label("unlabeled image");
	    component.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 18));
	} else {
	    component = new Label(labelText);
	    component.setFont(new Font("SansSerif", Font.BOLD, 18));
	}
	add(component, gbc);

	// Closing the main frame reaches windowClosing, which exits the VM.
	getFrame().addWindowListener(this);

	gbc.gridy++;
	gbc.anchor = GridBagConstraints.CENTER;

	// Now add the image...
	String imageName = getParameter("image");
	if (imageName == null)
	    imageName = "tricskul.gif";

	add(new ImageCanvas(imageName), gbc);

	gbc.gridy++;
	gbc.gridx = 0;
	gbc.gridwidth = 1;
	gbc.anchor = GridBagConstraints.EAST;
	gbc.fill = GridBagConstraints.NONE;

	// Now add the flasher
	gbc.gridx++;
	// gridx was moved from 0 to 1, so the button sits in the second column, pushed left by the
	// WEST anchor.
	gbc.anchor = GridBagConstraints.WEST;
	flasher = new Button("Update Pending");
	flasher.setFont(new Font("SansSerif", Font.ITALIC, 12));
	// Stays disabled until run() learns of a pending update; its listener then records the press
	// that starts the update.
	flasher.setEnabled(false);
	flasher.addActionListener(this);
	add(flasher, gbc);

	gbc.gridy++;
	gbc.gridx = 0;

	// finally, add a glue component to ensure that it all comes
	// out the top of the screen.
	Label glue = new Label(" ");
	// The filler takes all spare weight in both directions, which pushes the rows above it toward
	// the top of the applet.
	gbc.fill = GridBagConstraints.BOTH;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.weighty = 1.0;
	gbc.weightx = 1.0;
	add(glue, gbc);
    }

    public void start() {
	// spawn a thread to do the updates
	Thread t = new Thread(this, "Applet-Updater");
	// run() blocks in wait() for the event and for the button press, so it runs on its own thread,
	// and each call to start() creates a new one.
	t.start();
    }

    /**
     * These are the ActionDef callbacks required by the registration in connectToWebLogic; none of
     * them stores any state.
     */
    public boolean isLongRunning() {
	return false;
    }

    public void setServices(T3ServicesDef svc) {
	// none.
    }

    public void registerInit(ParamSet params) { }

    /*****************************************************************
     * When an update is pending, the event listener will be invoked here.
     *****************************************************************
     */    
    public synchronized void action(EventMessageDef em) {
	// The event system calls this on its own thread. Because it is synchronized, it can only enter
	// while run() is inside wait(), and the notifyAll below then ends that wait once the flag is
	// set.
	logMessage("update pending");

	// set a "pending" flag and wake the update thread.
	updatePending = true;
	notifyAll();
    }

    private void loadImageIcon() {
	try {
	    URL logoURL = getClass().getResource("/weblogic/graphics/W.gif");
	    // The resource's content is cast to an ImageProducer to build the image. Any Error or
	    // Exception along the way, including a missing resource, leaves the frame's icon
	    // unchanged.
	    Image logoImage = Toolkit.getDefaultToolkit().createImage((ImageProducer)logoURL.getContent());
	    getFrame().setIconImage(logoImage);
	} catch (java.lang.Error e) {
	    // ignore
	} catch (java.lang.Exception e) {
	}
    }

    /*****************************************************************
     * This is the update thread task.  It should call the ZAC update.
     *****************************************************************
     */
    public synchronized void run() {
	// Integer.getInteger reads a system property and falls back to the default when it is absent
	// or not a number. After a restart these properties hold the geometry saved below, e.g.
	// zac.update.width=520 gives a 520-pixel-wide frame instead of 400.
	int initialWidth =  Integer.getInteger("zac.update.width", 400).intValue();
	int initialHeight = Integer.getInteger("zac.update.height", 400).intValue();

	// set initial size, arguments: width, height
	getFrame().setSize(initialWidth, initialHeight);

	// place the frame where it was before a restart, if known.
	int x = Integer.getInteger("zac.update.screenX", 30).intValue();
	int y = Integer.getInteger("zac.update.screenY", 30).intValue();
	Point point = new Point(x, y);
	getFrame().setLocation(point);

	loadImageIcon();

	// now, connect to WebLogic, and register ourselves as an event listener
	try {
	    // A failed connection is only printed; the thread still goes on to wait for an update
	    // event.
	    connectToWebLogic();

	    // we've added stuff, let's relayout the frame...
	    Container visible = getFrame();
	    if (visible != null) {
		visible.invalidate();
		visible.doLayout();
		visible.validate();
		visible.doLayout();
	    }

	} catch (Exception e) {
	    e.printStackTrace();
	}

	// The flag is re-checked so that an interrupt or a spurious wakeup before action() runs keeps
	// the thread waiting.
	while (updatePending == false) {
	    try {
		wait();
	    } catch (InterruptedException e) {
	    }
	}

	// enable our flasher and blink until it is pressed.
	flasher.setEnabled(true);
	flasher.setFont(new Font("SansSerif", Font.BOLD, 12));
	// The flag is only checked after both naps, so after a press the current red/yellow cycle
	// still finishes. A press during a nap ends that nap early.
	while (flasherPressed == false) {
	    flasher.setForeground(Color.red);
	    flasher.setLabel(" UPDATE ");
	    nap(1000);
	    flasher.setForeground(Color.yellow);
	    flasher.setLabel(" PENDING ");
	    nap(1000);
	}

	flasher.setForeground(Color.black);
	flasher.setEnabled(false);
	flasher.setLabel("Updating...");
	flasher.setFont(new Font("SansSerif", Font.ITALIC, 12));

	// perform the update
	ZAC zac = ZAC.getCurrentZAC();
	// With no current ZAC the thread ends here, leaving the button disabled and reading
	// "Updating...".
	if (zac == null) {
	    logMessage("no current ZAC context - was this running from local CLASSPATH?");
	    return;
	}

	Rectangle bounds = getFrame().getBounds();  // x & y values.
	Dimension dim = getFrame().getSize();  // width/height

	// prepare our new environment for the next boot...
	Properties props = System.getProperties();
	// The geometry is stored as strings so that the Integer.getInteger calls at the top of run()
	// find it after the relaunch.
	props.put("zac.update.width", String.valueOf(dim.width));
	props.put("zac.update.height", String.valueOf(dim.height));
	props.put("zac.update.screenX", String.valueOf(bounds.x));
	props.put("zac.update.screenY", String.valueOf(bounds.y));
	props.put("zac.update.restart", "true");
	System.setProperties(props);
	// Bounds and size are read above because the frame is disposed here, before the update and the
	// relaunch.
	getFrame().setVisible(false);
	getFrame().dispose();

	// update() runs before launch(), and only launch() is inside the try, so an exception from
	// update() ends the thread without relaunching.
	zac.update();
	// Exceptions from launch() are logged.
	try {
	    zac.launch();
	} catch (Exception e) {
	    logMessage("relaunch failed: " + e);
	    e.printStackTrace();
	}
    }

    /*****************************************************************
     * This method connects to WebLogic, and adds ourselves as a listener
     * to the ZAC update event.
     *****************************************************************
     */
    private void connectToWebLogic() throws Exception {
	String url = null;

	// look up the server of the 'ZUpdate' package in the update logs.
	Enumeration logs = ZACLog.getUpdateLogs();
	while (logs.hasMoreElements()) {
	    ZACLog zaclog = (ZACLog) logs.nextElement();
	    String zacName = zaclog.getZACName();
	    if ("ZUpdate".equals(zacName)) {
		url = "t3://" + zaclog.getZACHost() + ":" +
		    String.valueOf(zaclog.getZACPort()) + '/';
		break;
	    }
	}

	// This happens when no log matches, including when there are no update logs at all.
	if (url == null) {
	    // fall back to localhost 7001.
	    logMessage("cannot find WebLogic host for package 'ZUpdate', " +
		       "defaulting to t3://localhost:7001/");
	    url = "t3://localhost:7001/";
	}

	showStatus("WebLogic Status: connecting to " + url + "...");
	// Status text goes to the applet context's status area. A failed lookup throws
	// NamingException, which propagates out to run().
	T3ServicesDef svc = getT3Services(url);
	doLayout();

	showStatus("WebLogic Status: connected to " + url);

	// The Action wraps this applet, so events delivered through this registration call action().
	String eventName = "WEBLOGIC.ZAC.UPDATE";
	Evaluate eval = new Evaluate("weblogic.event.evaluators.EvaluateTrue");
	Action action = new Action(this);
	svc.events().getEventRegistration(eventName, eval, action, true, true, 1).register();
    }

    /**
     * run() already holds the monitor when it calls this, so the reentrant lock is taken at once.
     * wait() releases it for up to tomillis ms, and a notifyAll from the button handler cuts the
     * nap short.
     */
    private synchronized void nap(int tomillis) {
	try {
	    wait((long) tomillis);
	} catch (Exception e) {
	    // ignore
	}
    }

    /**
     * The flag is set under the monitor, which run() can only hand over while napping. Only the
     * flasher branch takes the lock.
     */
    public void actionPerformed(ActionEvent ev) {
	Object source = ev.getSource();
	// Quit exits the VM at once, whether or not an update is pending.
	if (source == quitItem) {
	    System.exit(0);
	} else if (source == helpItem) {
	    helpDialog();
	} else if (source == zacStatusItem) {
	    zacDialog();
	} else if (source == flasher) {
	    // After the flag is set, notifyAll ends run()'s current nap early, so the blink cycle
	    // moves on at once.
	    synchronized (this) {
		flasherPressed = true;
		notifyAll();
	    }
	}
    }


    private void helpDialog() {
	TextDialog md = new TextDialog(getFrame(), "About ZAC demo...");
	md.appendText("ZAC demo application v. 1.0\n\n\n");
	md.appendText("(c) 1998 Example Corp.\n\n\n");
	md.appendText("http://www.demo-vendor.example/\n");
	md.show();
    }

    private void zacDialog() {
	// The update logs are read only when loadedByZAC() holds; otherwise a text warning is shown
	// instead.
	if (ZAC.loadedByZAC() == false) {
	    TextDialog md = new TextDialog(getFrame(), "No Update Logs Available!");
	    md.appendText("WARN: no update logs are available.\n\n");
	    md.appendText("Did you run with these classes in the local CLASSPATH?\n");
	    md.show();
	    return;
	}

	Enumeration logs = ZACLog.getUpdateLogs();
	// The dialog builds one panel and one button per log from this enumeration, so it uses the
	// enumeration up.
	ZACLogDialog dialog = new ZACLogDialog(getFrame(), logs);
	dialog.show();
    }

    public void windowOpened(WindowEvent event) { }

    public void windowActivated(WindowEvent event) { }

    public void windowDeactivated(WindowEvent event) { }

    public void windowDeiconified(WindowEvent event) { }

    public void windowClosing(WindowEvent event) {
	Window win = event.getWindow();
	// Closing the main frame ends the VM; any other window routed here is just hidden and
	// disposed.
	if (win == getFrame())
	    System.exit(0);

	win.setVisible(false);
	win.dispose();
    }

    public void windowClosed(WindowEvent event) { }

    public void windowIconified(WindowEvent event) { }

    private static T3ServicesDef getT3Services(String url)
    	throws NamingException
    {
	// The JNDI environment names the server URL and WebLogic's initial context factory. The
	// factory Class is loaded once and cached in wlInitialContextFactoryClass, and only its name
	// is passed.
	Hashtable h = new Hashtable();
	h.put(Context.PROVIDER_URL, url);
	h.put(Context.INITIAL_CONTEXT_FACTORY,
		(wlInitialContextFactoryClass != null ? wlInitialContextFactoryClass :
		(wlInitialContextFactoryClass = classForName("weblogic.jndi.WLInitialContextFactory")))
		.getName());
	Context context = new InitialContext(h);
	// The context is closed right after the lookup; the services object it returned is then used
	// by connectToWebLogic for the event registration.
	T3ServicesDef t3servicesdef = (T3ServicesDef)context.lookup("weblogic.common.T3Services");
	context.close();
	return t3servicesdef;
    }

    static Class wlInitialContextFactoryClass;

    /**
     * A missing class surfaces as NoClassDefFoundError carrying the original message, so callers
     * need not handle a checked exception.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
} // end class
