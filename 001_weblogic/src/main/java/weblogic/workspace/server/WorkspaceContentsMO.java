package weblogic.workspace.server;

import java.util.Enumeration;

import weblogic.common.MonitorException;
import weblogic.common.T3Exception;
import weblogic.common.internal.QuickSort;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * The ManagedObject that implements the contents of a Workspace.  It gives
 * a count of the number of entries in the Workspace and picks out any
 * sub-objects that are ManagedObjects to be jsp "listables" in the subObjects
 * interface.
 *
 * NOTE -- this MO really doesn't scale well since it computes everything on
 * the fly in the subobjects and properties.  It would never be appropriate to
 * use it for a store where we might have to deal with large numbers of
 * entries.  Caveat emptor!
 */
public class WorkspaceContentsMO extends ManagedObject {

    private static final I18nStringDef DEFAULT_NAME =
	I18nString.create("WorkspaceContents",
			  "Workspace contents");

    /**
     * Filter types for the three-argument constructor. NORMAL_CONTENTS lists every entry except
     * JDBC connections. JDBC_CONNECTIONS lists only ConnectionEnv values.
     */
    public static final int NORMAL_CONTENTS = 0;
    public static final int JDBC_CONNECTIONS = 1;

    private int count;

    private static final int COUNT_PROPNUM = 0;
    private static final String COUNT_PROPNAME = "Count";

    private static final int TOTAL_PROPNUM = 1;

    private Workspace ws;

    private I18nStringDef i18nName;

    private int filterType;

    private BaseManagedPropertyDef[] props;
    private BaseManagedObjectDef[] subobjs;

    private ManagedProperty countProp;

    public WorkspaceContentsMO(Workspace ws) {
	this(ws, NORMAL_CONTENTS, DEFAULT_NAME);
    }

    public WorkspaceContentsMO(Workspace ws, I18nStringDef name) {
	this(ws, NORMAL_CONTENTS, name);
    }

    public WorkspaceContentsMO(Workspace ws, int filterType,
			       I18nStringDef name) {
	this.ws = ws;
	this.i18nName = name;
	this.filterType = filterType;
    }

    public I18nStringDef getInstanceDisplayName()
	throws RemoteException
    {
	return i18nName;
    }

    public I18nStringDef getClassDisplayName()
	throws RemoteException
    {
	return null;
    }

/**
 * Determine whether this object in the Workspace is to be included in the
 * contents of the MO.  Event registrations are always skipped; otherwise
 * the filter type decides between JDBC connections and all other entries.
 */
private boolean
skipObject(String key, Object value, boolean userKeysOnly) {
    // Event registrations are never listed, whatever the filter type.
    if (key.equals("EventRegistrations"))
	return true;

    switch (filterType) {
    case JDBC_CONNECTIONS:
	if (!(value instanceof ConnectionEnv))
	    return true;
	else
	    return false;

    case NORMAL_CONTENTS:
    default:
	// Connections show only in the JDBC view, so no entry appears in both views.
	if (value instanceof ConnectionEnv)
	    return true;

	if (userKeysOnly) {
	    // With userKeysOnly set, only keys that is_munged_user_key accepts are kept.
	    if (!ws.is_munged_user_key(key))
		/* skip internal objects */
		return true;
	}

	break;
    }

    return false;
}

private synchronized void
updateSubObjects() {
    // The flag is read once, so the whole pass uses one setting.
    boolean userKeysOnly = ws.showUserKeysOnly;

    Enumeration allKeys = ws.allKeys();
    // names is sized from size(). The loop stops once sz names are taken, so it cannot overrun if
    // the enumeration yields more keys.
    int sz = ws.size();

    // An empty workspace drops the old list. getManagedSubObjects then returns null and the count
    // property reads 0.
    if (sz == 0) {
	if (subobjs != null && subobjs.length != 0)
	    subobjs = null;
	return;
    }

    /* collect the keys that have names for the subobject list */
    int numobjs = 0;
    String[] names = new String[sz];

    String key;
    Object value = null;

    while (allKeys.hasMoreElements()) {
	key = (String) allKeys.nextElement();

	try {
	    value = ws.get(key);
	} catch (T3Exception te) {
	    // A failed lookup keeps the exception as the value, so the entry is not treated as null.
	    value = te;
	}

	if (value == null)
	    continue;

	if (skipObject(key, value, userKeysOnly))
	    continue;

	names[numobjs++] = key;

	if (numobjs == sz)
	    break;
    }

    // This returns only when nothing passes the filter and there was no earlier list. If there was
    // one, the code falls through and replaces it with an empty array, so the count drops to 0.
    if (numobjs == 0 && (subobjs == null || subobjs.length == 0))
	return;

    // Only the filled slots are sorted; the slots past numobjs stay null.
    QuickSort.sort(names, 0, numobjs - 1);

    int mnum = numobjs;
    subobjs = new BaseManagedObjectDef[mnum];

    WorkspaceValue val;
    for (int i = 0; i < mnum; i++) {
	val = ws.private_getWorkspaceValue(names[i], false);
	try {
	    // An entry is shown as its own managed object when its value is one, otherwise as its
	    // WorkspaceValue wrapper.
	    Object ival = val.getValue();
	    if (ival instanceof BaseManagedObjectDef)
		subobjs[i] = (BaseManagedObjectDef) ival;
	    else
		subobjs[i] = val;
	} catch (MonitorException me) {
	    // If reading the value fails, the wrapper is shown instead.
	    subobjs[i] = val;
	}
    }

}

private synchronized void
updateMPValues() {
    // The property array and the count property are built once; later calls only refresh the
    // value.
    if (props == null) {
	props = new BaseManagedPropertyDef[TOTAL_PROPNUM];

	countProp =
		new ManagedProperty(COUNT_PROPNAME,
				    null,
				    2,
				    COUNT_PROPNUM,
				    null,
				    null,
				    "Number of objects in the workspace");
	countProp.setValue(new Integer(0));
	props[COUNT_PROPNUM] = countProp;
    }

    for (int i = 0; i < TOTAL_PROPNUM; i++)
	updateMPValue(i);
}

private synchronized void
updateMPValue(int propNum) {
    switch (propNum) {
    case COUNT_PROPNUM:
	int cnt;
	// The count is the number of listed sub-objects, not the workspace size. It reflects the
	// filter and is only as current as the last updateSubObjects call.
	if (subobjs != null)
	    cnt = subobjs.length;
	else
	    cnt = 0;
	// The value is replaced only when the count has changed.
	if (cnt != ((Integer)countProp.getValue()).intValue()) {
	    countProp.setValue(new Integer(cnt));
	}
	break;

    default:
	T3Srvr.getT3Srvr().getLog().error("internal error in "
	    + "WorkspaceContentsMO.updateMPValue "
	    + "of property number " + propNum);
	break;
    }
}

public int
getSubObjectNotifyType() throws RemoteException
{
    return 2;

}    


public BaseManagedPropertyDef[]
getManagedProperties() throws RemoteException
{ updateMPValues(); return props; }

public BaseManagedObjectDef[]
getManagedSubObjects() throws RemoteException
{
    updateSubObjects(); return subobjs;
}

public Object getIconRepresentation() {
    return "/weblogic/admin/images/folder.gif";
}

public void 
refresh() {
    // Sub-objects are updated first, since the count property is taken from them.
    updateSubObjects();
    updateMPValues();
}

private static InterfaceInfo[] notifyTypes =
{new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef",
		   NotifyChangeType.NotifyAtInterval)};

private static MetaData moMetaData =
    new MetaData(null, "/weblogic/admin/images/folder.gif", notifyTypes);

protected MetaData
getManagedObjectMetaData() {
    return moMetaData;
}

}
