package weblogic.workspace.server;

import java.security.acl.Acl;
import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.DestroyMonitor;
import weblogic.common.Destroyable;
import weblogic.common.Monitor;
import weblogic.common.MonitorException;
import weblogic.common.T3Exception;
import weblogic.common.WorkspaceHookDef;
import weblogic.common.internal.DestroyChain;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.ThreadStorage;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectDelegate;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.kernel.AuditableThread;
import weblogic.rmi.RemoteException;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.DynamicUserAcl;
import weblogic.security.acl.Security;
import weblogic.security.acl.internal.AclMO;
import weblogic.security.acl.internal.SecurityMO;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;
import weblogic.workspace.common.WorkspaceDef;

/**
 * This class implements an entry point into the WebLogic
 * Workspace.  This class has both <I>public</I> and <i>private</I>
 * APIs.
 * <I>Public</I> APIs are invoked from the Client side, in essence.
 */

public class Workspace extends Hashtable
	implements WorkspaceDef, ManagedObjectDef, Destroyable
{

	/**
	 * The Primordial workspace is the entry point for all workspace
	 * clients.  All workspaces are a subspace of this one, and application
	 * workspaces should create a subspace of this one corresponding
	 * to their applications' name.
	 */
	public final static Workspace getPrimordial() {
		// All workspaces are registered in 'spaces' while this class initializes, so 'spaces' must
		// be created before 'primordial'. Reordering those two static fields would make the
		// private constructor call put on a null table.
		return primordial;
	}

	/**
	 * finds workspace 'name', returns null if not found.  Use
	 * getPrimordial().getWorkspace(...) to create if not found.
	 */
	public final static Workspace find(String name) {
		return (Workspace)spaces.get(name);
	}

	// workspace name, relative to the parent workspace
	private String name = "";
	// ID is name of workspace in relation to primordial
	private String ID;
	private ManagedObjectDef managedObjectDelegate;
	private String className;
    private Hashtable subWorkspaces = new Hashtable();

    /** get the subworkspaces.  This is not on the Workspace interface
	 * because it is interesting mainly to the Manager and it's MO-wrappers
	 */
    protected Hashtable getSubWorkspaces() {
		return subWorkspaces;
	}

	// default mechanism to log messages
	private LogOutputStream log = new LogOutputStream("Workspace");

	// set from the weblogic.workspace.showUserKeysOnly property
	public boolean showUserKeysOnly = false;

	// all workspaces, keyed by ID
	private static Hashtable spaces = new Hashtable();
	// root workspace; must be created after 'spaces'
	private static Workspace primordial = new Workspace();

	// access check stuff
	protected static BasicRealm realm; // realm for accessing security info
	protected static Permission readPermission, writePermission; // stored from realm
	protected static Acl defaultAcl; // acl named ACL_PREFIX

	// names of the permissions checked on workspace access
	protected final static String READ_PERMISSION = "read";
	protected final static String WRITE_PERMISSION = "write";
	protected final static String ACL_PREFIX = "weblogic.workspace";

	// separator for ACL names
	protected final static char ACL_SEPARATOR = '.';

	protected final static String WORKSPACE_LOGSTREAM = "Workspace";

	// boolean to see if contentsChanged
	private boolean contentsChanged;
	public boolean getContentsChanged() {return contentsChanged;}
	public void clearContentsChanged() {contentsChanged = false;}

	private boolean subspacesChanged;
	public boolean getSubspacesChanged() {return subspacesChanged;}
	public void clearSubspacesChanged() {subspacesChanged = false;}

	private Workspace parent;
	private String aclName;

	/**
	 * create a new workspace 'name' IMMEDIATELY below this workspace.
	 * Note that 'name' is a local name, not a fully-qualified one.
	 */
	public Workspace(String name, Workspace parent) {
		this.name = name;

		this.parent = parent;

		// set the path (ID is like a path)
		ID = parent.getID() + "|" + name;

		// Workspaces are registered under their full ID, built by joining the parent ID and the
		// local name with '|'. For example, "db" under "#|app" becomes "#|app|db". The parent's
		// subWorkspaces table is keyed by the local name only.
		spaces.put(getID(), this);
		parent.subWorkspaces.put(name, this);

		subspacesChanged = true;

		// the security settings are set up only once, when the first
		// subspace of the server workspace is created
		if ((Workspace.realm == null)
			&& (T3Srvr.getT3Srvr() != null) &&
			(parent == T3Srvr.getT3Srvr().getServerWorkspace())) {
			// realm and the permissions are static and shared by every workspace. They are filled
			// once, by the first subspace created directly under the server workspace. Until then
			// readPermission and writePermission stay null, and checkPermission lets every access
			// through.
			Workspace.realm = Security.getRealm();
			readPermission = realm.getPermission(READ_PERMISSION);
			writePermission = realm.getPermission(WRITE_PERMISSION);
			Workspace.defaultAcl = realm.getAcl(ACL_PREFIX);
		}

		instanceDisplayName = I18nString.create(name);

		this.aclName = ACL_PREFIX;

		// a per-user acl is only used when a user is known
		if (!(Thread.currentThread() instanceof AuditableThread))
			return; // *->

        // On an auditable thread the acl name is made per user. For example, user "guest" gives
        // "weblogic.workspace.guest". This code reads the static realm, so it expects the realm to
        // have been set already.
        aclName = ACL_PREFIX + ACL_SEPARATOR +
			ThreadStorage.current().getUser();

		if (realm.getAcl(aclName) != null) 
			return; // ->*

		// if the realm is not an instance of DynamicUserAcl, then creating
		// an acl here cannot work
		if (!(realm instanceof DynamicUserAcl)) {
			return; //->*
		}

		try {
			// A failure to create the per-user acl is only printed. The workspace is already
			// registered and keeps the per-user aclName either way.
			Permission[] accessModes = {readPermission, writePermission};
			((DynamicUserAcl)realm).newUserAcl(aclName, ACL_SEPARATOR,
											   accessModes);
		} catch (Throwable e) {
			// The constructor still completes normally here.
			e.printStackTrace();
		}
	}
	/**
	 * create a workspace immediately below the primordial workspace.
	 */
	public Workspace(String name){
		this(name, primordial);
	}

	/**
	 * stores item under key, replacing any existing value.
	 */

	public void store(String key, Object item) throws T3Exception {
		checkWrite();
		// User keys get the '+' prefix, so "count" is stored as "+count". That keeps them apart
		// from internal keys such as the ones private_putUnique generates.
		put(munge_user_key(key), item); 
	}

	/**
	 * fetches an item from the workspace, looking in parent
	 * workspaces if it is not stored here.
	 */

	public Object fetch(String key) throws T3Exception {
		checkRead();
	    // The String overload of get is chosen here. It unwraps hooks and WorkspaceValues and
	    // searches parents under the same munged key.
	    return get(munge_user_key(key));
	}

	/**
	 * removes an object from the workspace, applying any hook or
	 * monitors stored with it.
	 */

	public Object remove(String key) throws T3Exception {
		checkWrite();
		// The changed flag is set even when the key turns out to be absent.
		contentsChanged = true;
		Object value;
		String munged_key = munge_user_key(key);
		Object retval = super.get(munged_key);
		if (retval == null) {
			return retval; //->*
		} else if (retval instanceof WorkspaceHookDef) {
			WorkspaceHookDef hook = (WorkspaceHookDef)retval;
			// The comparison is by identity, so only the Boolean.TRUE constant allows the removal.
			// With any other result the hook stays in place and is returned.
			if (hook.pre_remove(this, munged_key) == Boolean.TRUE) {
				value = hook.post_remove(this, munged_key, super.remove(munged_key));
			} else return retval; // -> *
		} else {
			// the keyValue is a WorkspaceValue
			WorkspaceValue bv = (WorkspaceValue)retval;
			value = bv.destroyValue();
			// The entry is dropped only when no monitors remain. A monitored key keeps its
			// WorkspaceValue after its value is destroyed.
			if (bv.monitorCount() == 0) {
				super.remove(munged_key);
			}
		}
		return value;
	}

	/**
	 * get an enumeration of the user keys in the workspace.
	 */
    public Enumeration keys() {
		checkRead();
		return new WorkspaceEnumeration(super.keys(), this, true);
    }


    public Enumeration subspaces() {
		checkRead();
		return new WorkspaceEnumeration(subWorkspaces.keys(), this, false);
    }

	/**
	 * destroys all monitors & contents, and removes all
	 * keys from this workspace.
	 */
	public void destroy() {
		checkWrite();
		try {
			destroyValue();
		} catch (MonitorException e) {
			log.warning(this + ": destroy blocked due to " + e.toString());
		}
	}

	/**
	 * same as destroy(), but with permission checks disabled
	 * for this thread while it runs.
	 */
	protected void destroyNoCheck() {
		// The previous flag is saved and restored, so a nested call does not re-enable checks that
		// an outer destroyNoCheck turned off.
		Object oldPerms = checkPermissions.get();
		try {
			checkPermissions.set(Boolean.FALSE);
			destroyValue();
		} catch (MonitorException e) {
			log.warning(this + ": destroy blocked due to " + e);
		} finally {
			checkPermissions.set(oldPerms);
		}
	}

	/**
	 * Gets subworkspace 'name' from this workspace, opening it
	 * if it does not exist.
	 */
	public WorkspaceDef getWorkspace(String name) throws T3Exception {
		checkRead();
		// Mode 3 opens the subspace: it attaches if the subspace exists and creates it otherwise.
		return getWorkspace(name, 3); // open
	}

	/** get subworkspace 'name' in the given mode:
	 * 1 attach, 2 create, 3 open.
	 */
	public WorkspaceDef getWorkspace(String name, int mode) throws T3Exception {
		checkRead();
		WorkspaceDef retval;
		switch (mode) {
		case 1:
			retval = private_attach(name); // existing subspace or exception
			break;
		case 2:
			retval = private_create(name); // exception or a newly-created subspace
			break;
		case 3:
			retval = private_open(name); // attach or create
			break;
		default:
			throw new T3Exception("Invalid mode: " + mode);
		}
		return retval;
	}

	/**
	 * same as the two-arg version, in the client (1) or
	 * server (3) scope.
	 */
	public WorkspaceDef getWorkspace(String name, int mode, int scope) throws T3Exception {
		checkRead();
		// start by assuming that you want to work with 'this' workspace
		WorkspaceDef namespace = this;
		switch (scope) {
		case 1:
			namespace = this;
			break;
		case 3:
			namespace = T3Srvr.getT3Srvr().getServerWorkspace();
			break;
		default:
			throw new T3Exception("only SCOPE_CLIENT and SCOPE_SERVER supported.");
		}
		return namespace.getWorkspace(name, mode);
	}

	// accessor for names, etc.
	public String getID() {
		return ID;
	}
	public String getName() {
		return name;
	}

	/* monitor interface .................... */

	/**
	 * Monitor to be run when key is found in a workspace
	 * @param key the current key element the caller is concerned about.
	 * the caller is assumed to remove any monitors when the key is removed
	 */
	public void addMonitor(String key, Monitor monitor) throws MonitorException {
		checkWrite();
		contentsChanged = true;
		String mungedKey = munge_user_key(key);

		Object retval = super.get(mungedKey);
		// An existing plain value, or null, is wrapped in a new WorkspaceValue so that it can
		// carry monitors.
		if ((retval != null) &&
			(retval instanceof WorkspaceValue)) {
			((WorkspaceValue)retval).addMonitor(monitor);
		} else {
			WorkspaceValue bv = new WorkspaceValue(this, key, retval);
			super.put(mungedKey, bv);
			bv.addMonitor(monitor);
		}
	}
	/**
	 * Removes a monitor previously set in the workspace for
	 * a value stored there
	 */
	public void removeMonitor(String key, Monitor monitor) {
		contentsChanged = true;
		key = munge_user_key(key);

		Object keyValue = super.get(key);
		if ((keyValue != null) &&
			(keyValue instanceof WorkspaceValue)) {
			((WorkspaceValue)keyValue).removeMonitor(monitor);
		}
	}

	/**
	 * Adds a monitor to the chain invoked when this workspace is
	 * destroyed, if its instance is a DestroyMonitor.
	 */

	public synchronized void addMonitor(Monitor m) throws MonitorException {
		checkWrite();
		// The new instance is used only to test the type. The original monitor m is the one added
		// to the chain. Monitors that do not produce a DestroyMonitor are ignored without error.
		weblogic.common.MonitorDef destroyMonitor = m.newInstance(T3Srvr.getT3Srvr().getT3Services());
		if (destroyMonitor instanceof DestroyMonitor) {
			if (destroyMonitors == null)
				destroyMonitors = new DestroyChain();
		(destroyMonitors).addMonitor(m);
		}
	}

	/**
	 * Removes a monitor added to the destroy chain.
	 */
	public void removeMonitor(Monitor m) {
		contentsChanged = true;
		if (destroyMonitors != null)
			destroyMonitors.removeMonitor(m);
	}

	/* ManagedObjectDef interface ---------------------------------------------- */

	public Object getParentRelativeId() throws RemoteException {
		return ID;
	}

	public I18nStringDef getClassDisplayName() throws RemoteException {
		checkDelegate();
		return managedObjectDelegate.getClassDisplayName();
	}

	public InterfaceInfo[] getInterfaceInfo() throws RemoteException {
		checkDelegate();
		return managedObjectDelegate.getInterfaceInfo();
	}

	public I18nStringDef getInstanceDisplayName() throws RemoteException {
		return instanceDisplayName;
	}

	public void startGathering(Object[] ids, Object[] sampleRates, GathererDef gatherer) throws CannotGatherException, RemoteException {
		checkDelegate();
		managedObjectDelegate.startGathering(ids, sampleRates, gatherer);
	}

	public void stopGathering(GathererDef gatherer) throws RemoteException {
		checkDelegate();
		managedObjectDelegate.stopGathering(gatherer);
	}

	/**
	 * Returns the contents, subspaces and ACL managed objects,
	 * refreshing the first two when they have changed.
	 */

	public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
		synchronized (this) {
		// The three sub-objects are built once under the lock. Later calls only refresh them.
		if (subobjs == null) {
				subobjs = new BaseManagedObjectDef[3];
				contentsMO = new WorkspaceContentsMO(this);
				subspacesMO = new WorkspaceSubspacesMO(this);
				subobjs[0] = contentsMO;
				subobjs[1] = subspacesMO;
				subobjs[2] = getAclMO();
			}
		}
		if (contentsChanged) {
			contentsMO.refresh();
		}
		if (subspacesChanged) {
			subspacesMO.refresh();
		}
		// refresh the acl mo each time
		subobjs[2] = getAclMO();

		// The changed flags are cleared only after both refreshes have run.
		clearSubspacesChanged();
		clearContentsChanged();
		return subobjs;
	}

	public BaseManagedObjectDef getManagedSubObject(Object subobjID) throws RemoteException, ObjectNotFoundException {
		checkDelegate();
		return managedObjectDelegate.getManagedSubObject(subobjID);
	}

	protected void updateMPValues() {
		// props is created with double-checked locking. Every call then rebuilds all entries under
		// the props lock.
		if (props == null) {
			synchronized (this) {
				if (props == null) {
					props = new BaseManagedPropertyDef[getManagedPropertyNumber()];
				}
			}
		}
		// update property values.   currently use the naive method
		// of updating everything.
		synchronized (props) {
			for (int i = 0; i < props.length; i++) {
				props[i] = newMPValue(i);
				updateMPValue(i);
			}
		}
	}

	protected BaseManagedPropertyDef newMPValue(int mpnum) {
		return new InfoManagedProperty(knownProps[mpnum], null);
	}

	protected void updateMPValue(int mpnum) {
		synchronized (props) {
		switch (mpnum) {
		case WORKSPACEID_PROPNUM:
			((InfoManagedProperty)props[mpnum]).setValue(ID);
			break;
		case WORKSPACENAME_PROPNUM:
			((InfoManagedProperty)props[mpnum]).setValue(name);
			break;
		case ACLNAME_PROPNUM:
			((InfoManagedProperty)props[mpnum]).setValue(aclName);
			break;
		default:
			log.error("internal error in Workspace..updateMPValue of " +
					  "property number " + mpnum);
		}
		}
	}

	public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
		updateMPValues();
		return props;
	}

	private Object getManagedPropertyValue(Object propID) throws ObjectNotFoundException, RemoteException {
		// props is built here if getManagedProperties has not filled it yet.
		if (props == null) {
			updateMPValues();
		}
		for (int i = 0; i < props.length; i++) {
			if (propID.equals(((InfoManagedProperty)props[i]).getId())) {
				updateMPValue(i);
				return ((InfoManagedProperty)props[i]).getValue();
			}
		}
		throw new ObjectNotFoundException("PropertyNotFound", "Property {0} of ManagedObject {1} not found.", new Object[] {propID.toString(), getInstanceDisplayName()});
	}

	/**
	 * resolves a property by id.
	 */
	public BaseManagedPropertyDef getManagedProperty(Object propID) throws ObjectNotFoundException, RemoteException {
		Object value = getManagedPropertyValue(propID);
		return new ManagedProperty(propID, value);
	}

	public void setManagedPropertyValue(Object propId, Object newValue) throws PropertyChangeException, ObjectNotFoundException, RemoteException {
		checkDelegate();
		managedObjectDelegate.setManagedPropertyValue(propId, newValue);
	}

	public void setManagedPropertyValues(Object[] propIds, Object[] newValues) throws PropertyChangeException, ObjectNotFoundException, RemoteException {
		checkDelegate();
		managedObjectDelegate.setManagedPropertyValues(propIds, newValues);
	}

	public Object getIconRepresentation() throws RemoteException {
		checkDelegate();
		return managedObjectDelegate.getIconRepresentation();
	}


	static BooleanProperty workspaceShowUserKeysOnlyProp =
		new BooleanProperty (
			"weblogic.workspace.showUserKeysOnly",
			"Controls whether user-inserted items are shown in the WebLogic Console",
			false );

	/** managed objects representing the contents and the
	 * subspaces of this workspace.
	 */
	protected WorkspaceContentsMO contentsMO;
	private WorkspaceSubspacesMO subspacesMO;

	/**
	 * registers the workspace configuration properties.
	 */
	 
	public static void declareProperties(Config serviceConfig) throws ConfigurationException {
		serviceConfig.addProperty(workspaceShowUserKeysOnlyProp);
	}

	protected int getManagedPropertyNumber() {
		return TOTAL_PROPNUM;
	}
		
	private final static int WORKSPACEID_PROPNUM = 0;
	private final static String WORKSPACEID_PROPNAME = "WorkspaceID";
	private final static int WORKSPACENAME_PROPNUM = 1;
	private final static String WORKSPACENAME_PROPNAME = "WorkspaceName";
	private final static int ACLNAME_PROPNUM = 2;
	private final static String ACLNAME_PROPNAME = "AclName";

	private final static int TOTAL_PROPNUM = 3;
		
	// managed property values and sub objects
	protected BaseManagedPropertyDef props[];
	protected BaseManagedObjectDef subobjs[];

	// static property information members
	private final static ManagedPropertyInfoDef[] knownProps = new ManagedPropertyInfoDef[TOTAL_PROPNUM];
	static {
		knownProps[WORKSPACEID_PROPNUM] = new ManagedPropertyInfo(WORKSPACEID_PROPNAME, "Workspace Id", "Fully-qualified ID of this Workspace");
		knownProps[WORKSPACENAME_PROPNUM] = new ManagedPropertyInfo(WORKSPACENAME_PROPNAME, "Workspace name", "User-assigned name of this Workspace");
		knownProps[ACLNAME_PROPNUM] = new ManagedPropertyInfo(ACLNAME_PROPNAME, "Access-Control-List name", "The name of the ACL that controls access to this Workspace");
	}
	private static MetaData moMetaData;
	static {
		I18nStringDef description =
			I18nString.create("Workspace", "Workspace");
		moMetaData = new MetaData(description, null, null);
	}

	protected MetaData getManagedObjectMetaData() {
		return moMetaData;
	}

	/**
	 * lazily creates the managed object delegate.
	 */
	private void checkDelegate() {
		if (managedObjectDelegate == null) {
			// The delegate is created on first use. showUserKeysOnly is read from the
			// configuration property at that moment only.
			managedObjectDelegate = new ManagedObjectDelegate(this, getManagedObjectMetaData());
			className = getClass().getName();
			showUserKeysOnly = workspaceShowUserKeysOnlyProp.getValue();
		}
	}

	// the readable name of this Workspace
	protected I18nStringDef instanceDisplayName;

	static AclMO defaultAclMO;

	// monitors run when this workspace is destroyed
	protected DestroyChain destroyMonitors;

	public Object destroyValue() throws MonitorException {
		if (destroyMonitors != null) {
			// When destroy monitors exist, the chain is handed this workspace. Without them,
			// private_destroy runs directly.
			return destroyMonitors.monitored_operation(this);
		} else {
			return private_destroy();
		}
	}


//	********************************* WorkspaceImpl Methods *************

	public final String munge_user_key(String key) {
		return USERDATA_PREFIX + key;
	}

	public final String unmunge_user_key(String key) {
		// This strips exactly one leading character, so "+count" becomes "count".
		return key.substring(1, key.length());
	}

	public final boolean is_munged_user_key(String key) {
		// An empty key has no first character, so charAt(0) throws
		// StringIndexOutOfBoundsException.
		if (key.charAt(0) != USERDATA_PREFIX)
			return false;
		else
			return true;
	}

	public String getBaseName() {
		return name;
	}

	/**
	 * removes this workspace from the registry and from its parent,
	 * then removes its contents and destroys its subspaces.
	 */
	public Object private_destroy() {
		// A workspace can be unregistered only once. Destroying it a second time reaches the
		// AssertionError.
		if (spaces.remove(getID()) == null) {
			throw new weblogic.utils.AssertionError("Workspace: " + getID());
		}
		
		// The workspace is detached from its parent before its contents are touched, so it can no
		// longer be found by ID or by name.
		parent.private_removeSubspace(name);

		if ((this.size() == 0) && (subWorkspaces.size() == 0))
			return Boolean.TRUE; // -> *

		Workspace listeners;
		synchronized (this) {
			// The snapshot is taken while holding the lock. The per-key work then runs without
			// holding it, and the table is cleared afterwards.
			listeners = (Workspace)this.clone();
		}
		
		for (Enumeration e = listeners.allKeys(); e.hasMoreElements();) {
			try {
				private_remove(e.nextElement());
			} catch (Throwable t) {
				// ignored, so the remaining values are still removed
			}
		}
		this.clear();
		// Each subspace is destroyed through destroy(), which checks write permission for that
		// subspace.
		for (Enumeration e = subWorkspaces.elements(); e.hasMoreElements();) {
			((Workspace)e.nextElement()).destroy();
		}

		return Boolean.TRUE;
	}

	public Workspace getParent() {
		return parent;
	}

	/**
	 * Gets value 'key', applying a stored hook or the monitors of
	 * the stored value.  If the key is not found here, the parent
	 * workspace is searched.
	 */

	public Object get(String key) throws MonitorException {
		Object retval = super.get(key);
		if (retval != null) {
			if (retval instanceof WorkspaceHookDef) {
				return ((WorkspaceHookDef)retval).post_fetch(this, key, retval);
			} else if (retval instanceof WorkspaceValue) {
				return ((WorkspaceValue)retval).getValue();
			} else {
				return retval;
			}
		} else {
			// if we don't have it, then maybe it is in a parent.
			if (parent != null) {
				// The search climbs to the primordial workspace, whose parent is null, and stops
				// there.
				return parent.get(key);
			} else {
				return null;
			}
		}
	}

	/**
	 * Gets value 'key' through WorkspaceValue.private_get, searching
	 * the parent workspace if it is not found here.
	 */
	public Object private_get(String key) {
		Object retval = super.get(key);
		if (retval != null) {
			if (retval instanceof WorkspaceValue) {
				return ((WorkspaceValue)retval).private_get();
			} else {
				return retval;
			}
		} else {
			// if we don't have it, then maybe it is in a parent.
			if (parent != null) {
				return parent.private_get(key);
			} else {
				return null;
			}
		}
	}

	/**
	 * convenience routine to get a WorkspaceValue
	 */
	WorkspaceValue private_getWorkspaceValue(String key, boolean mungeKey) {
		return (WorkspaceValue)super.get(
			(mungeKey) ? munge_user_key(key) : key );
	}
			
	/**
	 * Gets value 'key' from THIS workspace, and DOES NOT check for it
	 * in parents.
	 */
	public Object getLocal(String key) throws MonitorException {
		Object retval = super.get(key);
		if (retval != null) {
			if (retval instanceof WorkspaceHookDef) {
				return ((WorkspaceHookDef)retval).post_fetch(this, key, retval);
			} else {
				// Any non-hook value is assumed to be a WorkspaceValue.
				return ((WorkspaceValue)retval).getValue();
			}
		} else {
			return retval;
		}
	}

	/**
	 * Puts value 'key' in THIS workspace, replacing an existing value.
	 * If a hook is stored at 'key', the item is only stored when its
	 * pre_store returns TRUE; otherwise the hook is returned.
	 */

	public Object put(String key, Object item) throws MonitorException {
		contentsChanged = true;
		Object retval = super.get(key);
		if (retval == null) {
			// New values are always wrapped in a WorkspaceValue.
			return super.put(key, new WorkspaceValue(this, key, item));
		} else if (retval instanceof WorkspaceHookDef) {
			WorkspaceHookDef objHookDef = (WorkspaceHookDef)retval;
			// When pre_store returns the Boolean.TRUE constant, the item replaces the hook and is
			// stored unwrapped. Otherwise the hook itself is returned and nothing is stored.
			if (objHookDef.pre_store(this, key, item) == Boolean.TRUE) {
				return super.put(key, item);
			} else {
				return objHookDef;
			}
		} else {
			WorkspaceValue bv = (WorkspaceValue)retval;
			return bv.setValue(item);
		}
	}


	/**
	 * stores item under key through WorkspaceValue.private_put.
	 */

	public Object private_put(String key, Object item) {
		contentsChanged = true;
		Object retval = super.get(key);
		if (retval == null) {
			return super.put(key, new WorkspaceValue(this, key, item));
		} else {
			return ((WorkspaceValue)retval).private_put(item);
		}
	}

	/**
	 * remove an item from the workspace, destroying its value.
	 * Returns null if a monitor blocks the destroy.
	 */
	public Object private_remove(Object key) {
		contentsChanged = true;
		Object retval = super.get(key);
		if (retval instanceof WorkspaceValue) {
			try {
				// The entry is removed before its value is destroyed, and only if no monitors
				// remain. A MonitorException makes this return null. Values that are not
				// WorkspaceValues are returned without being removed.
				if (((WorkspaceValue)retval).monitorCount() == 0)
					super.remove(key);
				retval = ((WorkspaceValue)retval).destroyValue();
			} catch (MonitorException e) {
				return null;
			}
		}
		return retval;
	}

	/**
	 * stores item under a generated unique key and returns that key.
	 */
	public String private_putUnique(Object item){
		// Generated keys look like "java.lang.String-7". They are not munged, so they never
		// collide with '+' user keys. A null item throws, because getClass is called on it.
		String uniqueKey = getUniqueName(item);
		try {
			put(uniqueKey, item);
		} catch (MonitorException e) {
		}
		return uniqueKey;
	}

	/**
	 * Gets every key from the workspace, including keys used
	 * internally.
	 */

	public Enumeration allKeys() {
		return super.keys();
	}

	/**
	 * Gets subworkspace 'name' from this workspace, throws T3Exception if not found.
	 */
	public WorkspaceDef private_attach(String name) throws T3Exception {
		// A null name resolves to this workspace's own ID. Attaching with null therefore returns
		// this workspace.
		String spaceName = getID() + ((name == null) ? "" : "|" + name);
		WorkspaceDef retval = (WorkspaceDef)spaces.get(spaceName);
		if (retval == null)
			throw new T3Exception("Cannot attach to workspace named " + spaceName);
		return retval;
	}

	/** creates subspace 'name', throws T3Exception if subspace exists
	 */

	public WorkspaceDef private_create(String name) throws T3Exception {
		String spaceName = getID() + ((name == null) ? "" : "|" + name);
		// A null name names this workspace itself, which is always registered, so create with null
		// always throws.
		if (spaces.containsKey(spaceName))
			throw new T3Exception("Workspace named " + spaceName + " already exists");
		WorkspaceDef retval = private_createSubspace(name);
		return retval;
	}

// open a workspace: attach, creating if not found
	public WorkspaceDef private_open(String name) throws T3Exception {
		String spaceName = getID() + ((name == null) ? "" : "|" + name);
		WorkspaceDef retval = (WorkspaceDef)spaces.get(spaceName);
		// Opening with a null name returns this workspace, because its own ID is found in
		// 'spaces'.
		if (retval == null)
			retval = private_createSubspace(name);
		return retval;
	}

	/**
	 * get the name of this workspace
	 */
	public String toString() {
		return getID();
	}

	private Workspace(){ // for primordial workspace only
		// The primordial workspace has ID "#", an empty name and no parent. Every other ID begins
		// with "#|", which isWSID relies on.
		spaces.put("#", this); // root
		ID = "#";
	}

	/**
	 * workspaces are equal only when identical.
	 */
	public boolean equals(Object w) {
		// Identity comparison replaces Hashtable's content comparison, so two workspaces with
		// equal contents are still distinct.
		if (this != w) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * helper method to create a subspace named 'name'
	 * below *this* workspace.
	 * This takes a local name, not an ID-relative one.
	 */
	protected WorkspaceDef private_createSubspace(String name) { // use only name- not ID-relative names
		WorkspaceDef retval = new Workspace(name, this);
		// The constructor has already put this entry. Repeating it stores the same object under
		// the same name.
		subWorkspaces.put(name, retval);
		subspacesChanged = true;
		return retval;
	}

	protected void private_removeSubspace(String name) {
		subspacesChanged = true;
		subWorkspaces.remove(name);
	}

	// the acl becomes referenced via the AclMO
	protected AclMO getAclMO() {
		BasicRealm theRealm = Security.getRealm();
		// When the realm has no acl for this workspace, a single AclMO built from defaultAcl is
		// created on first need and shared by all workspaces.
		Acl acl = theRealm.getAcl(aclName, ACL_SEPARATOR);
		if (acl == null) {
			if (defaultAclMO == null)
				defaultAclMO = new AclMO(defaultAcl);
			return defaultAclMO;
		} else {
			return SecurityMO.getAclMO(theRealm.getName(), acl.getName());
		}
	}

	/**
	 * checks the current user's permission on this workspace's acl,
	 * unless permission checks are disabled for this thread.
	 */
	protected final void checkPermission(Permission modeRequested) throws SecurityException {
		// A null permission means the realm has not been set up yet, and the check is skipped.
		if ((modeRequested == null) || (aclName == null)) return;
		// Checks are skipped only while destroyNoCheck has set this thread's flag to FALSE.
		if (checkPermissions.get().equals(Boolean.FALSE)) return;
		Security.checkPermission("Workspace", Security.getCurrentUser(), aclName, modeRequested, ACL_SEPARATOR, defaultAcl);
	}

	protected void checkRead() throws SecurityException {
		checkPermission(readPermission);
	}

	protected void checkWrite() throws SecurityException {
		checkPermission(writePermission);
	}

	protected String getAclName() {
		return aclName;
	}

	protected void setAclName(String s) {
		aclName = s;
	}
	
	// prefix of keys stored by users
	private final static char USERDATA_PREFIX = '+';

	/**
	 * The counter is static and shared by all workspaces. It is advanced only inside the
	 * synchronized getUniqueName, starting at 1.
	 */
	private static long counter = 1;
	// Generate unique name "className-counter"
	private static synchronized String getUniqueName(Object item) {
		return item.getClass().getName() + "-" + (counter++);
	}

	// per-thread flag; FALSE disables permission checks (see destroyNoCheck)
	private static weblogic.common.internal.ThreadLocal checkPermissions = new weblogic.common.internal.ThreadLocal() {
			protected Object initialValue() {
				return Boolean.TRUE;
			}
		};

	public static boolean isWSID(String name) {
		if (name == null) return false;
		return name.startsWith("#");
	}
}
