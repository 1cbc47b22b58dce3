/*
 * Presents a list of log properties as a managed object. The display name is given at
 * construction, and the property list is supplied later through setLogFileProps.
 * getManagedProperties turns each entry into a ManagedProperty holding its name, string value and
 * description. The display name's key also serves as the parent-relative id, and the metadata
 * declares one message interface with notify-on-change.
 */
package weblogic.common.managedobject.internal;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.MessageDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.t3.services.Property;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
* Sample logfile as Managed Object
*/
public class LogManagedObject extends ManagedObject implements MessageDef {
    private static final boolean debug = false;

    /**
     * The single interface declared, passed into the metadata below.
     */
    private static InterfaceInfo[] notifyTypes = {
      new InterfaceInfo("weblogic.common.managedobject.MessageDef",
			NotifyChangeType.NotifyOnChange)
    };


    private static MetaData moMetaData =
        new MetaData(
            I18nString.create("LogFile", "Log messages"),
	    "/weblogic/admin/images/log.gif",
	    notifyTypes
	);
    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    /* Our logfile properties
    */
    private Property[] myLogProps;

    /**
     * Serves as both the display name and, through its key, the parent-relative id.
     */
    private I18nStringDef myInstanceName;

    public LogManagedObject(I18nStringDef name) {
        myInstanceName = name;
    }

    /**
     * Stores the given array reference itself, so later changes to its elements appear in the next
     * getManagedProperties call.
     */
    public void setLogFileProps(Property[] logProps) {
        myLogProps = logProps;
    }


    // Exposes the log file properties as managed properties
    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
        // Returns null until setLogFileProps receives a non-null array; an empty array gives an
        // empty result.
        ManagedPropertyDef[] rv = null;
        if (myLogProps != null) {
            rv = new ManagedPropertyDef[myLogProps.length];
            for (int i=0; i<myLogProps.length; i++) {
                // One managed property per log property, in the same order.
                rv[i] = new ManagedProperty(
                    myLogProps[i].getName(),
                    myLogProps[i].getStringValue(),
                    0, 0, null, null,
                    myLogProps[i].getDescription());
            }
        }
        return rv;
    }

    public Object getParentRelativeId() 
				throws RemoteException {
        // Requires a non-null name from the constructor, or this throws NullPointerException.
        return myInstanceName.getKey();
    }


    /*
     * Returns display name of this instance.
     */
    public I18nStringDef getInstanceDisplayName() 
				throws RemoteException {
        return myInstanceName;
    }

}
