/*
 * Represents one server-side event subscription: a topic, an evaluator instance that decides
 * whether a posted message matches, and an action instance that handles the matches. Construction
 * instantiates both handlers, stamps and freezes their parameter sets, assigns an ID, runs their
 * registerInit hooks and logs the outcome as an event. register then hands the object to the
 * server's event manager. The manager drives delivery through private_submit, private_Evaluate and
 * private_Action, and a counted registration unregisters itself when its count reaches zero. The
 * table helpers and display methods render the same state as HTML and as text.
 */
package weblogic.event.server;

import java.io.IOException;
import java.util.Date;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.ParamValue;
import weblogic.common.T3ServicesDef;
import weblogic.common.internal.LinkMaker;
import weblogic.common.internal.ThreadStorage;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.evaluators.Evaluate;
import weblogic.event.evaluators.EvaluateDef;
import weblogic.html.AlignType;
import weblogic.html.BoldElement;
import weblogic.html.FontElement;
import weblogic.html.HtmlElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableElement;
import weblogic.html.TableHeadingElement;
import weblogic.html.TableRowElement;
import weblogic.remote.common.T3ServletException;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.t3.srvr.ClientContext;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.t3.srvr.T3Srvr;

public class EventRegistration
implements EventRegistrationDef, JavaRemoteManageable {

    private final static boolean debug             = false;

    //
    // Topics of the log events submitted on registration and unregistration.
    //
    static        String []      regTopics         = { "WEBLOGIC", "LOG", "EVENT", "REGISTRATION" };
    static        String []      unregTopics       = { "WEBLOGIC", "LOG", "EVENT", "UNREGISTRATION" };

    /**
     * Shared header row, built on the first call to private_getRegistrationTableHeadings and
     * reused by every later caller.
     */
    static        TableRowElement registrationTableHeadings;

    public static HtmlElement private_getRegistrationTableHeadings() {
	// Its four columns and colours line up with the four cells that private_toHtml emits for each
	// registration.
	if (registrationTableHeadings == null)
	registrationTableHeadings = // Add the headings to the registration table.
	    new TableRowElement()
	    .addElement(new TableHeadingElement(new FontElement("ID").setFontFace("Helvetica")).setBgColor("#EEEEEE"))
	    .addElement(new TableHeadingElement(new FontElement("Evaluator and evaluate params").setFontFace("Helvetica")).setBgColor("#EAD0CC"))
	    .addElement(new TableHeadingElement(new FontElement("Action and action params").setFontFace("Helvetica")).setBgColor("#CCA5C6"))
	    .addElement(new TableHeadingElement(new FontElement("Options").setFontFace("Helvetica")).setBgColor("#B0A7D1"));

	return registrationTableHeadings;
    }

    /**
     * Captioned with the evaluator name; its rows come from the evaluator's parameter set, which
     * is read-only once construction has finished.
     */
    TableElement getEvaluateTable() {
	return new TableElement(getEvaluateParams(), true, true, "Helvetica")
	.setCellPadding(5)
	.setCaption(new BoldElement(new FontElement("" + "Evaluator: " + getEvaluate()).setFontFace("Helvetica")));
    }

    TableElement getActionTable() {
	return new TableElement(getActionParams(), true, true, "Helvetica")
	.setCellPadding(5)
	.setCaption(new BoldElement(new FontElement("" + "Action: " + getAction()).setFontFace("Helvetica")));
    }

    /**
     * The Count cell uses countStr, so -1 shows as uncounted and -2 as on disconnect.
     */
    TableElement getOptionsTable() {
	return new TableElement()
	.addElement(new TableRowElement()
		    .addElement(new FontElement("Sink").setFontFace("Helvetica"))
		    .addElement(new FontElement("" + getSink()).setFontFace("Helvetica")))
	    .addElement(new TableRowElement()
			.addElement(new FontElement("Phase").setFontFace("Helvetica"))
			.addElement(new FontElement("" + getPhase()).setFontFace("Helvetica")))
	    .addElement(new TableRowElement()
			.addElement(new FontElement("Count").setFontFace("Helvetica"))
			.addElement(new FontElement("" + countStr()).setFontFace("Helvetica")));
    }

    public HtmlElement private_toHtml(LinkMaker m) {
	TableRowElement e;

	e = new TableRowElement();
	// Each nested table is turned into text by string concatenation and wrapped in a font element,
	// giving one row per registration that fits beneath the shared headings.
	e.addElement(new TableDataElement(new FontElement("" + getID()).setFontFace("Helvetica")).setVAlign(AlignType.top).setBgColor("#EEEEEE"))
	    .addElement(new TableDataElement(new FontElement("" + getEvaluateTable()).setFontFace("Helvetica")).setVAlign(AlignType.top).setBgColor("#EAD0CC"))
	    .addElement(new TableDataElement(new FontElement("" + getActionTable()).setFontFace("Helvetica")).setVAlign(AlignType.top).setBgColor("#CCA5C6"))
	    .addElement(new TableDataElement(new FontElement("" + getOptionsTable()).setFontFace("Helvetica")).setVAlign(AlignType.top).setBgColor("#B0A7D1"));
	return e;
    }

    // This is the user that created the registration, and therefore
    // all posts from this registration appear to come from this user.
    private AuthenticatedUser user = ThreadStorage.current().getUser();
    /**
     * Created lazily by getManagedObject; while it is null, private_submit skips console logging.
     */
    private EventRegistrationMO myMO;

    //
    // Creates unique IDs for this run of the server
    //
    static int instanceCounter = 1;
    /**
     * ID taken from nextInstance and set once in setupOther; it also serves as hashCode and getID.
     */
    int instance;
    /**
     * Set by register and cleared only by a successful unregister; private_submit queues nothing
     * while it is false.
     */
    boolean isRegistered = false;

    boolean verbose = false;

    // Parameters for the log message for creating a registration.
    ParamSet nvp;
    /**
     * These handles point into nvp and are overwritten on every submitLogEntry call, so successive
     * log events share one parameter set.
     */
    ParamValue statusP;
    ParamValue actionP, evaluateP;
    ParamValue topicP;
    ParamValue regIdP;

    EventMessage logEv;
    /**
     * Counts log entries that could not be built or submitted.
     */
    int missed;

    /**
     * Reads actor, evaluator, fullTopic and instance, so it can run only after the constructor has
     * instantiated the handlers and setupOther has assigned the ID. Failures never reach the
     * caller; they only increment missed.
     */
    void submitLogEntry(String [] topics, String errString) {
	try {
	    statusP.set(errString);
	    actionP.set(actor.toString());
	    evaluateP.set(evaluator.toString());
	    topicP.set(fullTopic);
	    regIdP.set(instance);
	    logEv = new EventMessage(topics, nvp);
	    logEv.submit();
	} catch (Exception e) {
	    missed++;
	}
    }

    //
    // These fields are set by one of the EventRegistration constructors.
    //
    public String[] topicParts;
    // evaluator is the instance created from evaluateEP.
    Evaluate       evaluateEP;
    EvaluateDef    evaluator;
    // actor is the instance created from actionEP, or the evaluator itself.
    Action         actionEP;
    ActionDef      actor;
    // Topic joined from topicParts.
    String         fullTopic;
    boolean        sink;
    int            count;
    boolean        phase;
    /**
     * Client context from setExecutionContext; it is passed with user to enqueueRequest and
     * dropped on a successful unregister.
     */
    ClientContext  cliCon;

    /**
     * Runs before setupEPs for two reasons: it freezes both parameter sets before registerInit
     * sees them, and it assigns instance, which the Registered log entry records.
     */
    private void setupOther(boolean sink, boolean phase, int count) 
	throws EventRegistrationException
    {
	this.count = count;
	this.phase = phase;
	this.sink = sink;
	
	try {
	    // Both handlers get the same time and thread name, so their parameter sets record an
	    // identical registration moment.
	    String s = Thread.currentThread().getName();
	    Date d = new Date();
	    actionEP.getParamSet().setParam("EVENT_SERVER_REGISTRATION_TIME", d);
	    actionEP.getParamSet().setParam("EVENT_SERVER_REGISTRATION_THREAD", s);
	    evaluateEP.getParamSet().setParam("EVENT_SERVER_REGISTRATION_TIME", d);
	    evaluateEP.getParamSet().setParam("EVENT_SERVER_REGISTRATION_THREAD", s);
	}
	catch (ParamSetException pse) {
	    // this won't happen..
	}
	
	// After this the parameter sets are marked read-only, so the stamps above have to be written
	// first.
	actionEP.getParamSet().private_setReadonly(true);
	evaluateEP.getParamSet().private_setReadonly(true);
	
	instance = nextInstance();
    }

    private void setupEPs() 
	throws EventRegistrationException
    {
	// Set Status, Action, Evaluate, and Topic in the log message.
	try {
	    nvp = new ParamSet();
	    statusP = nvp.getParam("Status");
	    actionP = nvp.getParam("Action");
	    evaluateP = nvp.getParam("Evaluate");
	    topicP = nvp.getParam("Topic");
	    regIdP = nvp.getParam("Registration ID");
	} catch (ParamSetException pse) {
	    // never happen
	    missed++;
	}

	//
	// Here is where we register the user written class's EP's.
	//
	try {
	    // Services go to the evaluator and to the actor only if it is a separate object, the same
	    // rule used for registerInit, so a shared instance is initialised once.
	    setServices(T3Srvr.getT3Srvr().getT3Services());
	    evaluator.registerInit(evaluateEP.getParamSet());
	    if (evaluator != actor) {
		actor.registerInit(actionEP.getParamSet());
	    }
	} catch (Exception e) {
	    submitLogEntry(regTopics, "Failed to registerInit");
	    e.printStackTrace();
	    // A registerInit failure is logged and printed, then reported to the caller without the
	    // "Registered" entry.
	    throw new EventRegistrationException("Failed to registerInit. [" + e + "].");
	}
		
	submitLogEntry(regTopics, "Registered");
    }

    public EventRegistration(String [] topicParts,
			     Evaluate evaluateEP,
			     Action actionEP,
			     boolean sink, boolean phase, int count
			     ) throws EventRegistrationException{
	this.topicParts = topicParts;
	fullTopic = EventTopic.buildTopic(this.topicParts);

		
	this.evaluateEP = evaluateEP;
	this.actionEP = actionEP;
		
	try{
	    // A handler without a no-argument constructor surfaces here as NoSuchMethodError and is
	    // rethrown with the handler's class name.
	    evaluator = (EvaluateDef)this.evaluateEP.newInstance();
	} catch(T3ServletException e){
	    throw new EventRegistrationException(
						"[" + e + "].");
	} catch(java.lang.NoSuchMethodError e){
	    throw new EventRegistrationException(
						"Evaluator " +
						this.evaluateEP.getClass().getName() + 
						" must have a default constructor. [" 
						+ e + "]." );
	}

	try{
	    // When the evaluator and the action are equal, one instance plays both roles and must also
	    // implement ActionDef for the cast to succeed.
	    if(this.evaluateEP.equals(this.actionEP))
		actor = (ActionDef)evaluator;
	    else
		actor = (ActionDef)(this.actionEP.newInstance());
	} catch(T3ServletException e){
	    throw new EventRegistrationException(
						"[" + e + "].");
	} catch(java.lang.NoSuchMethodError e){
	    throw new EventRegistrationException(
						"Action " +
						this.actionEP.getClass().getName() + 
							 " must have a default constructor. [" 
		    + e + "]." );
	}
		
	setupOther(sink, phase, count);
	setupEPs();
    }

    public EventRegistration(String t,
			     Evaluate evaluateEP,
			     Action actionEP) throws EventRegistrationException {

	// Defaults: sink on, phase true, count -1 (uncounted).
	this(t, evaluateEP, actionEP, true, true, -1);
    }

    public EventRegistration(String topic,
			     Evaluate evaluatorEP, Action actionEP,
			     boolean sink,
			     boolean phase, int count)
	throws EventRegistrationException {

	this(EventTopic.parseTopic(topic),
	     evaluatorEP, actionEP,
	     sink,
	     phase, count);
    }
    
    public EventRegistration(String [] topicParts,
			     Evaluate evaluatorEP, Action actionEP,
			     boolean ownThread, boolean sink,
			     boolean phase, int count)
	throws EventRegistrationException {
	
	// ownThread is accepted but not forwarded; getOwnThread reports true regardless.
	this(topicParts,
	     evaluatorEP, actionEP,
	     sink,
	     phase, count);
    }
    
    public EventRegistration(String topic,
			     Evaluate evaluatorEP, Action actionEP,
			     boolean ownThread, boolean sink,
			     boolean phase, int count)
	throws EventRegistrationException {
	
	this(topic,
	     evaluatorEP, actionEP,
	     sink,
	     phase, count);
    }
    
    
    /**
     * Count is checked here rather than in the constructor. For example, count 5, -1 or -2 passes,
     * while 0 or -3 throws. The flag is set before the manager call, and the manager's return
     * value is handed back to the caller.
     */
    public int register() throws EventRegistrationException {
	if (isRegistered) {
	    throw new EventRegistrationException("Already registered.");
	}
	
	// -1 is UNCOUNTED, -2 is ON_DISCONNECT
	if (count < 1 &&
	    count != -1 &&
	    count != -2) {
	    throw new EventRegistrationException("Count (" + count + ") must be greater "
						 + "than 0 or UNCOUNTED or ON_DISCONNECT");
	}
	
	isRegistered = true;
	return T3Srvr.getT3Srvr().eventManager().register(this);
    }

    /**
     * Returns false when the manager knows no registration with that ID; otherwise returns the
     * result of that registration's own unregister.
     */
    public static boolean unregister(int rgid) throws EventRegistrationException {
	EventRegistration er = T3Srvr.getT3Srvr().eventManager().findRegistration(rgid);
	if (er == null) {
	    return false;
	}
	return er.unregister();
    }

    public static EventRegistration find(int ri) {
	return T3Srvr.getT3Srvr().eventManager().findRegistration(ri);
    }

    /**
     * Returns the counter itself, which nextInstance post-increments: after IDs 1, 2 and 3 have
     * been issued, it returns 4.
     */
    public static int getHighestRegistrationID() {
	return instanceCounter;
    }

    /**
     * Does nothing and returns false if not registered. Otherwise the unregistration log entry is
     * written whether or not the manager removal succeeded, recording true or false.
     */
    public boolean unregister() {
	boolean ret = false;

	if (isRegistered){
	    ret = T3Srvr.getT3Srvr().eventManager().unregister(this);

	    if(ret){
		isRegistered = false;
		cliCon = null;
	    }

	    submitLogEntry(unregTopics, ret ? "true" : "false");
	}
	return ret;
    }

    public int hashCode() {
	return instance;
    }

    public int getID() {
	return hashCode();
    }

    public boolean getSink() {
	return sink;
    }

    public boolean getOwnThread() {
	return true;
    }

    public boolean getPhase() {
	return phase;
    }

    public String getEvaluate() {
	return evaluateEP.getName();
    }

    public String getAction() {
	return actionEP.getName();
    }

    public int getCount() {
	return count;
    }

    public ParamSet getActionParams() {
	return actionEP.getParamSet();
    }

    public ParamSet getEvaluateParams() {
	return evaluateEP.getParamSet();
    }

    /**
     * A message matches when the evaluator's verdict equals phase, so with phase false a message
     * the evaluator rejects is a match. An exception from evaluate is printed and counts as a
     * false verdict.
     */
    public boolean private_Evaluate(EventMessage msg) {
	boolean b = false;
		
	try{
	    b = evaluator.evaluate(msg);
	} catch (Exception e){
	    System.out.println("Failed to evaluate");
	    e.printStackTrace();
	}
		    	
	if (b != phase) {
	    return false;
	}

	return true;
    }

    /**
     * Counts down only while count is non-negative, so -1 and -2 never expire here. Example: with
     * count 2, the second call drops count to 0 and unregisters. An IOException from action leaves
     * count unchanged.
     */
    public void private_Action(EventMessageDef msg)
	throws IOException {
	actor.action(msg);

	if (count > -1) {
	    if (--count == 0) {
		unregister();
	    }
	}
    }
	
    /**
     * Only a ClientContext is kept. It also replaces the user captured at construction, so later
     * posts are enqueued as that client's user.
     */
    public void setExecutionContext(ExecutionContext c) {
	if (c instanceof ClientContext) {
	    cliCon = (ClientContext)c;
	    user = cliCon.getUser();
	}
    }

    public void setServices(T3ServicesDef s) {
	evaluator.setServices(s);

	if (evaluator != actor) {
	    actor.setServices(s);
	}
    }

    /**
     * Returns 1 if a copy of the message was queued for this registration, else 0. A call with
     * recursionLevel above zero is accepted only by sink registrations.
     */
    public int private_submit(EventMessage m, int recursionLevel) {
	if (recursionLevel > 0 && !sink) {
	    return 0;
	}
	
	if (!isRegistered) {
	    return 0;
	} else {
	    int acked = 0;

	    try {
		acked = 0;
		// The copy carries this registration and is locked, leaving the caller's message untouched
		// for other registrations; console logging uses the original.
		EventMessage msg = (EventMessage)m.clone();
		msg.registration = this;
		msg.locked = true;
		if (msg.enqueueRequest(cliCon, user)) {
		    acked = 1;
		}
		if (myMO != null)
		    myMO.logToConsole(m);
		return acked;
	    } catch(Throwable t) {
		unregister();

		if (t instanceof RuntimeException) {
		    throw (RuntimeException) t;
		} else {
		    return 0;
		}
	    }
	}
    }
    
    public String toString() {
	return "[ER:" + fullTopic + 
	    "\n\t" + evaluateEP.getParamSet().dump() + 
	    "\n\t" + actionEP.getParamSet().dump() +
	    "]";
    }
	
    public String dump() {
	return display();
    }

    public String display() {
	String out     = "";
	// Flags reads, for example, +Sink+Phase:false for a sink with phase false; a non-sink shows
	// only the phase part.
	if (sink)
	    out += "+Sink";
	if (phase)
	    out += "+Phase:true";
	else
	    out += "+Phase:false";
	return (
		"Topic : " + fullTopic + "\n" +
		"ID      :" + getID() + "\n" + 
		"Flags   :" + out + "\n" +
		"Evaluate:" + evaluateEP.getName() + "\n" +
		"Evaluate Params:\n" + evaluateEP.getParamSet().display() + "\n" +
		"Action  :" + actionEP.getName() + "\n" +
		"Action Params:\n" + actionEP.getParamSet().display() + "\n" +
		"Count   :" + countStr()
		);
    }
    public String getFullTopic() {
	return fullTopic;
    }

    /** Returns the next key for this run */
    private synchronized final static int nextInstance() {
	// Synchronized on the class, so concurrent constructions get distinct IDs; the first ID issued
	// is 1.
	return instanceCounter++;
    }

    /**
     * Also used by the managed object for its Count property.
     */
    final String countStr() {
	if (count == -1) {
	    return "uncounted";
	}
	if (count == -2) {
	    return "on disconnect";
	}
	return Integer.toString(count);
    }

    /**
     * Creates one managed object per registration on first call and returns that same instance
     * afterwards.
     */
    public BaseManagedObjectDef getManagedObject() {
	if (myMO == null)
	    myMO = new EventRegistrationMO(this);
	return myMO;
    }

}
