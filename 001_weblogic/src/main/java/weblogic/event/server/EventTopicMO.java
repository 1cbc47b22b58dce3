/*
 * Exposes one EventTopic to the management console as a tree node, a property holder and a message
 * source. EventTopic builds it lazily through getManagedObject and, once it exists, calls
 * postStructureChanged when subtopics are added or removed and logToConsole for each submitted
 * event. Tree children are the MOs of the subtopics, while getManagedSubObjects also lists
 * registration MOs and any ACL MO. The two logging flags are the only writable properties; the
 * counts are read live from the topic on every getManagedProperties call.
 */
package weblogic.event.server;

import java.security.acl.Acl;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedObject;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MessageDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.TreeDef;
import weblogic.rmi.RemoteException;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Security;
import weblogic.security.acl.internal.AclMO;
import weblogic.security.acl.internal.SecurityMO;
import weblogic.t3.srvr.EventManager;
import weblogic.t3.srvr.EventManagerMO;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * <p>This is the managed object for a WebLogic event topic. It implements
 * TreeDef and MessageDef so that the topic can be managed via the
 * console.</p>
 */
public class EventTopicMO extends ManagedObject implements
	TreeDef, MessageDef, ManagedObjectDef
{
	/**
	 *	Debugging enabled flag
	 */

	private static final boolean	debug = false;

	/**
	 *	Well known property names
	 */

	private static final String		REGISTRATION_COUNT	= "RegistrationCount";
	private static final String		DELIVERY_COUNT		= "DeliveryCount";

	/**
	 * These names are the keys setManagedPropertyValue matches, and knownProps lists them in the
	 * order getManagedProperties fills by index, so positions 0 to 3 must stay in step.
	 */
	private static final String		LOG_POSTS			= "LogPosts";
	private static final String		LOG_PARAMS			= "LogParams";

	/**
	 *	Usual knownProps
	 */

	private static final ManagedPropertyInfoDef[] knownProps =
	{
		new ManagedPropertyInfo(
			REGISTRATION_COUNT, // name
			"Registration count", // label
			"Number of registrations for a topic",		// description
			2,
			ModifyType.ModifyNone,
			null, // displayType
			null),
		new ManagedPropertyInfo(
			DELIVERY_COUNT, // name
			"Delivery count", // label
			"Number of events delivered to a topic",		// description
			2,
			ModifyType.ModifyNone,
			null, // displayType
			null),
		new ManagedPropertyInfo(
			LOG_POSTS, // name
			"Log events posted",  // label
			"Turn on to log all events when posted", // description
			1,
			ModifyType.ModifyChange,
			DisplayTypeDictionary.settableBoolean, // displayType
			null),
		new ManagedPropertyInfo(
			LOG_PARAMS, // name
			"Log event parameters with event",  // label
			"Turn on to include all event parameters when events are logged", // description
			1,
			ModifyType.ModifyChange,
			DisplayTypeDictionary.settableBoolean, // displayType
			null)
	};

	/**
	 * Normal topics push property changes at intervals and tree or message changes as they happen;
	 * the console variant below has no MessageDef entry, only manual tree notification and no
	 * property notification.
	 */
	private static InterfaceInfo[] notifyTypes =
	{
		new InterfaceInfo( "weblogic.common.managedobject.BaseManagedObjectDef",
			NotifyChangeType.NotifyAtInterval ),
		new InterfaceInfo( "weblogic.common.managedobject.TreeDef",
			NotifyChangeType.NotifyOnChange ),
		new InterfaceInfo( "weblogic.common.managedobject.MessageDef",
			NotifyChangeType.NotifyOnChange )
	};

	private static InterfaceInfo[] consoleNotifyTypes =
	{
		new InterfaceInfo( "weblogic.common.managedobject.BaseManagedObjectDef",
			NotifyChangeType.NotifyNone ),
		new InterfaceInfo( "weblogic.common.managedobject.TreeDef",
			NotifyChangeType.NotifyManual )
	};

	/**
	 *	MetaData and console metaData
	 */

	private static MetaData moMetaData = new MetaData(
		I18nString.create("EventTopic", "Event Topic" ),
		"/weblogic/admin/images/event.gif",
		notifyTypes
	);

	private static MetaData consoleMetaData = new MetaData(
		I18nString.create("EventTopic", "Event topic"),
		"/weblogic/admin/images/event.gif",
		consoleNotifyTypes
	);

	/**
	 *	Cached classes for firing contents events
	 */

	private static Class		treeDefContentsEventClass = EventTopicMO.treeDefContentsEventClassCache != null ? 
		EventTopicMO.treeDefContentsEventClassCache : ( EventTopicMO.treeDefContentsEventClassCache = loadClass("weblogic.common.managedobject.TreeDefContentsEvent" ) );

	/**
	 *	The EventTopic being managed
	 */

	private EventTopic		myTopic;

	/**
	 * Security MO's
	 */

	private AclMO[]			aclMOs;

	/**
	 *	Console logging settings
	 */

	private boolean			logPosts	= false;
	/**
	 * Only read inside logToConsole after logPosts has passed, so it has no effect while logPosts
	 * is false.
	 */
	private boolean			logParams	= false;

	// ====================================================================

	/**
	 * Constructor
	 */

	EventTopicMO(EventTopic topic)
	{
		super();
		this.myTopic = topic;
	}

	// ======================================================= overrides/events

	/**
	 *	Returns the correct metadata to use. Depends on if the topic
	 *	begins with WEBLOGIC.ADMIN
	 */

	protected MetaData	getManagedObjectMetaData()
	{
		// For example, "WEBLOGIC.ADMIN.CONSOLE" gets consoleMetaData, while "WEBLOGIC.TIME" gets
		// moMetaData.
		return myTopic.getFullName().startsWith("WEBLOGIC.ADMIN") ?
			consoleMetaData : moMetaData;
	}

	/**
	 *	When a structure has changed (deletion/addition of topics)
	 */

	void postStructureChanged()
	{
		// Refreshes only this node's own tree watchers, and only when someone is gathering TreeDef
		// on it.
		if ( isGathering("weblogic.common.managedobject.TreeDef") )
			updateContents( treeDefContentsEventClass, null );

		// The event manager MO is refreshed as well, but only when this MO belongs to the root
		// topic, so that changes directly under the root reach its tree watchers.
		EventManager em = T3Srvr.getT3Srvr().eventManager();
		EventManagerMO emmo = (EventManagerMO)em.getManagedObject();
		if ( emmo.isGathering("weblogic.common.managedobject.TreeDef") &&
			em.getRootTopic().getManagedObject() == this )
			emmo.updateContents( treeDefContentsEventClass, null );
	}

	/**
	 *	Get subtrees under this tree for console access
	 */

	public void	getSubTrees( Vector v )
	{
		// Adds nodes in preorder, this node before all its descendants; the cast holds because
		// getChildNodes fills its array only with topic managed objects.
		v.addElement(this);
		try {
			TreeDef[] defs = this.getChildNodes();
			if ( defs == null )
				return;

			for ( int i = 0; i < defs.length; i++ )
				((EventTopicMO)defs[i]).getSubTrees(v);
		} catch ( RemoteException re )
		{ re.printStackTrace(); }
	}

	/**
	 *	Builds the security MOs if needed and returns whether there are any
	 */

	private boolean		hasAclMO()
	{
		// Done once per MO and cached, so the realm is asked only on the first call. For topic
		// WEBLOGIC.TIME the ACL looked up is "weblogic.event.WEBLOGIC.TIME", using '.' as the
		// separator.
		if ( aclMOs == null )
		{
			BasicRealm br = Security.getRealm();
			Acl acl = br.getAcl( "weblogic.event." +
				myTopic.getFullName(), '.' );
			if ( acl == null )
				aclMOs = new AclMO[0];
			else
			{
				AclMO ami = SecurityMO.getAclMO(br.getName(), acl.getName());
				aclMOs = new AclMO[1];
				aclMOs[0] = ami;
			}
		}

		return aclMOs.length > 0;
	}

	// ========================================================== MO Management

	public I18nStringDef	getInstanceDisplayName()
		throws RemoteException
	{
		return I18nString.create(myTopic.getName());
	}

	/**
	 *	Returns the subtopics and subscriptions of this topic
	 */

	public BaseManagedObjectDef[] getManagedSubObjects()
		throws RemoteException
	{
		// The array is sized from a count taken before filling; for example, 2 subtopics, 3
		// registrations and 1 ACL give 6 slots, filled in that order. With nothing to list, null
		// is returned rather than an empty array.
		int l = 0, s = myTopic.getSubTopicCount() +
			myTopic.getRegistrationCount();
		// hasAclMO must run before aclMOs is read below, because it is what fills aclMOs.
		if ( hasAclMO() )
			s += aclMOs.length;
		BaseManagedObjectDef[] defs = null;

		if ( s > 0 )
		{
			defs = new BaseManagedObjectDef[s];

			/* Add subtopics */
			Enumeration e = myTopic.getSubTopics();
			if ( e != null )
				while ( e.hasMoreElements() )
					defs[l++] = ((EventTopic)e.nextElement()).getManagedObject();

			/* Add subscriptions */
			e = myTopic.getRegistrations();
			if ( e != null )
				while ( e.hasMoreElements() )
					defs[l++] = ((EventRegistration)
						e.nextElement()).getManagedObject();

			/* Add security mo's */
			if ( aclMOs != null )
				for ( int i = 0; i < aclMOs.length; i++ )
					defs[l++] = aclMOs[i];
		}

		return defs;
	}

	/**
	 * Returns MO properties for topic
	 */

	public BaseManagedPropertyDef[] getManagedProperties()
		throws RemoteException
	{
		BaseManagedPropertyDef[] prop = new
			BaseManagedPropertyDef[knownProps.length];

		// Each index pairs with the knownProps entry at the same position: registration count,
		// delivery count, then the two logging flags.
		prop[0] = new InfoManagedProperty( knownProps[0],
			new Integer(myTopic.getRegistrationCount()) );
		prop[1] = new InfoManagedProperty( knownProps[1],
			new Integer(myTopic.getDeliveryCount()) );
		prop[2] = new InfoManagedProperty( knownProps[2],
			new Boolean(logPosts) );
		prop[3] = new InfoManagedProperty( knownProps[3],
			new Boolean(logParams) );

		return prop;
	}

	/**
	 * Sets the LogPosts and LogParams properties
	 */

	public void setManagedPropertyValue(Object name, Object value)
		throws ObjectNotFoundException, RemoteException
	{
		// Names other than the two logging flags are ignored without error; the value must be a
		// Boolean or the cast throws.
		if (name.equals(LOG_POSTS))
		{
			this.logPosts = ((Boolean)value).booleanValue();
			super.updateManagedProperty( name );
		}
		else if (name.equals(LOG_PARAMS))
		{
			this.logParams = ((Boolean)value).booleanValue();
			super.updateManagedProperty( name );
		}
	}

	/**
	 *	Called when a user stops watching this topic
	 */

	public void	stopGathering(GathererDef gd)
		throws RemoteException
	{
		super.stopGathering(gd);

		// Once no gatherer is watching messages, posting is switched off so events are no longer
		// formatted for an empty audience; logParams keeps its value.
		if ( !isGathering("weblogic.common.managedobject.MessageDef") )
		{
			logPosts = false;
			super.updateManagedProperty( LOG_POSTS );
		}
	}

	/**
	 *	Called to log a message to the console
	 */

	void	logToConsole( EventMessage em )
	{
		// The event is formatted only when posting is on and the event manager accepts it for
		// console logging; the message event class is loaded on first use and then reused.
		if ( logPosts
			&& EventManagerMO.private_checkEventForConsoleLog(em) )
			updateContents( messageDefContentsEventClassCache != null ? 
				messageDefContentsEventClassCache : ( messageDefContentsEventClassCache = loadClass("weblogic.common.managedobject.MessageDefContentsEvent" ) ),
				em.private_format(true, logParams));
	}

	/**
	 *	Returns children or null. Because the model treats no children as
	 *	a leaf node, we make sure to return null if not needed.
	 */

	public TreeDef[] getChildNodes()
		throws RemoteException
	{
		// Only subtopics count as tree children here; registrations and ACLs appear only in
		// getManagedSubObjects.
		int l = 0, s = myTopic.getSubTopicCount();
		TreeDef[] defs = null;

		if ( s != 0 )
		{
			defs = new TreeDef[s];

			/* Add subtopics */
			Enumeration e = myTopic.getSubTopics();
			if ( e != null )
				while ( e.hasMoreElements() )
					defs[l++] = (TreeDef)((EventTopic)
						e.nextElement()).getManagedObject();
		}

		return defs;
	}

	public I18nStringDef	getNodeDisplayName()
		throws RemoteException
	{
		// An empty simple name falls back to getName, which is "*" for a topic built with a null
		// parent name.
		String s = myTopic.getSimpleName();
		if ( s.equals("") )
			s = myTopic.getName();
		return I18nString.create(s,s);
	}

	public boolean	getDisplayDescending()
	{
		return true;
	}

	// ================================================= internal

	/**
	*	Cached contents event classes and their loader
	*/
	static Class treeDefContentsEventClassCache;
	/**
	 * Filled on first use; the tree entry is already filled when the static
	 * treeDefContentsEventClass field is initialised.
	 */
	static Class messageDefContentsEventClassCache;
 
	static Class loadClass(String forName)
	{
		try
		{
			// ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked error, so
			// this can run from a static field initialiser.
			return Class.forName(forName);
		}
		catch ( java.lang.ClassNotFoundException e )
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
