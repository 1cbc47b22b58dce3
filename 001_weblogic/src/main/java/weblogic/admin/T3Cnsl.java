/*
 * Starts the WebLogic console either as a standalone program through main and doMain, or as an
 * applet through init and start. Both paths run constructorInit, which sets the look and feel,
 * builds the frame, parses arguments against defaults, loads the factory bundle and builds the top
 * ConsolePanel. A single default instance is kept in a static field, and the static cursor helpers
 * reach the frame through it. In the program path doMain shows an optional splash, centres and
 * shows the frame, and then does one of four things: restores a saved configuration, runs a login
 * dialog, reports unresolved arguments and exits, or starts an in-process server and blocks until
 * it ends. Window events from the frame are forwarded to the console panel, and closing the frame
 * shuts the panel down and exits the process.
 */
package weblogic.admin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileNotFoundException;
import java.util.Enumeration;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import weblogic.gui.SwingUtils;
import weblogic.t3.srvr.T3Srvr;
import weblogic.ui.Factory;
import weblogic.ui.def.ImageDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.ui.impl.ErrorBox;
import weblogic.ui.jfc.JfcFrame;
import weblogic.ui.jfc.JfcImage;
import weblogic.utils.I18nString;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.model.I18nStringDef;

/**
 * The class is the applet and also the listener for its own frame's window events; the static
 * fields below hold state shared by every instance.
 */
public class T3Cnsl extends JApplet implements WindowListener {
    private static final boolean debug = false;
    private static final boolean debugExceptions = false;

    private ConsolePanel myConsoleTop;
    private static boolean myVerbose;
    private static boolean myBringingWindowToFront;
    /**
     * Set true by init and false by doMain; isApplet reads it, so the frame title and
     * getTopVisualComponent depend on which entry point ran last.
     */
    private static boolean myIsApplet;
    /**
     * The default console: set by the first instance whose constructorInit runs, or lazily by
     * doMain and getDefaultConsole; setWaitCursor and setDefaultCursor find the frame through it.
     */
    private static T3Cnsl myDefConsole = null;
    private InputArgs myInpArgs, myOtherArgs;
    private JfcFrame myDlgFrame;
    private static Splash mySplash;

    /**
     * Default flag/value pairs handed to InputArgs.parse together with the real arguments.
     */
    private static final String[] myDefArgs = { "-url", "t3://localhost:7001/",
        "-object", "WebLogic" };

    /**
     * Each row is name, type and description; init reads each name as an applet parameter and
     * turns it into a "-name value" argument pair.
     */
    private static final String myAppletParamInfo[][] = {
        { "url",
          "URL", "URL of WebLogic Server to connect to." },
        { "object",
          "String", "Name of the destination WebLogic Server." },
        { "password",
          "String", "System password for the destination WebLogic Server." },
    };
    /**
     * Static, so every instance shares one factory, and each run of constructorInit replaces it.
     */
    private static Factory myFactory = null;
    /**
     * Assigned only in doMain, so it stays null when running as an applet.
     */
    private static ImageDef myIconImage = null;

    public static ImageDef getIconImage() {
        return myIconImage;
    }


    private T3Cnsl(String[] args) {
        constructorInit(args);
    }

    private InputArgs getInputArgs() {
        return myInpArgs;
    }

    private InputArgs getUnresolvedArgs() {
        return myOtherArgs;
    }

    /**
     * Any throwable from doMain is printed and ends the process with status 1.
     */
    public static void main(String[] args) {
        try {
            doMain(args);
        } catch (Throwable t) {
            System.err.println(t.getLocalizedMessage());
            t.printStackTrace();
            System.exit(1);
        }
    }

    public static void doMain(String[] args) throws Exception {
	T3Cnsl mainConsole;
	ErrorBox err = null;
	ConsolePanel consoleTop;
	InputArgs inpArgs;

        myIsApplet = false;

	// If a default console already exists, for example one created by getDefaultConsole, it is
	// reused and these args are not parsed again.
	if (T3Cnsl.myDefConsole == null) {
	    T3Cnsl.myDefConsole = new T3Cnsl(args);
        }
	mainConsole = T3Cnsl.myDefConsole;
	inpArgs = mainConsole.getInputArgs();
	consoleTop = mainConsole.getConsoleTopPanel();

	mySplash = null;
	if (consoleTop.isShowSplash()) {
	    mySplash = new Splash(consoleTop.getSplashImageName());
	    mySplash.start();
	}

	JFrame dlgFrame = mainConsole.getDialogParent();
	myIconImage = JfcImage.createImage(T3Cnsl.class.getResource(
						consoleTop.getMainIconName()),
						null);
	dlgFrame.addWindowListener(mainConsole);
	dlgFrame.getContentPane().add(consoleTop, BorderLayout.CENTER);
	dlgFrame.setIconImage(myIconImage.getImage());
	// Packing before the size is read lets the centring below use the frame's preferred size.
	dlgFrame.pack();
        Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
        Cursor defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

        setWaitCursor();

	// center the frame on the screen, keeping it on-screen
	Dimension dlgSize = dlgFrame.getSize();
	Dimension scrnSize = dlgFrame.getToolkit().getScreenSize();
	// Example: a 1024x768 screen and a 600x400 frame give (212, 184); a frame 1200 wide gives x =
	// (1024-1200)/2 = -88, which the checks below clamp to 0.
	Point posn = new Point( (scrnSize.width - dlgSize.width)/ 2 ,
	    (scrnSize.height - dlgSize.height) / 2 );
	if (posn.x < 0) {
	    posn.x = 0;
	}
	if (posn.y < 0) {
	    posn.y = 0;
	}
	dlgFrame.setLocation(posn.x, posn.y);

	// The frame is shown only after the splash has had its time, and toFront then puts the splash
	// back above the frame.
	if (mySplash != null) {
	    mySplash.waitAllottedTime();
	}

	dlgFrame.setVisible(true);
	if (mySplash != null) {
	    mySplash.toFront();
        }

	if (inpArgs.isVerbose()) {
	    myVerbose = true;
	}

	// Outside the internal-server mode, leftover arguments are an error; with none left, a
	// configuration source takes precedence over the login dialog.
	if (!inpArgs.isInternalServer()) {
	    if (inpArgs.getUnresolvedArgs() == null) {
		String cfgSrc = inpArgs.getConfigurationSource();
		if (cfgSrc != null) {
		    ConsoleSaveRestoreVisitor restoreVisitor =
				new ConsoleSaveRestoreVisitor(consoleTop);
		    restoreVisitor.restoreConfiguration(cfgSrc);
		} else if (consoleTop.isShowLogin()) {
		    // The splash is hidden before the login dialog so it cannot cover the dialog.
		    if (mySplash != null) {
			mySplash.setVisible(false);
			mySplash = null;
		    }
		    setDefaultCursor();
		    consoleTop.connectToMOViaDialogAndDisplay(inpArgs);
		}
		// This covers the restore case and the case where neither restore nor login ran, since the
		// login branch has already cleared the splash.
		if (mySplash != null) {
		    mySplash.setVisible(false);
		    mySplash = null;
		}
                setDefaultCursor();
	    } else {
		// err is always null at this point, so a new box is always created.
		if (err == null) {
		    err = new ErrorBox(dlgFrame);
		}

		// Each leftover argument gets a placeholder line, so two arguments give "\n  {0}\n  {1}";
		// the placeholders index into binding, which holds the arguments in the same order.
		String[] othArgs = inpArgs.getUnresolvedArgs();
		Object[] binding = new Object[othArgs.length];
		String argList = "";
		for (int i = 0; i < othArgs.length; i++) {
		    binding[i] = othArgs[i];
		    argList += "\n  {" + i + "}";
		}
		I18nStringDef badArgs = I18nString.create(
		    ConsoleI18nKey.BAD_CMD_LINE_ARG, new Object[] { argList });
		err.setErrorMessage(I18nString.create("BadCmdLineArgs",
		    badArgs.getLocalizedString(), binding));
		err.post(null, true, null);
		// The process exits only after the user dismisses the error box.
		err.waitForDismiss();
		System.exit(1);
            }
	} else {
	    T3Srvr mainSrvr = null;
	    // The in-process server starts only when login is enabled; otherwise mainSrvr stays null
	    // and doMain returns without blocking.
	    if (consoleTop.isShowLogin()) {
		T3Srvr.main(inpArgs.getUnresolvedArgs(), "t3.log", "");
		mainSrvr = T3Srvr.getT3Srvr();
		ManagedObjectNode top = new ManagedObjectNode(
		    mainSrvr.getManagedObject(), null);
		consoleTop.addTopLevelDisplay(top);
            }
	    if (mySplash != null) {
		mySplash.setVisible(false);
		mySplash = null;
	    }
            setDefaultCursor();
	    if (mainSrvr != null) {
		// Blocks doMain until the in-process server ends.
		mainSrvr.waitForDeath();
	    }
        }
    }    

    /**
     * Shared setup for the private constructor and for init; it must run before any getter that
     * reads myConsoleTop, myInpArgs or the frame.
     */
    private void constructorInit(String[] args) {
	myConsoleTop = null;
	myInpArgs = null;
	myOtherArgs = null;

        // If the platform look and feel cannot be set, the exceptions are ignored and the current
        // look and feel stays.
        if (SwingUtils.canSetPlatformLAF()) {
            try {
                UIManager.setLookAndFeel(
                    UIManager.getSystemLookAndFeelClassName());
                // give trees the same background as panels
                UIDefaults globalDefaults = UIManager.getDefaults();
                globalDefaults.put("Tree.background",
                    globalDefaults.get("Panel.background"));
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            } catch (InstantiationException e) {
            } catch (UnsupportedLookAndFeelException e) {
            }
        }

        // An applet frame gets no title; a program frame gets the localized console title.
        if (isApplet()) {
	    myDlgFrame = new JfcFrame();
	} else {
	    myDlgFrame = new JfcFrame(I18nString.create(
		ConsoleI18nKey.T3CONSOLE));
        }

        // an empty listener on the glass pane swallows mouse events while it is shown
        ((JPanel)myDlgFrame.getGlassPane()).addMouseListener(new MouseAdapter() {
        });

        // The first instance to get here becomes the default console, before argument parsing can
        // fail.
        if (myDefConsole == null) {
            myDefConsole = this;
        }

	// On a bad argument the trace is printed and an IllegalArgumentException is thrown.
	try {
	    // A bad argument prints its trace and is rethrown as IllegalArgumentException, so
	    // construction fails.
	    myInpArgs = InputArgs.parse(args, myDefArgs);
	} catch (InvalidCommandLineArgumentException e) {
	    e.printStackTrace();
	    throw new IllegalArgumentException(e.getMessage());
	}

	try {
	    // The factory loads the T3ConsoleFactoryMap bundle by name; without it the process exits
	    // with status 1.
	    myFactory = new Factory("weblogic.admin.T3ConsoleFactoryMap");
	} catch (FileNotFoundException exc) {
	    // Application cannot run without this data bundle
	    exc.printStackTrace();
	    System.exit(1);
	}
	myConsoleTop = new ConsolePanel(this);
	myConsoleTop.setNameAndIntern("consoleTop");
        ManagedObjectNode topNode = new ManagedObjectNode(
	    myConsoleTop.getManagedObject(), null);
	myConsoleTop.addTopLevelNode(topNode);
	// With a configuration source, the top node is added but not displayed here, because restoring
	// the configuration decides what is shown.
	if (myInpArgs.getConfigurationSource() == null) {
	    myConsoleTop.addTopLevelDisplay(topNode);
        }
	// Because this is always reset, getUnresolvedArgs returns null; doMain reads leftover
	// arguments from InputArgs instead.
	myOtherArgs = null;
    }

    /**
     * The applet container builds the applet through this public no-argument constructor; all
     * setup is deferred to init.
     */
    public T3Cnsl() {
    }


    public void init() {
	myIsApplet = true;

	UnsyncHashtable applParms = new UnsyncHashtable();
	String[][] appletInfo = getParameterInfo();
	for(int i = 0; i < appletInfo.length; i++) {
	    String curParm = this.getParameter(appletInfo[i][0]);
	    if (curParm != null) {
		// Parameter names become flags, for example url becomes "-url"; parameters that are absent
		// are skipped.
		applParms.put("-" + appletInfo[i][0], curParm);
	    }
	}
	String[] args;
	// The array holds two entries per parameter: with url and object set it is {"-url", value,
	// "-object", value}, in hashtable enumeration order.
	if (applParms.size() > 0) {
	    args = new String[ applParms.size() * 2 ];
	    Enumeration parmList = applParms.keys();
	    int i = 0;
	    while (parmList.hasMoreElements()) {
		args[i] = (String) parmList.nextElement();
		args[i + 1] = (String) applParms.get(args[i]);
		i += 2;
	    }
	} else {
	    args = new String[0];
	}
	constructorInit(args);

	this.setName("WebLogic Console");
	Container contentPane = this.getContentPane();
	contentPane.setLayout(new BorderLayout());
	// In the applet the panel sits in the applet's own content pane; the JfcFrame built by
	// constructorInit is not its container.
	contentPane.add(myConsoleTop);
    }


    public void start() {
	mySplash = null;
	if (myConsoleTop.isShowSplash()) {
	    mySplash = new Splash(myConsoleTop.getSplashImageName());
	    mySplash.start();
	}

	if (myInpArgs.isVerbose()) {
	    myVerbose = true;
	}

	try {
	    // A direct connection is tried first, and a null result falls back to the login dialog;
	    // any exception is swallowed and printed only in verbose mode.
	    ManagedObjectNode mainNode = myConsoleTop.connectToMO(myInpArgs);
	    if (mainNode == null) {
		mainNode = myConsoleTop.connectToMOViaLoginDialog(myInpArgs);
            }
	    if (mainNode != null) {
		myConsoleTop.addTopLevelNode(mainNode);
		String cfgSrc = myInpArgs.getConfigurationSource();
		// A configuration source replaces the default display of the connected node.
		if (cfgSrc != null) {
		    ConsoleSaveRestoreVisitor restoreVisitor =
				new ConsoleSaveRestoreVisitor(myConsoleTop);
		    restoreVisitor.restoreConfiguration(cfgSrc);
		} else {
		    myConsoleTop.addTopLevelDisplay(mainNode);
                }
	    }
	} catch (Exception e) {
	    if (myVerbose) {
		e.printStackTrace();
            }
        }

	// The splash is hidden whether or not the connection succeeded.
	if (mySplash != null) {
	    mySplash.setVisible(false);
	    mySplash = null;
	}
        setDefaultCursor();
    }


    public void stop() {
	if (myConsoleTop != null) {
	    // The null check covers stop running before init has built the panel.
	    myConsoleTop.stopGathering();
	}
    }


    public void destroy() {
    }


    public String[][] getParameterInfo() {
	return myAppletParamInfo;
    }


    public Factory getFactory() {
	return myFactory;
    }


    /**
     * Returns the default T3Cnsl instance.
     *
     * @return the default T3Cnsl instance
     */
    public static T3Cnsl getDefaultConsole() {
	// With no default console yet, one is created with null arguments, which go through
	// constructorInit and InputArgs.parse.
	if (myDefConsole == null) {
	    myDefConsole = new T3Cnsl(null);
        }
	return myDefConsole;
    }


    /**
     * Returns the topmost factory-generated panel that contains all of the
     * other factory-generated panels.
     */
    public final ConsolePanel getConsoleTopPanel() {
	return myConsoleTop;
    }


    /**
     * Returns the widget that provides the graphical resolution for the
     * AWT visual representation.
     *
     * In an applet, this is the JApplet, otherwise it is the JfcFrame.
     */
    public final Component getTopVisualComponent() {
	// Returns the applet itself in applet mode and the JfcFrame otherwise.
	if (isApplet()) {
	    return this;
	} else {
	    return myDlgFrame;
        }
    }


    public final boolean isApplet() {
	return myIsApplet;
    }


    public final JFrame getDialogParent() {
	return myDlgFrame;
    }


    public void windowOpened(WindowEvent e) {
    }

    /**
     * Shuts the console panel down, hides the frame and ends the process with status 0.
     */
    public void windowClosing(WindowEvent e) {
	if (myConsoleTop != null) {
	    myConsoleTop.shutdown();
	}
	if (myDlgFrame != null) {
	    if (myDlgFrame.isVisible()) {
		myDlgFrame.setVisible(false);
	    }
        }
        System.exit(0);
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
        // Iconifying the frame also drops any splash still showing.
        if (mySplash != null) {
            mySplash.setVisible(false);
	    mySplash = null;
        }
	myConsoleTop.windowIconified(e);
    }

    public void windowDeiconified(WindowEvent e) {
	myConsoleTop.windowDeiconified(e);
    }

    public void windowActivated(WindowEvent e) {
	myConsoleTop.windowActivated(e);
    }

    public void windowDeactivated(WindowEvent e) {
	myConsoleTop.windowDeactivated(e);
    }

    // use these methods to set the cursor to the wait cursor when
    // doing something time consuming,
    // then set it back to the default when you're done.
    //
    public static void setWaitCursor() {
        // Goes through getDefaultConsole, so calling this before any console exists creates one
        // with null arguments.
        JFrame frame = getDefaultConsole().getDialogParent();

        if (frame != null) {
            AWTComponentHelper.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), frame);
        }
    }

    public static void setDefaultCursor() {
        // Counterpart of setWaitCursor, applied to the same default console frame.
        JFrame frame = getDefaultConsole().getDialogParent();

        if (frame != null) {
            AWTComponentHelper.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), frame);
        }
    }

}
