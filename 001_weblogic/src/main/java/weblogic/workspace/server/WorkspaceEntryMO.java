/*
 * Holds one workspace key and its value and shows them as two managed properties, "key" and
 * "value". The property objects are built on the first getManagedProperties call and reused after
 * that. Each call then copies the current key and value into them, so setKey and setValue show up
 * on the next call. The display name comes from the key and is cached until setKey clears it.
 */
package weblogic.workspace.server;

import java.io.Serializable;

import weblogic.common.WLSerializable;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyValueDef;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * The ManagedObject that implements an entry in the Workspace.  It provides
 * the (key,value) pair as properties for displaying in the listable jsp
 * tags.  Values that are neither property values nor serializable are
 * shown by their string form.
 */
public class WorkspaceEntryMO extends ManagedObject {

    // the info we want to display
    private String key;
    private Object value;

    private I18nStringDef i18nName;

    private static final int KEY_PROPNUM = 0;
    private static final String KEY_PROPNAME = "key";

    private static final int VALUE_PROPNUM = 1;
    private static final String VALUE_PROPNAME = "value";

    private static final  int TOTAL_PROPNUM = 2;

    private BaseManagedPropertyDef[] props;

    private ManagedProperty keyProp;
    private ManagedProperty valueProp;


    public WorkspaceEntryMO() {
	this(null, null);
    }

    public WorkspaceEntryMO(String key, Object value) {
	this.key = key;
	this.value = value;
    }

    public String getKey() { return key; }

    public void setKey(String key) {
	this.key = key;
	i18nName = null;  // force it to be recomputed.
    }

    public Object getValue() { return value; }

    public void setValue(Object value) { this.value = value; }

    public synchronized I18nStringDef getInstanceDisplayName()
	throws RemoteException
    {
	// The name is built lazily and kept, so repeated calls return the same object until setKey
	// resets it to null.
	if (i18nName == null) {
            i18nName = I18nString.create(key);
	}

	return i18nName;
    }

    public I18nStringDef getClassDisplayName()
	throws RemoteException
    {
	return null;
    }

private synchronized void
updateMPValue(int propNum) {
    Object val;

    switch (propNum) {
    case KEY_PROPNUM:
	keyProp.setValue(key);
	break;

    case VALUE_PROPNUM:
	// Values that are neither ManagedPropertyValueDef nor serializable are turned into their
	// string form, so a plain object becomes its toString text; a null value stays null instead of
	// calling toString.
	if (value instanceof ManagedPropertyValueDef)
	    val = ((ManagedPropertyValueDef)value).toManagedPropertyValue();
	else
	if ((value instanceof WLSerializable) ||
		(value instanceof Serializable))
	    val = value;
	else
	    val = (value == null) ? null : value.toString();

	valueProp.setValue(val);
	break;

    default:
	// Only 0 and 1 reach here from updateMPValues, because it loops over props.length, which is 2.
	T3Srvr.getT3Srvr().getLog().error("internal error in "
	    + "WorkspaceEntryMO.updateMPropertyValue "
	    + "of property number " + propNum);
	break;
    }
}

private synchronized void
updateMPValues() {
    // This runs once; on later calls the same property objects are kept and only their values
    // change in the loop below.
    if (props == null) {
	props = new BaseManagedPropertyDef[TOTAL_PROPNUM];

	keyProp =
		new ManagedProperty(KEY_PROPNAME,
				    null,
				    0,
				    KEY_PROPNUM,
				    null,
				    null,
				    "Identifying key for managed object "
					+ "in a Workspace");
	props[KEY_PROPNUM] = keyProp;

	valueProp =
		new ManagedProperty(VALUE_PROPNAME,
				    null,
				    2,
				    KEY_PROPNUM,
				    null,
				    null,
				    "Value of a managed object in a "
					+ "Workspace");
	props[VALUE_PROPNUM] = valueProp;
    }

    // put it in sync
    for (int i = 0; i < props.length; i++)
	updateMPValue(i);
}

/**
 * Each call re-syncs both properties before returning the shared array, so callers always see the
 * latest key and value.
 */
public BaseManagedPropertyDef[]
getManagedProperties() throws RemoteException
{ updateMPValues(); return props; }

public Object getIconRepresentation() {
    return "/weblogic/admin/images/tools.gif";
}

}
