/*
 * Central event hub: one lazily created instance handles submit, register, unregister and lookup,
 * while all of its state is static (the root topic tree, the security realm, two permissions and
 * the counters). init() must run before submit or register, because it loads the realm and the
 * "submit" and "receive" permissions they check. submit attaches a realm ACL to the event, checks
 * submit permission, delivers the event through the root topic and then forwards it to the managed
 * object if one exists. The counters are read back by EventManagerMO for the management console.
 */
package weblogic.t3.srvr;

import java.security.acl.Acl;
import java.security.acl.Permission;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.common.EventTopicDef;
import weblogic.event.server.EventMessage;
import weblogic.event.server.EventRegistration;
import weblogic.event.server.EventTopic;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Security;
import weblogic.security.acl.User;
import weblogic.security.audit.Audit;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;

public class EventManager implements JavaRemoteManageable {
    /**
     * Incremented under the class lock in submit, including for events that are then denied.
     */
    private static     int             submitCount = 0;
    private static     int             deliveryCount = 0;
    private static     int             registrationCount = 0;
    private static     int             unregistrationCount = 0;
    private static     int             unregistrationFailCount = 0;
    private static     String          lastEvent;
    private static     boolean         initialized = false;

    /**
     * Root of the topic tree; every submit, register, unregister and topic lookup goes through it.
     * It is created at class load, before init() runs.
     */
    private static     EventTopic      topics = new EventTopic(null,"", 2);
    /**
     * Stays null until init(); submit dereferences it to fetch the ACL.
     */
    private static     BasicRealm      wlRealm; // Set up in init()
    private static     Permission      submit;  // Set up from value in wlRealm
    private static     Permission      receive; // Set up from value in wlRealm

    /**
     * Created on first getManagedObject call; while it is null, submit skips console forwarding.
     */
    private EventManagerMO    myMO;            // used for MO stuff.

    public EventTopic getRootTopic() {
        return topics;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    /**
     * Calls equals on the argument, so a null topic throws rather than returning false.
     */
    public static boolean isRootTopic (String topic) {
        return topic.equals(topics.getName());
    }

    public static boolean initialized() {
        return initialized;
    }

    //----------------------------------------------------------------
    //              CONFIG PROPERTIES
    //----------------------------------------------------------------

    static BooleanProperty verboseProp = new BooleanProperty (
        "weblogic.debug.eventManager", "Debugs the Event Manager", false);

    //----------------------------------------------------------------
    //              STATIC OBJECT FACTORY
    //----------------------------------------------------------------

    private static EventManager theEventManager = null;
    private EventManager() { }
    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static EventManager getEventManager() {
        if ( theEventManager == null )
            theEventManager = new EventManager();

        return theEventManager;
    }

    //----------------------------------------------------------------
    //              SETUP
    //----------------------------------------------------------------

    public void init() {
        // The realm and both permissions must be set before the flag below, so initialized()
        // reports true only once submit and register have what they need.
        wlRealm = Security.getRealm();
        submit = wlRealm.getPermission("submit");
        receive = wlRealm.getPermission("receive");
        topics.initTimeTopic();
        initialized=true;
    }

    //----------------------------------------------------------------
    //              CONFIG API METHODS
    //----------------------------------------------------------------

    //  Called by the Config class to get the special properties.
    static void declareProperties(Config config)
        throws ConfigurationException
    {
        // Registers the debug flag that submit checks before printing each delivered event.
        config.addProperty(verboseProp.setPrivate(true));
    }

    //----------------------------------------------------------------
    //          EVENT REMOTE INTERFACE
    //
    // Most of the "real" work should be done in the EventTopic class.
    //----------------------------------------------------------------

    public String submit (EventMessage event)
        throws EventGenerationException
    {
        synchronized (EventManager.class) { submitCount++; }
        // Records the event's string form even when permission is later denied.
        lastEvent = event.toString();
        String topicName = topics.private_find(event.topicParts);
        // The ACL is looked up under "weblogic.event." plus the resolved topic name with '.' as
        // separator, so for topic "a.b" the name is "weblogic.event.a.b".
        event.setAcl(wlRealm.getAcl(
            "weblogic.event."+ topicName,'.'));
        // Check that we have permission.
        if (!hasAclSubmit(event)) {
            // A denial is logged as a security message and reported through the return string, not
            // by throwing.
            T3Srvr.getT3Srvr().
                getLog().
                security("Prevented user \"" + 
                         Security.getCurrentUser() + 
                         "\" from submitting to topic \"" + topicName + "\"");
            return "Permission Denied";
        }
        // rc is the recipient count; with two matching registrations rc is 2, deliveryCount grows
        // by 2 and the reply ends "recipient Count = 2".
        int rc = topics.private_submit(event);
        synchronized (EventManager.class) { deliveryCount += rc; }

        // send out events to our own MO observers
        if (myMO != null)
          myMO.logToConsole(event);

        if (verboseProp.getValue()) {
            System.out.println("EventMessage submitted: " + event);
        }
        return "Submitted to: " + topicName + "; recipient Count = " + rc;
    }

    public EventRegistration findRegistration (int ref) {
        // Lookup is by integer reference through a static method of EventTopic, not through the
        // root instance.
        return EventTopic.private_findRegistration(ref);
    }

    public boolean unregister (EventRegistration registration) {
        // Successful and failed removals are counted separately for the console.
        if (topics.private_unregister(registration)) {
            unregistrationCount++;
            return true;
        } else {
            unregistrationFailCount++;
            return false;
        }

    }

    public int register (EventRegistration newReg)
        throws EventRegistrationException
    {
        // Receive permission is checked against "weblogic.event." plus the registration's full
        // topic before the counter changes or the registration is added.
        Security.checkPermission("EventManager", Security.getCurrentUser(), 
            "weblogic.event."+newReg.getFullTopic(), receive, '.', null);
        registrationCount++;
        return topics.private_add(newReg);
    }

    public EventTopicDef getEventTopic(String topicName, int delim) {
        return topics.getTopic(topicName, delim);
    }

    //==================================================================
    //      Security
    //==================================================================

    private final static boolean hasAclSubmit(EventMessage event) {
        // Do we have permission?
        return hasAcl(event.getAcl(), submit);
    }

    public  static boolean hasAclReceive (EventMessage event) {
        return hasAcl(event.getAcl(), receive);
    }

    /**
     * A null ACL grants any permission; otherwise every check, passed or failed, is sent to Audit
     * with the current user.
     */
    private final static boolean hasAcl(Acl acl, Permission which) {

        // No message information?  No Problem!
        if (acl == null) return true;

        // Do we have permission?
        User u = Security.getCurrentUser();
        boolean rc = acl.checkPermission(u, which);
        Audit.checkPermission("EventManager", acl, u, which, rc);
        return rc;
    }

    //----------------------------------------------------------------
    //           Console Utilities
    //----------------------------------------------------------------

    // Method for Debugging
    public static String dump() {
        return topics.dump();
    }

    public int getRegistrationCount() {
        return registrationCount;
    }

    //----------------------------------------------------------------
    //           JRCP Code
    //----------------------------------------------------------------

    // Support for custom JRCP MO
    public BaseManagedObjectDef getManagedObject() {
       // Built once and reused; its existence also turns on console forwarding in submit.
       if (myMO == null) {
         myMO = new EventManagerMO(this);
       }
       return myMO;
    }

    // Package methods w/ access to the counts
    int getSubmitCount() { return submitCount; }
    int getUnregistrationCount() { return unregistrationCount; }
    int getUnregistrationFailCount() { return unregistrationFailCount; }

}
