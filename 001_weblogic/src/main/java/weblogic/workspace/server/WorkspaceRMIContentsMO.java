/*
 * Lists every workspace key whose value is not null as properties, and has no sub-objects. Each
 * getManagedProperties or refresh call throws away the old array and rebuilds it: first a count,
 * then one property per key in sorted order, each named "RMI object". A key whose lookup throws
 * T3Exception still counts, because the exception object is kept as its value.
 */
package weblogic.workspace.server;

import java.util.Enumeration;

import weblogic.common.T3Exception;
import weblogic.common.internal.QuickSort;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * The ManagedObject for the RMI objects of a Workspace.  It has no
 * sub-objects.
 */
public class WorkspaceRMIContentsMO extends ManagedObject {

    private static final I18nStringDef DEFAULT_NAME =
	I18nString.create("RMIObjects",
		"RMI objects");

    private int count;

    private static final int COUNT_PROPNUM = 0;
    private static final String COUNT_PROPNAME = "count";

    private static final String VALUE_PROPNAME = "RMI object";

    private static final int TOTAL_PROPNUM = 1;

    private Workspace ws;

    private I18nStringDef i18nName;

    private BaseManagedPropertyDef[] props;

    public WorkspaceRMIContentsMO(Workspace ws) {
        this.ws = ws;
	i18nName = DEFAULT_NAME;
    }

    public I18nStringDef getInstanceDisplayName()
	throws RemoteException
    {
        return i18nName;
    }

private synchronized void
updateMPValues() {
    // This walks every key without filtering; only null values are left out. With none left there
    // are no properties.
    props = null;
    Enumeration allKeys = ws.allKeys();
    // The name array is sized from size(), and the loop stops once it is full, so extra keys from
    // the enumeration cannot overflow it.
    int sz = ws.size();

    if (sz == 0)
	return;

    /* collect and sort the keys of the non-null entries */
    int numobjs = 0;
    String[] names = new String[sz];

    String key;
    Object obj = null;

    while (allKeys.hasMoreElements()) {
	key = (String) allKeys.nextElement();

	try {
	    obj = ws.get(key);
	} catch (T3Exception te) {
	    // The exception object replaces the value, so the key still passes the null check and is
	    // listed.
	    obj = te;
	}

	if (obj == null)
	    continue;

	names[numobjs++] = key;

	if (numobjs == sz)
	    break;
    }

    // If every value was null, props stays null, so getManagedProperties returns null rather than
    // an array holding only a zero count.
    if (numobjs == 0)
	return;

    // Both bounds are inclusive, so numobjs - 1 is the last filled slot; numobjs is at least 1
    // here. For example, with keys "b", "a" and a null-valued "c", the result is [count 2, "a",
    // "b"].
    QuickSort.sort(names, 0, numobjs - 1);

    // The count comes first, then one property for each name, in sorted order.
    props = new BaseManagedPropertyDef[TOTAL_PROPNUM + numobjs];
    props[COUNT_PROPNUM] = new ManagedProperty(COUNT_PROPNAME, new Integer(numobjs), 2, 0, null, null,
					       "Number of RMI objects in the workspace");
    for (int i = 0; i < numobjs; i++)
	props[TOTAL_PROPNUM + i] = new ManagedProperty(VALUE_PROPNAME, names[i], 2, 0, null, null, null);
}

public BaseManagedPropertyDef[]
getManagedProperties() throws RemoteException
{
    updateMPValues();
    return props;
}

public BaseManagedObjectDef[]
getManagedSubObjects() throws RemoteException
{ return null; }

public void 
refresh() {
    updateMPValues();
}

private static InterfaceInfo[] notifyTypes =
{new InterfaceInfo("weblogic.common.managedobject.BaseManagedPropertyDef",
		   NotifyChangeType.NotifyAtInterval)};

private static MetaData moMetaData =
    new MetaData(I18nString.create("WorkspaceRMIContents", null),
		 "/weblogic/admin/images/folder.gif",
		 notifyTypes);

protected MetaData getManagedObjectMetaData() {
    return moMetaData;
}

}
