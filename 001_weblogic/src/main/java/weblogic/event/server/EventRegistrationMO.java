/*
 * Exposes one event registration as a managed object: read-only properties for its topic,
 * handlers, parameters, sink, phase and count, plus two settable switches that control logging of
 * posted events. getManagedProperties builds the property list by walking knownProps in order, so
 * its values must follow that array's order. A gatherer that asks for MessageDef notifications in
 * startGathering becomes the log gatherer, and when that gatherer stops, post logging is turned
 * off. EventRegistration calls logToConsole for each message it queues, and the message is
 * forwarded as contents only while post logging is on.
 */
package weblogic.event.server;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.ParamValue;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MessageDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.EventManagerMO;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

class EventRegistrationMO extends ManagedObject
    implements MessageDef {
    private static final boolean debug = false;
    /**
     * Property IDs; setManagedPropertyValue and updateManagedProperty identify properties by these
     * strings.
     */
    private static final String TOPIC = "Topic".intern();
    private static final String EVALUATOR = "Evaluator".intern();
    private static final String EVALUATOR_PARAMETERS = "EvaluatorParameters".intern();
    private static final String ACTION = "Action".intern();
    private static final String ACTION_PARAMETERS = "ActionParameters".intern();
    private static final String SINK = "Sink".intern();
    private static final String PHASE = "Phase".intern();
    private static final String COUNT = "Count".intern();

    private static final String LOG_POSTS = "LogPosts".intern();
    private static final String LOG_PARAMS = "LogParams".intern();

    /**
     * The order here fixes the order of values in getManagedProperties, which fills entries by the
     * same index. Only LogPosts and LogParams are marked as changeable; Count is reported at
     * intervals but cannot be modified.
     */
    private static final ManagedPropertyInfoDef[] knownProps = {
	new ManagedPropertyInfo(TOPIC, null,
				"Event topic to which this registration applies"),
	new ManagedPropertyInfo(EVALUATOR, null,
				"Name of (user-written) Evaluate class"),
	new ManagedPropertyInfo(EVALUATOR_PARAMETERS, "Evaluator parameters",
				"Parameters for evaluating an event"),
	new ManagedPropertyInfo(ACTION, null,
				"Name of (user-written) Action class"),
	new ManagedPropertyInfo(ACTION_PARAMETERS, "Action parameters",
				"Parameters for acting on an event"),
	new ManagedPropertyInfo(SINK, null,
				"Whether this registration receives unclaimed notifications for all topics below it"),
	new ManagedPropertyInfo(PHASE, null,
				"False if a registration is interested in the false state of a topic"),
	new ManagedPropertyInfo(COUNT, null,
				"How many events a registration receives before unregistering itself",
				NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone,
				null /* no displayable value */, null),
	new ManagedPropertyInfo(LOG_POSTS, "Log events posted",
				"Turn on to log all events when posted",
				NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
				DisplayTypeDictionary.settableBoolean, null),
	new ManagedPropertyInfo(LOG_PARAMS, "Log event parameters with event",
				"Turn on to include all event parameters when events are logged",
				NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
				DisplayTypeDictionary.settableBoolean, null)
    };

    /*
     * notifyTypes is what this MO will provide to clients when asked
     * by calling 'startGathering'
     */
    private static InterfaceInfo[] notifyTypes = {
	new InterfaceInfo("weblogic.common.managedobject.MessageDef",
			  NotifyChangeType.NotifyOnChange)
    };

    private static MetaData moMetaData = new MetaData(
	I18nString.create("EventRegistration",
			  "Event registration"),
	null,
	notifyTypes);


    protected MetaData getManagedObjectMetaData() {
	return moMetaData;
    }

    private EventRegistration myRegistration;
    /**
     * Gatherer recorded by startGathering when its filter includes MessageDef; compared against in
     * stopGathering.
     */
    private GathererDef logGatherer;
    /**
     * Both switches start off. They change through setManagedPropertyValue, and logPosts is also
     * reset when the log gatherer stops.
     */
    private boolean logPosts = false;
    private boolean logParams = false;

    EventRegistrationMO(EventRegistration er) {
	this.myRegistration = er;
    }
    
    /**
     * Example: ID 7 yields the key EventRegistration7 and the text Event Registration 7.
     */
    public I18nStringDef getInstanceDisplayName() throws RemoteException {
	String tmp = new String(String.valueOf(myRegistration.getID()));
	return I18nString.create("EventRegistration" + tmp,
				 "Event Registration " + tmp);
    }

    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
	int     i;
	BaseManagedPropertyDef mp[] = new BaseManagedPropertyDef[knownProps.length];
	ParamSet params;

	i = 0;
	mp[i] = new InfoManagedProperty(knownProps[i], myRegistration.getFullTopic());
	i++;

	mp[i] = new InfoManagedProperty(knownProps[i], myRegistration.getEvaluate());
	i++;
	params = myRegistration.getEvaluateParams();
	mp[i] = new InfoManagedProperty(knownProps[i], params != null ? formatParams(params) : "<none>");
	i++;

	mp[i] = new InfoManagedProperty(knownProps[i], myRegistration.getAction());
	i++;
	params = myRegistration.getActionParams();
	mp[i] = new InfoManagedProperty(knownProps[i], params != null ? formatParams(params) : "<null>");
	i++;

	mp[i] = new InfoManagedProperty(knownProps[i], new Boolean(myRegistration.getSink()));
	i++;
	mp[i] = new InfoManagedProperty(knownProps[i], new Boolean(myRegistration.getPhase()));
	i++;
	mp[i] = new InfoManagedProperty(knownProps[i], myRegistration.countStr());
	i++;

	mp[i] = new InfoManagedProperty(knownProps[i], new Boolean(logPosts));
	i++;
	mp[i] = new InfoManagedProperty(knownProps[i], new Boolean(logParams));
	i++;

	return mp;
    }

    /**
     * The result array is sized by used(), while the loop walks all size() slots, skipping null
     * ones and packing the rest from index 0. A value that cannot be read as a string is shown
     * with placeholder text instead of failing the whole list.
     */
    private ManagedPropertyDef[] formatParams(ParamSet params) {
	ManagedPropertyDef[] mpis;
	int i,r,j;

	mpis = new ManagedPropertyDef[params.used()];
	r = 0;
	for (i=0,j=params.size(); i<j; i++) {
	    String tmp;
	    ParamValue pv = params.get(i);
	    if (pv == null) continue;

	    try {
		tmp = pv.asString();
	    } catch (ParamSetException pse) {
		tmp = "Exception getting value";
	    }

	    mpis[r++] = new ManagedProperty(pv.name(), tmp);
	}

	return mpis;
    }

    /**
     * Only the two logging switches respond, and other IDs are ignored. The value must be a
     * Boolean, and updateManagedProperty is called so that watchers see the change.
     */
    public void setManagedPropertyValue(Object propID, Object value)
	throws ObjectNotFoundException, RemoteException {
	if (propID.equals(LOG_POSTS)) {
	    this.logPosts = ((Boolean)value).booleanValue();
	    updateManagedProperty(propID);
	} else if (propID.equals(LOG_PARAMS)) {
	    this.logParams = ((Boolean)value).booleanValue();
	    updateManagedProperty(propID);
	}
    }

    public void startGathering(Object[] gathererHandle,
			       Object[] notificationFilter,
			       GathererDef gatherer)
	throws CannotGatherException, RemoteException {
	// The base class handles the gatherer first. This only notes which gatherer wants message
	// notifications, stopping at the first matching filter entry; a null filter leaves logGatherer
	// as it was.
	super.startGathering(gathererHandle, notificationFilter, gatherer);
	if (notificationFilter != null) {
	    int i;

	    for (i=0; i<notificationFilter.length; i++) {
		if (notificationFilter[i].equals("weblogic.common.managedobject.MessageDef")) {
		    logGatherer = gatherer;
		    return;
		}
	    }
	}
    }

    public void stopGathering(GathererDef gatherer) throws RemoteException {
	super.stopGathering(gatherer);
	// Stopping the log gatherer also turns off logPosts and announces that change; other gatherers
	// leave logging as it is.
	if (gatherer.equals(logGatherer)) {
	    logPosts = false;
	    updateManagedProperty(LOG_POSTS);
	}
    }

    /**
     * Called from EventRegistration.private_submit. It forwards the formatted message only when
     * logPosts is on and EventManagerMO accepts the event, including parameters when logParams is
     * on.
     */
    void logToConsole(EventMessage e) {
	if (logPosts && EventManagerMO.private_checkEventForConsoleLog(e)) {
	    // The event class is looked up on first use and cached in the static field.
	    updateContents(messageDefContentsEventClass != null ?
			   messageDefContentsEventClass :
			   (messageDefContentsEventClass = classForName("weblogic.common.managedobject.MessageDefContentsEvent")),
			   e.private_format(true, logParams));
	}
    }

    static Class messageDefContentsEventClass;
    /**
     * A ClassNotFoundException becomes a NoClassDefFoundError, which is unchecked, so callers need
     * no handler.
     */
    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
	}
    }

}
