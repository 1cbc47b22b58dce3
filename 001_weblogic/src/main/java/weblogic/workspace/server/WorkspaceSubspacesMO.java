/*
 * Lists the sub-workspaces of a workspace as sub-objects and gives how many there are in one count
 * property. updateSubObjects replaces the sub-object array with a fresh copy of the workspace's
 * sub-workspace table. updateMPValues then sets the count to that array's length. refresh runs the
 * two in that order, so the count matches the new list. getManagedProperties on its own reports
 * the length of the last list taken, or 0 if none has been taken yet.
 */
package weblogic.workspace.server;

import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * The ManagedObject that lists the sub-workspaces of a Workspace as its
 * sub-objects and gives their count as a property.
 */
public class WorkspaceSubspacesMO extends ManagedObject {

    private static final String DEFAULT_NAME = "subspaces";

    private static final int COUNT_PROPNUM = 0;
    private static final String COUNT_PROPNAME = "count";

    private static final int TOTAL_PROPNUM = 1;

    private int count;

    private I18nStringDef i18nName = I18nString.create(DEFAULT_NAME);

    private Hashtable subspaces;
    private Workspace ws;

    private BaseManagedPropertyDef[] props;
    private BaseManagedObjectDef[] subobjs;

    private ManagedProperty countProp;

    public WorkspaceSubspacesMO(Workspace ws) {
	this.ws = ws;
    }

    public WorkspaceSubspacesMO(Workspace ws, I18nStringDef name) {
	this.i18nName = name;
	this.ws = ws;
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

private synchronized void
updateMPValues() {
	// The count property is created once, starting at 0; later calls only update its value.
	if (props == null) {
	    props = new BaseManagedPropertyDef[TOTAL_PROPNUM];

	    countProp =
		new ManagedProperty(COUNT_PROPNAME,
				    null,
				    2,
				    COUNT_PROPNUM,
				    null,
				    null,
				    "Number of subspaces in the workspace");
	    countProp.setValue(new Integer(0));

	    props[COUNT_PROPNUM] = countProp;
	}

	// TOTAL_PROPNUM is 1, so only property 0 is updated and the default branch is not reached from
	// here.
	for (int i = 0; i < TOTAL_PROPNUM; i++)
	    updateMPValue(i);
}

private synchronized void
updateMPValue(int propNum) {
    switch (propNum) {
    case COUNT_PROPNUM:

	int cnt;
	if (subobjs != null)
	    cnt = subobjs.length;
	else
	    cnt = 0;

	// A new Integer is stored only when the length has changed; for example, going from 0 to 3
	// sub-workspaces sets the count to 3.
	if (cnt != ((Integer)countProp.getValue()).intValue()) {
	    countProp.setValue(new Integer(cnt));
	}
	break;

    default:
	T3Srvr.getT3Srvr().getLog().error("internal error in "
	    + "WorkspaceSubspacesMO.updateMPValue "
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

private synchronized void
updateSubObjects() {
    // The table is fetched again on each call, so sub-workspaces that were added or removed show
    // up in the new array.
    subspaces = ws.getSubWorkspaces();
    Enumeration myEnum = subspaces.elements();

    // The array is sized from the table and filled in the order its elements are enumerated; each
    // element is cast to BaseManagedObjectDef.
    subobjs = new BaseManagedObjectDef[subspaces.size()];

    int i = 0;

    while (myEnum.hasMoreElements()) {
	subobjs[i++] = (BaseManagedObjectDef)myEnum.nextElement();
    }
}

public BaseManagedObjectDef[]
getManagedSubObjects() throws RemoteException {
    updateSubObjects();
    return subobjs;
}

public Object getIconRepresentation() {
    return "/weblogic/admin/images/folder.gif";
}

public void 
refresh() {
    updateSubObjects();
    updateMPValues();
}

}
