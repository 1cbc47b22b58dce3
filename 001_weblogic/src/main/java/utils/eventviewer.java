/*
 * Runs as an AWT applet or, through main, in its own frame, and lets a user register with a
 * WebLogic server for events on a typed topic and watch them arrive. Button and checkbox clicks
 * reach action(Event, Object), which picks a handler by the first letter of the label. Register
 * connects a new T3Client to serverUrl, registers this object as the event Action and keeps the
 * registration in er for Unregister. The server then calls action(EventMessageDef), which appends
 * each event to the events area, while status lines and stack traces go to statusText through
 * message.
 */
package utils;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.TextField;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.UnknownHostException;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.T3ExecuteException;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.evaluators.Evaluate;

public class eventviewer extends Applet implements ActionDef {
  /*
   *  User input fields and their descriptions
   */
  TextFieldDesc topic;
  TextFieldDesc messages;
  TextFieldDesc regid;
  int maxDisplay;
    
  Panel    eventsPanel;      // panel to hold the events received
  Panel    registerPanel;    // panel to do the register/unregister with
  Panel    statusPanel;      // report status here
  TextArea statusText;       // area to report status
    
  static Frame frame;
  /*
   * State
   */
  T3Client connection;
  /**
   * Holds the registration from the last Register whose lookup succeeded. It stays null before
   * that, and sendUnregister reports this case instead of unregistering.
   */
  EventRegistrationDef er;
    
  int listenPort;
  String serverUrl;
    
  // Topic shown initially in the topic field
  static String INITIAL_TOPIC = "WEBLOGIC.LOG";
  boolean sendAll = false;
    
  T3ServicesDef services;
  public void setServices(T3ServicesDef sdef) {
  	services = sdef;
  }
    
  public static void main(String[] argv) throws Exception {
      
  	// Exactly one argument, the server URL, is accepted; anything else prints usage and exits with
  	// status 0.
  	if (argv.length != 1) {
  		System.out.println("Usage:   java utils.eventviewer weblogicURL");
  		System.out.println("Example: java utils.eventviewer t3://localhost:7001");
  		System.exit(0);
  	}
      
  	// in application mode, init() is not called
  	eventviewer cl = new eventviewer();
  	cl.init();
  	// serverUrl must be set before any Register click, because sendRegister builds the client from
  	// it.
  	cl.serverUrl = argv[0];
  	cl.start();
        
  	frame = new Frame("eventviewer");
  	frame.add("Center", cl);
  	frame.resize(900,600);
   	frame.show();
  }
    
  void connectServer() throws UnknownHostException,
            IOException,T3Exception,T3ExecuteException {
  	// Each call builds and connects a new client and replaces connection, so every Register opens
  	// another connection to the server.
  	connection = new T3Client(serverUrl);
      	connection.connect();
  }
    
  void disconnectServer() throws UnknownHostException,
            IOException,T3Exception {
  	connection.disconnect();
  	connection = null;
  }
    
  /**
   * Create and layout the Panels, Frames, etc.
   */
  eventviewer() throws UnknownHostException,IOException,T3Exception {
	super();
      
	// Integer.getInteger reads the system property eventviewer.displayBuffering and falls back to
	// 10240 (10 * 1024) when it is unset or not an integer. The value is passed to the description
	// of the events field.
	maxDisplay = Integer.getInteger("eventviewer.displayBuffering",10 * 1024).intValue();
	messages = new TextFieldDesc(maxDisplay);
 		
	topic = new TextFieldDesc();
	regid = new TextFieldDesc();
	setLayout(new BorderLayout());
	// The register panel is built after the events panel, and createStatusPanel runs inside it.
	// message needs the statusText it creates, so no status can be reported before this
	// constructor finishes.
	createEventsPanel();
  	add("Center", eventsPanel);
	createRegisterPanel();
	add("West", registerPanel);
  }
    
  /**
   * Create panel for events
   */
  void createEventsPanel() {
  	eventsPanel = new Panel();
  	Panel msgpanel = createLabeledEntryPanel(messages, "", 40, 70);
  	messages.setEditable(false);
  	eventsPanel.add(msgpanel);
  }
    
  
  /**
   * Creates a panel with a label and either a text area (more than one row)
   * or a text field, and binds the field to the given description.
   */
   
  Panel createLabeledEntryPanel(TextFieldDesc fd, String lbl, int rows, int cols) {
  	Panel panel = new Panel();
  	panel.setLayout(new FlowLayout());
  	panel.add(new Label(lbl));
        
  	TextComponent tfield;   // will be set to either TextArea or TextField
  	// The events area asks for 40 rows and gets a TextArea, while the topic and Reg Id fields ask
  	// for one row and get a single-line TextField.
  	if (rows > 1) {
  		tfield = new TextArea(rows, cols);
  	} else {

  		tfield = new TextField(cols);
  	}
  	panel.add(tfield);
  	fd.field = tfield;
  	fd.label = lbl;
  	return panel;
  }
    
  void createRegisterPanel() {
  	registerPanel = new Panel();
  	// Zero rows with one column lets the grid add a row per component, so the pieces stack top to
  	// bottom in the order they are added below.
  	registerPanel.setLayout(new GridLayout(0, 1));
  	Label banner = makeBanner("WebLogic Event Viewer");
  	registerPanel.add(banner);
  	Panel bpanel = createRegisterButtonPanel();
  	registerPanel.add(bpanel);
  	Panel tpanel = createLabeledEntryPanel(topic, "Topic:", 1, 40);
  	topic.setText(INITIAL_TOPIC);
  	registerPanel.add(tpanel);
  	Panel reid = createLabeledEntryPanel(regid, "Reg Id:", 1, 6);
  	registerPanel.add(reid);
   	Panel cpanel = createParamChoicePanel();
  	registerPanel.add(cpanel);
	createStatusPanel();
	Panel spanel = statusPanel;
	registerPanel.add(spanel);
  }
    
  Panel createRegisterButtonPanel() {
  	Panel panel = new Panel();
  	panel.setLayout(new FlowLayout());
  	panel.add(new Button("Register"));
  	panel.add(new Button("Unregister"));
   	panel.add(new Button("Clear"));
  	panel.add(new Button("Quit"));
  	return(panel);
  }
    
  Panel createParamChoicePanel() {
  	Panel panel = new Panel();
  	panel.setLayout(new FlowLayout());
  	panel.add(new Checkbox("Send All Fields"));
  	return(panel);
  }
    
  /**
   * Report a message (i.e., display it).
   */
  void message(String s) {
	statusText.appendText(s + "\n");
  }
    
  /**
   * Report an exception stack trace.
   */
  void messageStackTrace(Exception e) {
	// The trace is printed into an in-memory buffer, turned into a string with the platform
	// default charset and shown as one status message.
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream pst = new PrintStream(baos);
	e.printStackTrace(pst);
	message(baos.toString());
  }
    
  /**
   * Create panel to report status.
   */
  void createStatusPanel() {
	statusPanel = new Panel();
	statusPanel.setBackground(Color.gray.brighter());
	statusPanel.setLayout(new GridLayout(0, 1));
  	statusText = new TextArea(10, 32);
	statusText.setEditable(false);
	statusPanel.add(statusText);
  }
     
  /**
   * Create a Label with a banner-style font.
   */
  Label makeBanner(String s) {
  	Label l = new Label(s, Label.CENTER);
  	l.setFont(new Font("Lucida", Font.BOLD, 16));
	return(l);
  }
    
   String showVals() {
    	StringBuffer buf = new StringBuffer();
  	buf.append("topic: ");
  	buf.append(topic.field.getText());
   	buf.append(" port: ");
  	buf.append(listenPort);
  	buf.append(" regid: ");
  	buf.append(regid.field.getText());
  	return(buf.toString());
   }
    
  /**
   * Dispatch method for action events.  Uses the Button's and Checkbox's
   * labels to determine what the action is and how to handle it.
   *
   * @param e   The Event object for the action.
   * @param obj The action argument (the button label)
   */
  public boolean action(Event e, Object obj) {
    String lbl;
            
    // Only the first letter of a button label is compared: Quit, Clear, Register and Unregister
    // start with Q, C, R and U. An unmatched target returns false so AWT goes on handling the
    // event.
    if ((e.target instanceof Button)) {
      lbl = (String)obj;
      if ((lbl.startsWith("Q")) || (e.id == Event.WINDOW_DESTROY)) {
        return(actionQuit());
      } 
	  if ((lbl.startsWith("C"))) {
			return(actionClear());
	  } 
      if ((lbl.startsWith("R"))) {
        return(actionRegister());
      } 
      if ((lbl.startsWith("U"))) {
        return(actionUnregister());
      }
    } 
    if (e.target instanceof Checkbox) {
      Checkbox cb = (Checkbox)e.target;
      lbl = cb.getLabel();
      if (lbl == null) return(false);
      if ((lbl.startsWith("S"))) {
        return(actionSendAll(cb));
      }
    }
    return(false);
  }
    
  boolean actionQuit() {
  	System.exit(0);
  	return(true);
  }
    
  boolean actionRegister() {
  	String topic_name = topic.field.getText();
  	// An empty topic is refused before any connection is made, and the method still returns true
  	// because the click was handled.
  	if (topic_name == null || topic_name.equals("")) {
  		message("You have not entered a topic");
  		return(true);
  	}
   	int id = sendRegister(topic_name);
       // sendRegister returns -1 when connecting fails, so the Reg Id field is only updated with
       // an id of zero or more.
       if (id > -1) regid.setText(Integer.toString(id));    
  	return(true);
   }
    
  boolean actionUnregister() {
  	message(showVals());
  	sendUnregister();
  	return(true);
   }
    
  boolean actionClear() {
  	messages.clear();
  	return(true);
   }
    
  boolean actionSendAll(Checkbox cb) {
      sendAll = cb.getState();
      return(true);
  }
    
  boolean actionDatagram(String datagramMessage) {
  	messages.appendText(datagramMessage);
  	return(true);
  }
 
  /**
   * Reads the value from a TextFieldDesc.
   */
  int getIntFld(TextFieldDesc fd) throws NumberFormatException {
  	return(Integer.parseInt(fd.field.getText()));
  }
    
  /**
   * Connect to the server and register for events on the given topic.
   */
  int sendRegister(String topic_name){
  	// -1 marks failure: each of the four connect exceptions is shown as a stack trace and returns
  	// it without trying to register.
  	int rid = -1;     
  	try {
  		connectServer();
  	} catch (UnknownHostException e) {
  		messageStackTrace(e);
  		return rid;
  	} catch (T3Exception e) {
  		messageStackTrace(e);
  		return rid;
  	} catch (IOException e) {
  		messageStackTrace(e);
  		return rid;
  	} catch (T3ExecuteException e) {
  		messageStackTrace(e);
  		return rid;
  	} 
  	try {
    	// Register for events
      	Evaluate eval = new Evaluate("weblogic.event.evaluators.EvaluateTrue");
      	Action act = new Action(this);
        // Registers this viewer as the Action for the topic, using an Evaluate built from the
        // class name weblogic.event.evaluators.EvaluateTrue. The registration object is stored in
        // er before register() is called.
        er = connection.services.events().getEventRegistration(
          topic_name,
          eval,
          act,
          true,true,-1);
      	rid = er.register();
  		message("Registered with id: "+rid);
  	} catch (EventRegistrationException e) {
  		messageStackTrace(e);
  		// A registration failure, unlike a connect failure, ends the whole process after its trace
  		// is shown.
  		System.exit(0);
  	}
	return rid;
  }
    
  /**
   * Unregister the current event registration.
   */
  void sendUnregister() {
  	// er is only assigned in sendRegister, so an Unregister before any Register just reports the
  	// problem.
  	if (er == null) {
  		message("You have not registered");
  		return;
  	}
  	try {
  		er.unregister();
  	} catch (EventRegistrationException e) {
  		messageStackTrace(e);
  	} 
  }    
    
   public void registerInit(ParamSet pset) {
   }
    
  /**
   * Callback for each delivered event: the display() text of the message goes through
   * actionDatagram onto the end of the events area.
   */
  public void action(EventMessageDef emsg) {
    	actionDatagram(emsg.display());
    }
}
