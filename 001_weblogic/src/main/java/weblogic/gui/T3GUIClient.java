/*
 * Shows a login dialog and obtains a remote object through JNDI from a server URL, user name,
 * password and object name. The constructor parses the URL into a LoginParameters holder. lookup
 * first tries those stored values and, if that yields nothing, opens the dialog built by
 * createDisplayableScreen. Network work runs on a WorkDispatcher thread through cached reflective
 * Method handles: getInitialContext builds the context, probeForObject resolves the name, and each
 * one notifies a per-attempt lock that the calling thread waits on. The flag myRunning, which
 * cancel clears, and the fields myRemoteObj, myReformatException and myReason carry results
 * between threads.
 */
package weblogic.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import javax.naming.CommunicationException;
import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;
import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import weblogic.common.T3ServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.evaluators.Evaluate;
import weblogic.event.evaluators.EvaluateDef;
import weblogic.jndi.Environment;
import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.Naming;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.ui.UIEnvironment;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.ui.impl.DialogFrame;
import weblogic.ui.impl.ErrorBox;
import weblogic.ui.jfc.JfcButton;
import weblogic.ui.jfc.JfcGlyph;
import weblogic.ui.jfc.JfcLabel;
import weblogic.utils.I18nString;
import weblogic.utils.RunnableMethod;
import weblogic.utils.WorkDispatcher;
import weblogic.utils.model.I18nStringDef;

/**
 * Implements the event action and evaluator interfaces so main can register an instance for server
 * events, and the window, action and mouse listener interfaces to drive its own dialog.
 */
public class T3GUIClient implements ActionDef, EvaluateDef, ActionListener, WindowListener, MouseListener {
	
	private static final boolean debug=false;
	
	/*
	 * Modifier keys checked when handling clicks on the glass pane.
	 */
	private static final int MODIFIER_MASK  = (	InputEvent.SHIFT_MASK 	|
	InputEvent.CTRL_MASK	|
	InputEvent.META_MASK	|
	InputEvent.ALT_MASK		);
	
	/**
	 * Set while the mouse button is down.
	 */
	private static final int BTN_DOWN   = 1;
	
	/**
	 * Set if the mouse is in the window.
	 */
	private static final int IN_COMPONENT = 2;
	/**
	 * Set to indicate a drag.
	 */
	private static final int DRAG = 4;
	
	/*
	 * Set when the popup trigger is pressed.
	 */
	private static final int POPUP_TRIGGER = 8;
	
	/**
	 * Each row is a protocol key and its display text; column 0 is matched by
	 * findProtocolItemByKey and column 1 by findProtocolItemByDisplay. The constructor uses this
	 * table when it is given null protocols.
	 */
	private static final String[][] VALID_PROTOCOLS = {
		{"T3", "Socket"},
		{"T3 Spy", "Socket Spy"},
		{"T3S", "SSL"},
		{"T3S Spy", "SSL Spy"},
		{"HTTP", "HTTP"},
		{"HTTPS", "HTTPS"},
		{"IIOP", "IIOP"}
	};
	
	private static final String DEFAULT_JNDI_FACTORY = "weblogic.jndi.WLInitialContextFactory";
	/**
	 * DEFAULT protocol://host:port combination used if the target URL
	 * cannot be parsed.
	 */
	private static final String DEFAULT_PROT_HOST_PORT = new StringBuffer("t3://localhost:").append(7001).toString();
	/**
	 * Dialog width and height in pixels, used by createDisplayableScreen to centre the frame.
	 */
	private static final int W = 380;
	private static final int H = 330;
	
	/**
	 * Static handles shared by all instances and invoked through WorkDispatcher.submitWork or
	 * RunnableMethod. The constructor fills the first five and lookupViaDialog fills the last two,
	 * both lazily.
	 */
	private static Method myDoLookupMethod=null, myDoCancelMethod=null, myUnsetBusyCursorMethod=null,
	myGetInitialContextMethod=null,
	myProbeForObjectMethod=null,
	myPostLoginDialogMethod=null, myTakeDownLoginDialogMethod=null;
	
	
	T3ServicesDef services;
	private LoginParameters myLoginParams;
	private String targetUrl, queryString;
	private String originalUserName;
	private boolean stackTraceAllowed;
	
	/**
	 * Result of the current lookup, written on the worker thread by probeForObject.
	 * lookupViaDialog keeps waiting while it is null and the attempt is still running.
	 */
	private Object myRemoteObj;
	private ConnectInfo connectInfo;
	
	/**
	 * True while an attempt or the dialog is active; cancel clears it under myUserInteractionLock.
	 * When it is false, the worker methods skip their notify, the probe loop stops and no error
	 * box is shown.
	 */
	private boolean myRunning;
	/**
	 * First failure of the current attempt; when it is non-null, lookupWithCurrentValues skips the
	 * name probe and shows an error. myReason holds the localized text for that failure.
	 */
	private Exception myReformatException;
	private Context myJndiContext;
	private I18nStringDef myReason;
	/**
	 * Scratch array reused for reflective call arguments and message parameters; decodeException
	 * and probeForObject also overwrite it.
	 */
	private Object[] params;
	private Component mainWin;
	private Component visualParent;
	private DialogFrame myFrame;
	/**
	 * Monitor on which lookupViaDialog waits for the dialog outcome; doLookup and cancel notify
	 * it.
	 */
	private Object myUserInteractionLock = new Object();
	/**
	 * A new object is created for each attempt in lookupWithCurrentValues; the caller waits on it
	 * while a worker step runs.
	 */
	private Object myWireOperationLock;
	private JfcButton connectButton;
	private JfcButton cancelButton;
	private GUIClientTextField hostnameField;
	private GUIClientTextField usernameField;
	private GUIClientPasswordField passwordField;
	private Image myIcon;
	
	private WorkDispatcher myWorkDispatcher;
	
	/**
	 * Bit set built from BTN_DOWN, IN_COMPONENT, DRAG and POPUP_TRIGGER.
	 */
	private byte myState;	// for handling clicks on glassPane
	
	/**
	 * Demo entry point: it connects to a local server on port 7001 as guest with a null password,
	 * so lookup goes straight to the dialog. If the result is a stub, it registers this class as
	 * evaluator and action with the remote VM's event service. Any exception prints a trace and
	 * exits with status 1.
	 */
	public static void main(String[] args) {
		try {
			T3GUIClient foo = new T3GUIClient("t3://localhost:" + 7001,"guest", null, "myserver");
			Object remObj = foo.lookup();
			
			if (RemoteObjectHelperFactory.instanceOfStub(remObj)) {
				T3ServicesDef t3Services = (T3ServicesDef)(RemoteObjectHelperFactory.getRemoteObjectHelper(remObj).getRemoteVM().getT3Services());
				Evaluate evaluator = new Evaluate(foo.getClass().getName());
				Action action = new Action(foo);
				
				t3Services.events().getEventRegistration("", evaluator, action).register();
			}
		} catch (Exception th) {
			th.printStackTrace();
			System.exit(1);
		}
	}
	
	
	public void setServices(T3ServicesDef services) {
		this.services = services;
	}
	
	public void registerInit(weblogic.common.ParamSet paramSet) {
		
	}
	
	/**
	 * Event callback that prints the topic of each delivered message.
	 */
	public void action(EventMessageDef evtMsg) {
		String topic;
		topic = evtMsg.getTopic();
		System.out.println(topic);
	}
	
	/**
	 * Accepts every message, so each registered event reaches action.
	 */
	public boolean evaluate(EventMessageDef evtMsg) {
		return true;
	}
	
	/**
	 * Create a T3GUIClient.
	 * @param urlIn the URL we're connecting to, for example: <br>
	 * <code>t3://localhost:7001</code> or <code>http://myhost.example:8080</code>.
	 * @param originalUserName default username for the T3 connect.
	 * @param pwd default password for the T3 connect.
	 * @param name default object for the T3 connect
	 * @param protocols the protocols offered, as key/display pairs,
	 * e.g. <code>{{"T3", "Socket"}, {"HTTP", "HTTP"}}</code>.
	 */
	public T3GUIClient(
			Component mainWin,
			Component visualParent,
			String urlIn,
			String originalUserName,
			String pwd,
			String name,
			boolean stackTraceAllowed,
			String[][] protocols,
			boolean hideUsername,
			ConnectInfo connectInfo,
			boolean allowObjectLookup
			)
	  throws MalformedURLException
	{
		// myDoLookupMethod serves as the marker for all five handles. getMethod needs the exact
		// public signatures, such as getInitialContext(Environment, Object). If a method is
		// renamed, NoSuchMethodException is printed and the handle is left null.
		if (myDoLookupMethod == null) {
			// Cache our Runnable Methods
			try {
				Class[] emptyClassArrayArgs = new Class[0];
				myDoLookupMethod =
					((t3GUIClientClass == null) ? (t3GUIClientClass = classForName("weblogic.gui.T3GUIClient")) : t3GUIClientClass).getMethod("doLookup", emptyClassArrayArgs);
				myDoCancelMethod =
					((t3GUIClientClass == null) ? (t3GUIClientClass = classForName("weblogic.gui.T3GUIClient")) : t3GUIClientClass).getMethod("doCancel", emptyClassArrayArgs);
				myUnsetBusyCursorMethod =
					((t3GUIClientClass == null) ? (t3GUIClientClass = classForName("weblogic.gui.T3GUIClient")) : t3GUIClientClass).getMethod("unsetBusyCursor", emptyClassArrayArgs);
				// These parameter types must match getInitialContext's declaration.
				Class[] classArrayArgs = {
						(environmentClass == null) ? (environmentClass = classForName("weblogic.jndi.Environment")) : environmentClass, 
						(objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass};
				myGetInitialContextMethod =
					((t3GUIClientClass == null) ? (t3GUIClientClass = classForName("weblogic.gui.T3GUIClient")) : t3GUIClientClass).getMethod("getInitialContext", classArrayArgs);
				{
					Class[] contextStringObjectArrayArgs = {
							(contextClass == null) ? (contextClass = classForName("javax.naming.Context")) : contextClass, 
							(stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, 
							(objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass};
					myProbeForObjectMethod =
						((t3GUIClientClass == null) ? (t3GUIClientClass = classForName("weblogic.gui.T3GUIClient")) : t3GUIClientClass).getMethod("probeForObject", contextStringObjectArrayArgs);
				}
			} catch (NoSuchMethodException exc) {
				exc.printStackTrace();
			} catch (SecurityException exc) {
				exc.printStackTrace();
			}
		}
		
		// Make sure the kernel is initialized
		weblogic.kernel.Kernel.ensureInitialized();
		myState = 0;
		this.mainWin=mainWin;
		this.visualParent=visualParent;
		this.stackTraceAllowed=stackTraceAllowed;
		if (hideUsername) {
			this.originalUserName = null;
		} else {
			this.originalUserName = originalUserName;
		}  
		
		// Fall back to the protocols of this class if none were given
		Object VALID_PROTOCOLS_ = null;
		if (protocols != null) {
			VALID_PROTOCOLS_ = protocols;
		}  
		
		// A null URL is replaced by the local server on port 7001.
		if (urlIn == null) {
			urlIn = new String("t3://localhost:" + 7001);
		}
		ServerURL sUrlObj = null;
		// A malformed URL is retried once with DEFAULT_PROT_HOST_PORT; if that also fails, the
		// exception reaches the caller.
		try {
			sUrlObj = new ServerURL(urlIn);
		} catch (MalformedURLException me) {
			// use the default URL to try to recover from bad input.
			try {
				sUrlObj = new ServerURL(DEFAULT_PROT_HOST_PORT);
			} catch (MalformedURLException me2) { 
				throw me2;
			}
		}
		
		// lookupWithCurrentValues and actionPerformed call endsWith on this value, so both need a
		// non-null query here.
		queryString = sUrlObj.getQuery();
		myLoginParams = new LoginParameters();
		myLoginParams.setUserName(originalUserName);
		myLoginParams.setPassword(pwd);
		myLoginParams.setHostName(sUrlObj.getHost());
		myLoginParams.setPort(sUrlObj.getPort());
		if (VALID_PROTOCOLS_ == null) {
			VALID_PROTOCOLS_ = VALID_PROTOCOLS;
		}
		myLoginParams.setProtocols((String[][]) VALID_PROTOCOLS_);
		// Upper-cased so that, for example, "t3" becomes "T3", matching the keys in the protocol
		// table; targetUrl is later built from it.
		myLoginParams.setProtocol(sUrlObj.getProtocol().toUpperCase());
		// A null object name defaults to "myserver", which probeForObject then looks up under
		// several prefixes.
		if (name == null) {
			name = "myserver";
		}
		myLoginParams.setObjectName(name);
		myLoginParams.setAllowObjectLookup(allowObjectLookup);
		this.connectInfo = connectInfo;
		// Null makes getWorkDispatcher fall back to the default dispatcher on first use.
		this.myWorkDispatcher=null;
		
		myJndiContext = null;
	} 
	
	/**
	 * Defaults: guest/guest, no window, no stack traces, the class protocol table and hidden
	 * user-name field.
	 */
	public T3GUIClient() throws MalformedURLException {
		this(null, null, null, "guest", "guest", "myserver", false, null, true, null);
	}
	
	/**
	 * The single parent serves as both owner window and centring reference.
	 */
	public T3GUIClient(Component parent, String urlIn, String userName, String pwd, String name, boolean stackTraceAllowed)
	  throws MalformedURLException
	{
		this(parent, parent, urlIn, userName, pwd, name, stackTraceAllowed, null, true, null);
	}
	
	public T3GUIClient(Component parent, String urlIn, String userName, String pwd, String name)
	  throws MalformedURLException
	{
		this(parent, parent, urlIn, userName, pwd, name, true, null, true, null);
	}
	
	public T3GUIClient(String urlIn, String userName, String pwd, String name) throws MalformedURLException {
		this(null, null, urlIn, userName, pwd, name, true, null, true, null);
	}
	
	public T3GUIClient(
			Component mainWin,
			Component visualParent,
			String urlIn,
			String userName,
			String pwd,
			String name,
			boolean stackTraceAllowed,
			String[][] protocols,
			boolean hideUsername,
			ConnectInfo connectInfo
			)
	  throws MalformedURLException
	{
		this(mainWin, visualParent, urlIn, userName, pwd, name, stackTraceAllowed, protocols, hideUsername, connectInfo, false);
	}
	
	/**
	 * Returns password in plaintext from T3GUIClient.
	 */
	public String getPassword() {
		// Returns whatever the login parameters hold; each Connect press overwrites it with the
		// password field's text.
		return myLoginParams.getPassword();
	}
	
	public String getUserName() {
		return myLoginParams.getUserName();
	}
	
	public String getUrl() {
		return targetUrl;
	}
	
	public void setWorkDispatcher(WorkDispatcher newDispatcher) {
		myWorkDispatcher=newDispatcher;
	}
	
	public DialogFrame getFrame() {
		return myFrame;
	}
	
	public JfcButton getCancelButton() {
		return cancelButton;
	}
	
	/**
	 * Builds the dialog frame and its widgets but does not show it; postLoginDialog and
	 * postErrorAndWait call it when myFrame is null. The icon comes from the visual parent, then
	 * the main window, then the bundled W.gif.
	 */
	public void createDisplayableScreen() {
		myFrame = new DialogFrame(mainWin instanceof Frame ? (Frame)mainWin : (Frame)null,
			visualParent,
			I18nString.create(GUII18nKey.WEBLOGIC_LOGIN_TITLE));

        Image imag = null;
        if (visualParent instanceof Frame) {
            imag = ((Frame)visualParent).getIconImage();
        } else if (mainWin instanceof Frame) {
            imag = ((Frame)mainWin).getIconImage();
        }
        if ( imag == null) {
            imag = loadImage("/weblogic/graphics/W.gif");
        }
        myFrame.setIconImage(imag);
		
		// Switches the look and feel for the whole application when allowed; any failure leaves
		// the current one in place.
		if (SwingUtils.canSetPlatformLAF()) {
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (ClassNotFoundException exc) {} 
			catch (IllegalAccessException exc) {} 
			catch (InstantiationException exc) {} 
			catch (UnsupportedLookAndFeelException exc) {}
		}
		
		// With no parent, the frame is centred on the screen: a 1024x768 screen gives x =
		// (1024-380)/2 = 322 and y = (768-330)/2 = 219. Otherwise it is centred on the parent's
		// bounds.
		if (visualParent == null) {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			myFrame.setBounds((screenSize.width  - W) / 2, (screenSize.height - H) / 2, W, H);
		} else {
			Rectangle bounds = visualParent.getBounds();
			myFrame.setBounds(bounds.x + (bounds.width - W)  / 2, bounds.y + (bounds.height - H) / 2, W, H);
		}
		
		// Layout from top to bottom: logo, enlarged title, a grid of labels and fields with the
		// Advanced button, an expanding filler, then Connect and Cancel.
		Container mainPanel = new JPanel();
		((JPanel)mainPanel).setLayout(new GridBagLayout());
		GridBagConstraints panelConstraints = new GridBagConstraints();
		panelConstraints.insets = new java.awt.Insets(25, 3, 3, 3);
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(25, 3, 3, 3);
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.gridwidth = 2;		// two columns wide
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
		
		JfcGlyph pic = new JfcGlyph("/weblogic/graphics/logo-trans.gif");
		
		panelConstraints.anchor = GridBagConstraints.CENTER;
		panelConstraints.weightx = 1.0;
		panelConstraints.gridwidth = GridBagConstraints.REMAINDER;
		((JPanel)mainPanel).add(pic, panelConstraints);
		
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
		JfcLabel l = new JfcLabel(I18nString.create(GUII18nKey.LOGIN_DIALOG_TITLE));
		Font f = l.getFont();
		// The title font is the label's default enlarged by 4 points.
		l.setFont(new Font(f.getName(), f.getStyle(), f.getSize()+4));
		panelConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
		((JPanel)mainPanel).add(l, panelConstraints);
		
		Container innerPanel = new JPanel();
		((JPanel)innerPanel).setLayout(new GridBagLayout());
		
		l = new JfcLabel(I18nString.create(GUII18nKey.USER_NAME));
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
		((JPanel)innerPanel).add(l, gridBagConstraints);
		
		// Moves to column 1, so each field sits to the right of its label.
		gridBagConstraints.gridx ++;
		usernameField = new GUIClientTextField(myLoginParams.getUserName(),15);
		((JPanel)innerPanel).add(usernameField,gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy ++;
		
		((JPanel)innerPanel).add(new JfcLabel(I18nString.create(GUII18nKey.PASSWORD)), gridBagConstraints);
		
		gridBagConstraints.gridx ++;
		passwordField = new GUIClientPasswordField(myLoginParams.getPassword(),15);
		((JPanel)innerPanel).add(passwordField,gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy ++;

		((JPanel)innerPanel).add(new JfcLabel(I18nString.create(GUII18nKey.DNS_HOST_NAME)), gridBagConstraints);
		
		gridBagConstraints.gridx ++;
		hostnameField = new GUIClientTextField(myLoginParams.getHostName(), 15);
		((JPanel)innerPanel).add(hostnameField, gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy ++;
		
		// Its action command routes the press to the Advanced branch of actionPerformed.
		AbstractButton b = new JfcButton(I18nString.create(GUII18nKey.ADVANCED));
		b.setActionCommand("Advanced");
		b.addActionListener(this);
		
		gridBagConstraints.gridx ++;
		((JPanel)innerPanel).add(b, gridBagConstraints);
		
		panelConstraints.insets = new java.awt.Insets(3, 25, 3, 25);
		((JPanel)mainPanel).add(innerPanel, panelConstraints);
		
		// Empty transparent panel with weights of 1 that absorbs extra height and pushes the
		// buttons to the bottom.
		innerPanel = new JPanel();
		((JPanel)innerPanel).setOpaque(false);
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.weightx = 1.0;
		panelConstraints.weighty = 1.0;
		((JPanel)mainPanel).add(innerPanel, panelConstraints);
		
		Container buttonPanel = new JPanel();
		connectButton = new JfcButton(I18nString.create(GUII18nKey.CONNECT));
		buttonPanel.add(connectButton);
		
		cancelButton = new JfcButton(I18nString.create(GUII18nKey.CANCEL));
		buttonPanel.add(cancelButton);
		
		GridBagConstraints buttonConstraints = new GridBagConstraints();
		buttonConstraints.fill = GridBagConstraints.HORIZONTAL;
		buttonConstraints.gridwidth = GridBagConstraints.REMAINDER;
		buttonConstraints.weightx = 1.0;
		buttonConstraints.insets = new java.awt.Insets(0, 0, 25, 0);
		((JPanel)mainPanel).add(buttonPanel, buttonConstraints);
		
		myFrame.getContentPane().add(mainPanel, BorderLayout.CENTER);
		
		myFrame.addWindowListener(this);
		
		connectButton.setActionCommand("Connect");
		cancelButton.setActionCommand("Cancel");
		
		connectButton.addActionListener(this);
		cancelButton.addActionListener(this);
		
		// Enter in a field fires an action whose command is not one of the three buttons'
		// commands, so actionPerformed clicks Connect.
		usernameField.addActionListener(this);
		passwordField.addActionListener(this);
		hostnameField.addActionListener(this);
		myFrame.pack();
		
		// Focus goes to the user name when it is editable, otherwise to the password.
		if (usernameField.isEditable()) {
			usernameField.requestFocus();
		} else {
			passwordField.requestFocus();
		}
	}
	
	/**
	 * Resolves the resource relative to this class; any exception, such as a missing resource,
	 * makes it return null.
	 */
	public java.awt.Image loadImage(String relResourceURL) {
		java.awt.Image imag = null;
		try {
			java.net.URL url = this.getClass().getResource(relResourceURL);
			ImageProducer ip = (ImageProducer) url.getContent();
			imag = Toolkit.getDefaultToolkit().createImage(ip);
		} catch (Exception excep) {
		}
		return imag;
	}
	
	/**
	 * Linear search of column 0 that returns the first matching row, or 0 when nothing matches; in
	 * the default table "T3S" gives 2.
	 */
	private int findProtocolItemByKey(String key) {
		int result = 0;
		
		String[][] protocols = myLoginParams.getProtocols();
		for (int i = 0; i < protocols.length; i++) {
			if (key.equals(protocols[i][0])) {
				result = i;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Same search on column 1; in the default table "SSL Spy" gives 3, and an unknown text gives
	 * row 0.
	 */
	private int findProtocolItemByDisplay(String display) {
		int result = 0;
		
		String[][] protocols = myLoginParams.getProtocols();
		for (int i = 0; i < protocols.length; i++) {
			if (display.equals(protocols[i][1])) {
				result = i;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Blocks until a worker or the user finishes, so it refuses to run on the event thread. A
	 * silent attempt runs only when a password is known; a null result, from failure or cancel,
	 * opens the dialog.
	 */
	public Object lookup() {
		if (SwingUtilities.isEventDispatchThread()) {
			throw new weblogic.utils.AssertionError("T3GUIClient.lookup called in AWT event dispatch thread");
		}
		
		Object result = null;
		if (myLoginParams.getPassword() != null) {
			// First try info from when we loaded up.
			result = lookupWithCurrentValues();
		}
		
		if (result == null) {
			result = lookupViaDialog();
		}
		return result;
	}
	
	/**
	 * Runs two steps on the dispatcher thread, creating the context and then probing for the name,
	 * and waits for each one. It returns the object found or null. lookup calls it on its own
	 * thread and doLookup calls it from a worker.
	 */
	public Object lookupWithCurrentValues() {
		myRunning = true;
		// The trailing slash is stripped only from the query; the query is not part of targetUrl.
		if (queryString.endsWith("/")) {
			queryString = queryString.substring(0, queryString.length() - 1);
		}
		
		myRemoteObj = null;
		myReformatException = null;
		myReason = null;
		// Clears the user on the local RJVM before a context is built with new credentials.
		LocalRJVM.getLocalRJVM().setUser(null);
		{
			Environment environment = new Environment();
			environment.setInitialContextFactory(DEFAULT_JNDI_FACTORY);
			targetUrl = new StringBuffer(String.valueOf(myLoginParams.getProtocol()))
			.append("://").append(myLoginParams.getHostName())
			.append(":").append(myLoginParams.getPort())
			.toString();
			
			environment.setProviderUrl(targetUrl);
			if ((myLoginParams.getUserName() != null) &&
					(!"".equals(myLoginParams.getUserName()))) {
				// Don't register usernames unless they're not empty ...
				environment.setSecurityPrincipal(myLoginParams.getUserName());
				environment.setSecurityCredentials(myLoginParams.getPassword());
			}
			// The restrict-lookup-host option pins the context to the primary server.
			if (myLoginParams.isRestrictLookupHost()) {
				environment.setPinToPrimaryServer(true);
			}
			myJndiContext = null;
			// The caller holds this lock while submitting, so the worker's synchronized notifyAll
			// cannot run until wait releases it, and the notification cannot be missed.
			myWireOperationLock = new Object();
			
			params = new Object[2];
			params[0] = environment;
			params[1] = myWireOperationLock;
			synchronized (myWireOperationLock) {
				// Do wire retrievals outside of AWT event-dispatch thread
				// also, so the interface continues to update, and the
				// Cancel button continues to work
				getWorkDispatcher().submitWork(this, myGetInitialContextMethod, params);
				try {
					// Also returns when cancel calls notifyAll, which covers the case where the
					// worker skips its notify after a cancel; interrupts are ignored.
					myWireOperationLock.wait();	// For attempted initial wire connection.
				} catch (InterruptedException exc) {}
			}
		}
		
		// Reset before the probe so that only this attempt's result is returned.
		myRemoteObj = null;
		
		// The probe runs only if the attempt was not cancelled and the context was created.
		if (myRunning && (myReformatException == null)) {
			params = new Object[3];
			params[0] = myJndiContext;
			params[1] = myLoginParams.getObjectName();
			params[2] = myWireOperationLock;
			synchronized (myWireOperationLock) {
				getWorkDispatcher().submitWork(this, myProbeForObjectMethod, params);
				try {
					myWireOperationLock.wait();	// For attempted compare-object-name wire connections.
				} catch (InterruptedException exc) {}
			}
		}
		// The error box is skipped after a cancel, so cancelling never shows a failure message.
		if ((myReformatException != null) && myRunning) {
			postErrorAndWait();
		}
		return myRemoteObj;
	}
	
	
	/**
	 * Runs on the worker thread; a failure is mapped to a message by decodeException. It notifies
	 * only while the attempt is running, because cancel has already woken the caller.
	 */
	public void getInitialContext(weblogic.jndi.Environment environment, Object waitOnObj) {
		try {
			myJndiContext = new InitialContext(environment.getProperties());
		} catch (Exception exc) {
			decodeException(exc);
		}
		
		synchronized (waitOnObj) {
			if (myRunning) {
				waitOnObj.notifyAll ();
			}
		}
	}
	
	/**
	 * Maps the exception type to a message. Order matters: the five named naming exceptions are
	 * subclasses of NamingException and are tested before the generic branch, and
	 * UnknownHostException is tested before its superclass IOException.
	 */
	private void decodeException(Exception exc) {
		myReformatException = exc;
		myReason = null;
		if (exc instanceof ConfigurationException) {
			myReason = I18nString.create(GUII18nKey.INVALID_PASSWORD);
		} else if (exc instanceof NameNotFoundException) {
			myReason = I18nString.create(GUII18nKey.BAD_OBJECT_NAME);
		} else if (exc instanceof CommunicationException) {
			myReason = checkForVersionMismatch(exc);
			
			if (myReason == null) {
				myReason = I18nString.create(GUII18nKey.NOT_RUNNING_PORT_WRONG);
			}
		} else if (exc instanceof ServiceUnavailableException) {
			// The server's message is printed to standard error in double quotes.
			System.err.println(new StringBuffer().append('\"').append(myReformatException.getMessage()).append('\"').toString());
			myReason = I18nString.create(GUII18nKey.UNKNOWN_HOST_USER_PASSWORD);
		} else if (exc instanceof javax.naming.AuthenticationException) {
			myReason = checkForAdminProtocol((javax.naming.AuthenticationException)exc);
			
			if (myReason == null) {
				myReason = I18nString.create(GUII18nKey.INVALID_PASSWORD);
			}
		} else if (exc instanceof NamingException) {
			// The class name fills the message, for example "javax.naming.InvalidNameException".
			params = new Object[1];
			params[0] = exc.getClass().getName();
			myReason = I18nString.create(GUII18nKey.UNKNOWN_NAMING_EXCEPTION, params);
		} else if (exc instanceof UnknownHostException) {
			myReason = I18nString.create(GUII18nKey.UNKNOWN_HOST);
		} else if (exc instanceof IOException) {
			myReason = checkForVersionMismatch(exc);
			
			if (myReason == null) {
				myReason = I18nString.create(GUII18nKey.NOT_RUNNING_PORT_WRONG);
			}
		} else {
			// Any other exception gets a message made from the localized UNKNOWN text, a space and
			// the class name, for example one ending in "java.lang.NullPointerException".
			myReason = I18nString.create("temp",
				new StringBuffer().append(I18nString.create(GUII18nKey.UNKNOWN).getLocalizedString())
				.append(" ")
				.append(exc.getClass().getName())
				.toString());
		}
	}
	
	/**
	 * Example: the message "x\nIncompatible version 5\ny" gives "Incompatible version 5". With no
	 * such text, HTTP or IIOP gives the tunnelling message; otherwise, or when the message is
	 * null, it returns null and the caller falls back to NOT_RUNNING_PORT_WRONG.
	 */
	private I18nStringDef checkForVersionMismatch(Exception exc) {
		I18nStringDef result=null;
		String excString = exc.getMessage();
		if (excString != null) {
			int idx = excString.indexOf("Incompatible version");
			if (idx >= 0) {
				int idxNL = excString.indexOf('\n', idx);
				String reason;
				// A newline found after idx yields only the rest of that line; -1 means there is
				// none, so the text runs to the end.
				if (idxNL > 0) {
					reason = excString.substring(idx, idxNL);
				} else {
					reason = excString.substring(idx);
				}
				result = I18nString.create("temp", reason);
			} else if (myLoginParams.getProtocol().equalsIgnoreCase("HTTP") ||
					myLoginParams.getProtocol().equalsIgnoreCase("IIOP")) {
				result = I18nString.create(GUII18nKey.NOT_CONFIGURED_FOR_TUNNELING);
			}
		}
		return result;
	}
	
	/**
	 * Returns USE_ADMIN_PROTOCOL when the root cause's message mentions "admin port"; otherwise
	 * null, and the caller uses INVALID_PASSWORD.
	 */
	private I18nStringDef checkForAdminProtocol(javax.naming.AuthenticationException exc) {
		I18nStringDef result=null;
		
		Throwable rootCause = exc.getRootCause();
		if (rootCause != null) {
			String excString = rootCause.getMessage();
			if ((excString != null) && excString.indexOf("admin port") >= 0) {
				result = I18nString.create(GUII18nKey.USE_ADMIN_PROTOCOL);
			}
		}
		return result;
	}
	
	
	/**
	 * Tries the name under each prefix in order, for example "myserver", then the RMI naming path,
	 * then "weblogic.cluster.myserver" and "weblogic.server.myserver". It stops at the first
	 * success or on cancel. Only the first failure is kept, so the message describes the bare
	 * name.
	 */
	public void probeForObject(Context ctx, String objectName, Object waitOnObj) {
		NamingException firstNE = null;
		I18nStringDef firstReason = null;
		
		String[] pathsToTry = new String[] {"", Naming.RMI_NAMING_JNDI_PATH, "weblogic.cluster.", "weblogic.server."};
		
		for (int ii = 0; (ii < pathsToTry.length) && myRunning; ii++) {
			String nameToUse = new StringBuffer(String.valueOf(pathsToTry[ii])).append(objectName).toString();
			try {
				myRemoteObj = ctx.lookup(nameToUse);
				
				// On success the resolved name and connection settings are passed to connectInfo,
				// with the port as a string.
				if (connectInfo != null)
					connectInfo.setContext(ctx, nameToUse, myLoginParams.getProtocol(), myLoginParams.getHostName(), Integer.toString(myLoginParams.getPort()));
				
				break;	// success
			} catch (NameNotFoundException nnfe) {
				if (firstNE == null) {
					firstNE = nnfe;
					firstReason = I18nString.create(GUII18nKey.BAD_OBJECT_NAME);
				}
			} catch (NamingException ne) {
				if (firstNE == null) {
					firstNE = ne;
					params = new Object[1];
					params[0] = ne.getClass().getName();
					firstReason = I18nString.create(GUII18nKey.UNKNOWN_NAMING_EXCEPTION, params);
				}
			}
		}
		// A failure is recorded only if nothing was found and the attempt is still running.
		if ((myRemoteObj == null) && (firstNE != null) && myRunning) {
			myReformatException = firstNE;
			myReason = firstReason;
		}
		
		synchronized (waitOnObj) {
			if (myRunning) {
				waitOnObj.notifyAll();
			}
		}
	}
	
	
	/**
	 * Blocks the calling thread until the user dismisses the box, which shows the CANNOT_CONNECT
	 * text, a newline and myReason. It builds the frame if needed and re-enables Connect
	 * afterwards.
	 */
	private void postErrorAndWait() {
		ErrorBox sad=null;
		if (myReformatException != null && stackTraceAllowed) {
			myReformatException.printStackTrace();
		}
		
		if (sad==null) {
			if (myFrame == null) {
				createDisplayableScreen();
			}
			sad = new ErrorBox(myFrame);
		}
		sad.setErrorMessage(
				new StringBuffer()
				.append(I18nString.create(GUII18nKey.CANNOT_CONNECT).getLocalizedString())
				.append("\n")
				.append(myReason.getLocalizedString())
				.toString()
				);
		
		sad.post(myFrame, true, null, true);
		
		sad.waitForDismiss();
		connectButton.setEnabled(true);
	}
	
	// Shows the login dialog and waits until an object is found
	// or the user cancels; returns the object found, or null
	private Object lookupViaDialog() {
		if (SwingUtilities.isEventDispatchThread()) {
			throw new weblogic.utils.AssertionError("T3GUIClient.lookupViaDialog called in AWT event dispatch thread");
		}
		
		Object result = null;
		// A null parameter-type array selects the no-argument methods.
		if (myPostLoginDialogMethod == null) {
			try {
				myPostLoginDialogMethod =
					((t3GUIClientClass == null) ? (t3GUIClientClass = classForName("weblogic.gui.T3GUIClient")) : t3GUIClientClass).getMethod("postLoginDialog", null);
				myTakeDownLoginDialogMethod =
					((t3GUIClientClass == null) ? (t3GUIClientClass = classForName("weblogic.gui.T3GUIClient")) : t3GUIClientClass).getMethod("takeDownLoginDialog", null);
			} catch (NoSuchMethodException exc) {
				exc.printStackTrace();
			} catch (SecurityException exc) {
				exc.printStackTrace();
			}
		}
		SwingUtilities.invokeLater(new RunnableMethod(this, myPostLoginDialogMethod, null));
		
		myRunning = true;
		synchronized (myUserInteractionLock) {
			// The loop recheck matters: doLookup notifies after failed attempts too, and then
			// myRemoteObj is still null, so the dialog stays open for another try.
			while ((myRemoteObj == null) && myRunning) {
				try {
					myUserInteractionLock.wait();
				} catch (InterruptedException ie) {}
			}
		}
		
		// The frame's monitor is taken before posting takeDownLoginDialog, so its notify cannot
		// run until wait releases the monitor.
		synchronized (myFrame) {
			SwingUtilities.invokeLater(new RunnableMethod(this, myTakeDownLoginDialogMethod, null));
			try {
				myFrame.wait();
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
		}
		UIEnvironment.getMyEnvironment().getDisposeQueue().append(myFrame);
		myFrame = null;
		result = myRemoteObj;
		
		return result;
		
	}
	
	/**
	 * Runs on the event thread; it makes Connect the default button so that Enter anywhere in the
	 * dialog connects.
	 */
	public void postLoginDialog() {
		if (myFrame == null) {
			createDisplayableScreen();
		}
		connectButton.setEnabled(true);
		myFrame.getRootPane().setDefaultButton(connectButton);
		myFrame.setVisible(true);
	}
	
	
	/**
	 * Runs on the event thread and wakes the thread waiting in lookupViaDialog after hiding the
	 * frame.
	 */
	public void takeDownLoginDialog() {
		if (myFrame != null)
			myFrame.setVisible(false);
		synchronized (myFrame) {
			myFrame.notify();
		}
	}
	
	/**
	 * Runs on the event thread. Cancel clears myRunning and wakes the waiters at once; the
	 * doCancel submitted to the worker then restores the cursor. Connect disables itself to block
	 * a second attempt, copies the fields into the login parameters and starts doLookup on a
	 * worker.
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getActionCommand().equals("Cancel")) {
			cancel();
			getWorkDispatcher().submitWork(this, myDoCancelMethod, null);
		} else if (evt.getActionCommand().equals("Advanced")) {
			// Passes the shared login parameters to the advanced dialog.
			AdvancedLoginDialog ald = new AdvancedLoginDialog(mainWin instanceof Frame ? (Frame)mainWin : (Frame)null, myFrame, myLoginParams);
			ald.post(myFrame, true, null, true);
		} else if (evt.getActionCommand().equals("Connect")) {
			connectButton.setEnabled(false);
			myLoginParams.setUserName(usernameField.getText());
			myLoginParams.setPassword(passwordField.getText());
			myLoginParams.setHostName(hostnameField.getText());
			if (queryString.endsWith("/")) {
				queryString = queryString.substring(0, queryString.length() - 1);
			}
			setBusyCursor();
			getWorkDispatcher().submitWork(this, myDoLookupMethod, null);
		} else { // Handle <RETURN> presses.
			// Any other ActionEvent triggers a connect.
			connectButton.doClick();
		}
	}
	
	/**
	 * Shows the wait cursor over the frame but keeps the default cursor on Cancel during an
	 * attempt.
	 */
	private void setBusyCursor() {
		if (myFrame != null) {
			AWTComponentHelper.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), myFrame);
			cancelButton.setCursor (Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * Callable from any thread: off the event thread it reposts itself through RunnableMethod.
	 */
	public void unsetBusyCursor() {
		if (SwingUtilities.isEventDispatchThread()) {
			if (myFrame != null) {
				AWTComponentHelper.setCursor (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR), myFrame);
			}
		} else {
			SwingUtilities.invokeLater(new RunnableMethod(this, myUnsetBusyCursorMethod, null));
		}
	}
	
	/**
	 * Runs on a worker thread. After the attempt, including any error box, it wakes
	 * lookupViaDialog, which returns only if an object was found.
	 */
	public void doLookup() {
		lookupWithCurrentValues();
		synchronized (myUserInteractionLock) {
			myUserInteractionLock.notifyAll();	// For dialog
		}
		unsetBusyCursor();
	}
	
	/**
	 * actionPerformed has usually already cleared myRunning, so cancel runs again only if it is
	 * still set.
	 */
	public void doCancel() {
		if (myRunning) {
			cancel();
		}
		unsetBusyCursor();
	}
	
	/**
	 * Order: clear the flag under the dialog lock so the wait loop sees it, wake any thread
	 * waiting on the current wire lock, then wake the dialog waiter. The wire lock is null before
	 * the first attempt.
	 */
	private void cancel() {
		synchronized (this.myUserInteractionLock) {
			myRunning = false;
		}
		
		if (myWireOperationLock != null) {
			synchronized (myWireOperationLock) {
				myWireOperationLock.notifyAll ();	// For wire retrievals
			}
		}
		
		synchronized (this.myUserInteractionLock) {
			myUserInteractionLock.notifyAll();	// For GUI ...
		}
	}
	
	/*
	 * Returns the work dispatcher, falling back to the default one.
	 */
	private WorkDispatcher getWorkDispatcher() {
		if (myWorkDispatcher == null)
			myWorkDispatcher = WorkDispatcher.getDefaultWorkDispatcher();
		return myWorkDispatcher;
	}
	
	public void windowActivated(WindowEvent e) {}
	
	public void windowClosed(WindowEvent e) {}
	
	/**
	 * Closing the window follows the same path as pressing Cancel.
	 */
	public void windowClosing(WindowEvent e) {
		
		cancelButton.doClick();
	}
	
	public void windowDeactivated(WindowEvent e) {}
	
	public void windowDeiconified(WindowEvent e) {}
	
	public void windowIconified(WindowEvent e) {}
	
	public void windowOpened(WindowEvent e) {}
	
	/**
	 * Assigning the state also drops any DRAG or POPUP_TRIGGER bit from an earlier gesture.
	 */
	public synchronized void mousePressed(MouseEvent e) {
		// No matter what, we set BTN_DOWN here                         
		myState = (BTN_DOWN | IN_COMPONENT); // Clean mouse button state
	}
	
	
	/**
	 * A click is synthesized only when the state is exactly down, dragging and inside; the release
	 * then clears those three bits and keeps POPUP_TRIGGER.
	 */
	public synchronized void mouseReleased(MouseEvent e) {
		
		if (myState == (BTN_DOWN | DRAG | IN_COMPONENT)) {
			mouseClicked(e);
		}
		
		myState &= ~(BTN_DOWN | IN_COMPONENT | DRAG);
	}
	
	
	/**
	 * A plain click with no modifier and no popup trigger briefly hides the glass pane to find the
	 * real component under the point. If it is Cancel, this listener is removed from the glass
	 * pane and Cancel is clicked; otherwise the glass pane is shown again. The state is always
	 * reset.
	 */
	public synchronized void mouseClicked(MouseEvent e) {
		Component source = (Component) e.getSource();
		Point pointWithinComponent = e.getPoint();
		
		if ((e.getModifiers() & MODIFIER_MASK) == 0 &&
				((myState & POPUP_TRIGGER) == 0)) {
			JPanel p = (JPanel)myFrame.getGlassPane();
			p.setVisible(false);
			Component topParent = SwingUtilities.getRootPane(source);
			Component c = getDeepestComponentAt(topParent, pointWithinComponent.x, pointWithinComponent.y);
			if (c.equals(cancelButton)) {
				p.removeMouseListener (this);
				myFrame.getRootPane().setDefaultButton(cancelButton);
				cancelButton.requestFocus();
				cancelButton.doClick();
			} else {
				p.setVisible(true);
			}
		}
		myState = 0;
	}
	
	/**
	 * Descends from parent: at each level it moves into the first visible child containing the
	 * point and translates the point into that child's coordinates. For example, (50,40) inside a
	 * child at (30,20) becomes (20,20). Returns null if parent is hidden or misses the point.
	 */
	public Component getDeepestComponentAt(Component parent, int x, int y) {
		Component result=null, tempResult, tempParent = parent;
		if (tempParent.isVisible() && tempParent.contains(x, y)) {
			// Here, we've been passed in a valid parent, and we want a returned
			// component
			do {
				tempResult = tempParent;
				if (tempResult instanceof Container) {
					Component[] subcombs = ((Container)tempResult).getComponents();
					if (subcombs != null) {
						for (int ii = 0; ii < subcombs.length; ii++) {
							if ((subcombs[ii] != null) &&
									subcombs[ii].isVisible()) {
								Component comb = subcombs[ii];
								Point pt = comb.getLocation();
								int combX = pt.x;
								int combY = pt.y;
								if (comb.contains(x - combX, y - combY)) {
									tempParent = comb;
									x -= combX;
									y -= combY;
									break;
								}
							}
						}
					}
				}
			} while (tempParent != tempResult);
			result = tempResult;
		}
		return result;
	}
	
	/**
	 * Sets only the inside bit, leaving the button and drag bits unchanged.
	 */
	public synchronized void mouseEntered(MouseEvent e) {
		myState |= IN_COMPONENT;
	}
	
	public synchronized void mouseExited(MouseEvent e) {
		myState &= ~IN_COMPONENT;
	}
	
	/**
	 * Lazily filled class caches used by the inline null-check expressions above.
	 */
	static Class t3GUIClientClass;
	static Class environmentClass;
	static Class objectClass;
	static Class contextClass;
	static Class stringClass;
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so those expressions can
	 * be used inline without a try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exc) {
			throw new NoClassDefFoundError(exc.getMessage());
		}
	}
	
}
