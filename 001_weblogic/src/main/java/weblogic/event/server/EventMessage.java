/*
 * Carries one event, a topic split into parts plus a body object, from submission through delivery
 * to a registration. submit stamps a ParamSet body and hands the message to the server's event
 * manager. enqueueRequest raises the client's queue depth and schedules the message on the kernel,
 * whose thread calls execute. execute runs under the captured user, checks the topic ACL when one
 * is set, asks the registration's evaluator and, on true, calls its action, and always lowers the
 * queue depth again. initialize and destroy reset the reusable fields, and the format methods
 * render topic and parameters as text.
 */
package weblogic.event.server;

import java.security.acl.Acl;
import java.util.Date;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.ParamValue;
import weblogic.common.internal.Manufacturable;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.t3.srvr.ClientContext;
import weblogic.t3.srvr.EventManager;
import weblogic.t3.srvr.T3Srvr;

public final class EventMessage 
    implements EventMessageDef, Manufacturable, ExecuteRequest {
    
    public  String [] topicParts;
    String            evaluateClass;
    String            actionClass;
    Object       eventBody;
    EventRegistration    registration;
    /**
     * Counts ParamSetExceptions hit while stamping the body in submit; initialize and destroy
     * clear it, and clone does not copy it.
     */
    int               errors;
    boolean trace = false;
    Acl               topicAcl;
    /**
     * When true, setObject and setParameters refuse to replace the body; a new message starts
     * unlocked.
     */
    boolean           locked;

    private ClientContext clientContext;
    private AuthenticatedUser  user;

    public void initialize(){
	topicParts = null;
	evaluateClass = null;
	actionClass = null;
	eventBody = null;
	registration = null;
	errors = 0;
	topicAcl = null;
	// Unlike destroy, this also clears the lock, so a reused message accepts a body again.
	locked = false;
    }

    public void destroy() {
	topicParts = null;
	evaluateClass = null;
	actionClass = null;
	eventBody = null;
	registration = null;
	errors = 0;
	topicAcl = null;
    }

    public EventRegistrationDef getRegistration() {return registration;}

    public String getTopic() {
	return EventTopic.buildTopic(topicParts);
    }

    public ParamSet getParameters() {
	if (eventBody instanceof ParamSet)
	    return (ParamSet) eventBody;

	return null;
    }

    public boolean setParameters(ParamSet ps) {
	try {
	    // setObject signals a locked message with SecurityException, and that is turned here into
	    // a false result.
	    setObject(ps);
	} catch (SecurityException e) {
	    return false;
	}
	return true;
    }

    public Object getObject() {
	return eventBody;
    }

    public void setObject(Object eventBody) {
	if (locked == false) {
	    this.eventBody = eventBody;
	}
	else
	    throw new SecurityException("EventMessage locked");
        return;
    }

    public Object clone() {
	// Shallow copy: topic parts, body, registration and ACL are shared with the original, while
	// errors, locked, clientContext and user start at their defaults.
	return new EventMessage(this);
    }

    public String submit() throws EventGenerationException {
	try {
	    // Only a ParamSet body gets the submit time and thread name; other bodies go out
	    // unchanged, and a failed stamp only bumps errors before submission continues.
	    if (eventBody instanceof ParamSet) {
		((ParamSet)eventBody).setParam("EVENT_SERVER_SUBMIT_TIME", new Date());
		((ParamSet)eventBody).setParam("EVENT_SERVER_SUBMIT_THREAD", Thread.currentThread().getName());
	    }
	}
	catch (ParamSetException e) {
	    errors++;
	}
        return ((T3Srvr.getT3Srvr().eventManager().submit(this)));
    } 

    private EventMessage(EventMessage m) {
	topicParts = m.topicParts;
	evaluateClass = m.evaluateClass;
	actionClass = m.actionClass;
	eventBody = m.eventBody;
	registration = m.registration;
	trace = m.trace;
	topicAcl = m.topicAcl;
    }

    public EventMessage(String topic, Object eventBody) {
	topicParts = EventTopic.parseTopic(topic);
	// The object is new and unlocked here, so setObject stores the body without throwing.
	setObject(eventBody);
    }

    public EventMessage(String [] topicParts, Object eventBody) {
	// The caller's array is kept, not copied.
	this.topicParts = topicParts;
	setObject(eventBody);
    }


    boolean enqueueRequest(ClientContext clientContext, AuthenticatedUser user) {
	if (clientContext != null) {
	    this.clientContext = clientContext;
	    // Raised before scheduling and lowered in the finally block of execute, so each queued
	    // message counts once while it is pending.
	    this.clientContext.incWorkQueueDepth();
	}
	this.user = user;
	// execute then runs on a kernel thread; the method returns true whether or not a context was
	// given.
	Kernel.execute(this);
	return true;
    }

    public void execute(ExecuteThread et) {
	// Installs the captured user on the running thread before any ACL check, evaluator or action
	// runs.
	et.getStorage().setUser(user);
        try {
            // With no ACL the receive check is skipped by short-circuit; the action runs only when
            // the ACL allows it and the evaluator returns true.
            if ((this.topicAcl == null || EventManager.hasAclReceive(this)) && 
		registration.private_Evaluate(this)) {
		registration.private_Action(this);
	    }
        } catch (Throwable t) {
            // any failure drops the registration; unchecked throwables are rethrown
	    this.registration.unregister();
	    // Checked throwables end here after the unregistration alone; the queue depth still drops
	    // in finally.
	    if (t instanceof RuntimeException)
		throw (RuntimeException) t;
	    else if (t instanceof Error)
		throw (Error) t;
	} finally {
	    if (clientContext != null) { 
		clientContext.decWorkQueueDepth();
	    }
        }
    }
    public  String toString() {return "[EventMessage: topic=" + EventTopic.buildTopic(topicParts) + "]";}

    public  String dump() { return display(); }
    public  String display() {
	String s = "";
	s += "---- ACTION --------------------------------\n";
	s += "Topic: " + EventTopic.buildTopic(topicParts) + "\n";
	if (this.registration == null) {
	    s += "  (not currently registered)";
	} else {
	    s += "Registration: \n";
	    s += this.registration.display() + "\n";
	}
	s += "EventMessage Parameters: \n";

        if (this.eventBody == null) {
            s += "    (empty) \n";
        } else {
            // A ParamSet body renders through its own display, and any other object through
            // toString.
            s += (this.eventBody instanceof ParamSet) ? 
                ((ParamSet)this.eventBody).display() : 
                this.eventBody.toString();
	}
	s += "--------------------------------------------\n";
	return(s);
    }

    /**
     * Topic parts are joined with '.', and null parts are shown as <null>. A newline goes between
     * topic and parameters only when both are requested. For example, parts {a, null, c} with only
     * topic requested give a.<null>.c.
     */
    public String private_format(boolean topic, boolean params) {
	StringBuffer s = new StringBuffer(200);
	if (topic) {
	    for(int i=0, n=topicParts.length; i<n; i++) {
		if (i > 0) s.append('.');
		if (topicParts[i] == null) s.append("<null>");
		else s.append(topicParts[i]);
	    }
	}
	if (params){
	    if (topic) s.append('\n');
	    formatParameters(s);
	}
	return s.toString();
    }

    private void formatParameters(StringBuffer s) {

	// A body that is not a ParamSet adds nothing.
	if ((this.eventBody == null) || (! (this.eventBody instanceof ParamSet)))
		return;

	ParamSet ps = (ParamSet) this.eventBody;
	ParamValue pv;
	boolean first = true;

	// Walks the used slots and skips null entries, with a newline between entries but none after
	// the last. For example, X set to 1 and Y null give the lines X = 1 and Y = <null>, each
	// indented by two spaces.
	for(int i=0, n=ps.used(); i<n; i++) {
	    pv = ps.get(i);
	    if (pv!=null) {
		if (first) first=false;
		else s.append('\n');

		s.append("  ");
		s.append(pv.name());
		s.append(" = ");
		if (pv.isNull()) {
		    s.append("<null>");
		} else if (pv.isScalar()) {
		    String u = pv.toString();
		    if (u!=null) s.append(u.toString());
		    else s.append("<null>");
		} else {
		    // Non-scalar values are not expanded.
		    s.append("<vector>");
		}
	    }
	}
    }

    public void  setTracing(boolean b) {this.trace = b;}
    public boolean  getTracing() {return this.trace;}

    public void setAcl(java.security.acl.Acl acl) {
        this.topicAcl = acl;
    }

    public java.security.acl.Acl getAcl() {
        return this.topicAcl;
    }
}
