/*
 * Hosts one applet in a top-level window and acts as its AppletContext. The constructor sizes and
 * centers the frame from the WIDTH and HEIGHT parameters; run, which is meant for its own thread,
 * loads the CODE class through the AppletClassLoader, drives init and start, and then blocks in
 * eventLoop. Iconify and deiconify put STOP and START events on the queue, which eventLoop applies
 * to currentState and the applet until a destroy event ends the loop. The Quit menu item and
 * window close skip the queue: they stop and destroy the applet and exit the VM.
 */
package weblogic.zac.internal;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class AppletFrame extends Frame implements AppletContext, Runnable,
		WindowListener, ActionListener {
	URL codebase; // location of file: or http: or whatever
	URL docbase;
	AppletClassLoader loader;
	Hashtable atts; // applet parameters
	Hashtable streams = new Hashtable();
	Applet applet;
	int w, h; // width and height
	/**
	 * Last lifecycle state applied by eventLoop; one of the APPLET_ constants below.
	 */
	int currentState;
	Dimension appletSize;
	// used for maintaining state during event propagation
	Queue queue = new Queue(250);
	Label status;
	MenuItem exitNSave; // Options menu items
	MenuItem showAtts; // Options menu items
	Thread runningThread;
	/**
	 * Also decides whether run posts loading and startup messages to the status label.
	 */
	boolean showAppletAtts = true;

	// state constants
	static final int APPLET_START = 0;
	static final int APPLET_STOP = 1;
	static final int APPLET_DESTROY = 2;

	public AppletFrame(URL codebase, URL docbase, Hashtable atts,
			AppletClassLoader loader) {
		super(docbase.toString());

		setLayout(new BorderLayout(5, 5));
		setBackground(Color.lightGray);

		this.codebase = codebase;
		this.docbase = docbase;
		// A null loader is rejected here, so run and the media getters never have to test for it.
		if (loader == null) {
			throw new NullPointerException();
		} else {
			this.loader = loader;
		}
		this.atts = atts;

		// A missing or non-numeric WIDTH falls back to 200; HEIGHT below does the same.
		String ws = (String) atts.get("WIDTH");
		try {
			w = Integer.parseInt(ws);
		} catch (Exception _e) {
			w = 200;
		}

		addWindowListener(this);

		String hs = (String) atts.get("HEIGHT");
		try {
			h = Integer.parseInt(hs);
		} catch (Exception _e) {
			h = 200;
		}

		appletSize = new Dimension(w, h);
		status = new Label("");
		add(status, BorderLayout.SOUTH);
		Font f = new Font("SansSerif", Font.BOLD, 12);
		status.setFont(f);
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(f);

		// leave room for the status label and the border
		h += fm.getHeight() + 10;
		w += 10;

		setSize(w, h);

		// add menu bar with the Quit and Show parameters options
		MenuBar mb = new MenuBar();
		Menu mi = new Menu("Options");
		mi.add(exitNSave = new MenuItem("Quit"));
		mi.add(showAtts = new MenuItem("Show parameters..."));
		mb.add(mi);

		// The applet parameter takes precedence over the system property, whose default is "true";
		// only the exact string "false" hides the menu and the status messages.
		String showMenu = getParameter("weblogic.zac.showAppletMenu");

		if (showMenu == null)
			showMenu = System.getProperty("weblogic.zac.showAppletMenu", "true");

		if ("false".equals(showMenu))
			showAppletAtts = false;

		if (showAppletAtts)
			setMenuBar(mb);

		exitNSave.addActionListener(this);
		showAtts.addActionListener(this);

		Dimension n = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the frame on the screen using the padded size computed above.
		this.setLocation(new Point((n.width - w) / 2, (n.height - h) / 2));
	}

	public void setIcon(String iconpath) {
		try {
			// The icon path is read as a local file, and its content must be an ImageProducer; any
			// failure leaves the default icon in place.
			URL iconURL = new URL("file", "", iconpath);
			ImageProducer ip = (ImageProducer) iconURL.getContent();
			Image iconimage = Toolkit.getDefaultToolkit().createImage(ip);
			setIconImage(iconimage);
		} catch (Exception e) {
		}
	}

	public void run() {
		String name = null;

		try {
			runningThread = Thread.currentThread();
			name = getParameter("CODE");
			if (name.endsWith(".class")) {
				// Strips the six-character ".class" suffix, so "Demo.class" becomes "Demo".
				name = name.substring(0, name.length() - 6);
			}

			if (showAppletAtts) {
				showStatus("loading " + name + ':');
			}
			applet = (Applet) loader.loadClass(name).newInstance();
			applet.setStub(new ZACAppletStub(this));
			// The applet stays hidden while it is added, sized and initialized, and is shown only
			// after start.
			applet.hide();
			add(applet, BorderLayout.CENTER);

			setVisible(true);

			applet.resize(appletSize);

			if (showAppletAtts) {
				showStatus("initializing " + name + ':');
			}

			applet.init();
			this.validate();
			// Resizing again after init and validate leaves the applet at appletSize whatever init
			// changed.
			applet.resize(appletSize);
			this.validate();

			if (showAppletAtts) {
				showStatus("starting " + name + ':');
			}
			applet.start();
			applet.show();
			currentState = APPLET_START;

			if (showAppletAtts) {
				showStatus("Applet " + name + " started.");
			}

			this.doLayout();
			this.toFront();

			Toolkit.getDefaultToolkit().sync();

			// Returns only after a destroy event; the finally block then hides and disposes the
			// frame.
			eventLoop(); // wait until you destroy, close or crash
		} catch (Error e) {
			e.printStackTrace();
			showStatus("error: " + e.toString());

			// give user minimal amount of time to read error
			try {
				// The error stays on the status label for three seconds before the VM exits with
				// status 1.
				Thread.sleep(3000);
			} catch (Exception _e) {
			}
			System.exit(1);
		} catch (Exception e) {
			e.printStackTrace();
			showStatus("error: " + e.toString());

			// give user minimal amount of time to read error
			try {
				Thread.sleep(3000);
			} catch (Exception _e) {
			}
			System.exit(1);
		} finally {
			setVisible(false);
			dispose();
		}
	}

	int getNextEvent() {
		Integer i = (Integer) queue.get();

		// A null from the queue is treated as a destroy request.
		return (i == null) ? APPLET_DESTROY : i.intValue();
	}

	void putNextEvent(int event) {
		try {
			// Any exception from the queue is swallowed, so that event is dropped.
			queue.put(new Integer(event));
		} catch (Exception _e) {
		}
	}

	void eventLoop() {
		while (true) {
			if (currentState == APPLET_DESTROY) {
				return;
			}

			switch (getNextEvent()) {
				case APPLET_START :
					// A start restarts the applet only when it was stopped; a start while already
					// running just keeps the state.
					if (currentState == APPLET_STOP) {
						applet.resize(appletSize);
						applet.start();
						this.validate();
						applet.show();
					}
					currentState = APPLET_START;
					break;

				case APPLET_STOP :
					if (currentState == APPLET_START) {
						applet.hide();
						applet.stop();
					}
					currentState = APPLET_STOP;
					break;

				case APPLET_DESTROY :
					// Destroy stops a running applet first, and destroys it in either case; the
					// loop then returns at its next check.
					if (currentState == APPLET_START) {
						applet.hide();
						applet.stop();
					}
					applet.destroy();
					currentState = APPLET_DESTROY;
					break;
			}
		}
	}

	// Action Listener methods
	public void actionPerformed(ActionEvent ae) {
		Object o = ae.getSource();

		// Quit stops and destroys the applet directly, bypassing the event queue, then exits with
		// status 0.
		if (o == exitNSave) { // Quit option
			if (applet != null) {
				applet.stop();
				applet.destroy();
			}

			System.exit(0);
		} else if (o == showAtts) { // Show parameters option
			// The parameters dialog runs on a new thread so this event handler returns at once.
			Thread t = new Thread(new AttsDialog(this));

			t.start();
		}
	}

	// Window Listener Methods
	public void windowOpened(WindowEvent ev) {
	}

	public synchronized void windowClosing(WindowEvent ev) {
		if (applet != null) {
			applet.stop();
			applet.destroy();
		}

		System.exit(0);
	}

	public void windowClosed(WindowEvent ev) {
	}

	public synchronized void windowIconified(WindowEvent ev) {
		// Queued rather than applied here, so the applet's stop runs on the thread that owns
		// eventLoop.
		putNextEvent(APPLET_STOP);
	}

	public synchronized void windowDeiconified(WindowEvent ev) {
		putNextEvent(APPLET_START);
	}

	public void windowActivated(WindowEvent ev) {
	}

	public void windowDeactivated(WindowEvent ev) {
	}

	void log(String msg) {
		System.out.println("Applet Frame: " + msg);
	}

	// AppletContext Methods
	public URL getDocumentBase() {
		return docbase;
	}

	public URL getCodeBase() {
		return codebase;
	}

	public String getParameter(String key) {
		// Exact-key Hashtable lookup, so "width" does not match a stored "WIDTH"; an absent key
		// gives null.
		return (String) atts.get(key);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		if (applet != null) {
			applet.resize(width, height);
		}
	}

	public Image getImage(URL url) {
		try {
			// Served from the loader's per-URL cache; a read failure gives null instead of an
			// exception.
			return loader.loadImage(url);
		} catch (IOException e) {
			return null;
		}
	}

	public AudioClip getAudioClip(URL url) {
		try {
			return loader.loadAudioClip(url);
		} catch (IOException e) {
			return null;
		}
	}

	public Applet getApplet(String name) {
		// Lookup by name is not supported here; the result is always null.
		return null;
	}

	public Enumeration getApplets() {
		// Holds at most the one hosted applet, and is empty before run has created it.
		Vector appletlets = new Vector();

		if (applet != null) {
			appletlets.addElement(applet);
		}

		return appletlets.elements();
	}

	public void showStatus(String msg) {
		// A null message clears the label.
		if (msg != null) {
			status.setText(msg);
		} else {
			status.setText("");
		}
	}

	public void setStream(String key, java.io.InputStream stream) {
		streams.put(key, stream);
	}

	public java.io.InputStream getStream(String key) {
		return (java.io.InputStream) streams.get(key);
	}

	public java.util.Iterator getStreamKeys() {
		return streams.keySet().iterator();
	}

	public void showDocument(URL url) {
		log("warn: applet.showDocument(" + url + ") ignored");
	}

	public void showDocument(URL url, String target) {
		try {
			// The target is resolved against the given URL only for the log line; a name that does
			// not resolve is ignored silently.
			URL t = new URL(url, target);

			log("warn: applet.showDocument(" + t + ") ignored");
		} catch (Exception e) {
		}
	}
}
