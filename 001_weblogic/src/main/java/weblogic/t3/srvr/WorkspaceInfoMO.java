/*
 * Reports the server's client workspaces for the management view: its children come straight from
 * ClientContext.currentClients and its one property is the client count. The property object and
 * the array holding it are built once per instance and refreshed in place before each read, so
 * every caller gets the same objects.
 */
package weblogic.t3.srvr;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;

public final class WorkspaceInfoMO extends ManagedObject
{

    private static final String WORKSPACE_MD_LB  = "Workspaces";
    private static final String WORKSPACE_MD_IMAGE = "/weblogic/admin/images/tools.gif";
    private static final String CURRENT_CLIENT_WORKSPACES_PROPNAME = "CurrentClientWorkspaces";
  

    private static final ManagedPropertyInfoDef[] knownProps = {
        new ManagedPropertyInfo(
           CURRENT_CLIENT_WORKSPACES_PROPNAME,
           "Current client workspace count",
           "Number of client workspaces in the WebLogic Server",
           NotifyChangeType.NotifyAtInterval,
           ModifyType.ModifyNone,
           null,
           null
        )
    };

    /**
     * Declares that BaseManagedObjectDef changes are reported at intervals, and is passed into the
     * metadata below.
     */
    private static InterfaceInfo notifyTypes[] = { 
	new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef",
			   NotifyChangeType.NotifyAtInterval)
    };    

    private static MetaData moMetaData = new MetaData(
       I18nString.create("ClientWorkspaces", WORKSPACE_MD_LB), WORKSPACE_MD_IMAGE, notifyTypes);

    protected MetaData getManagedObjectMetaData() {
	return moMetaData;
    }

    private BaseManagedPropertyDef props[] = new BaseManagedPropertyDef[1];
    
    public WorkspaceInfoMO() {
	// prop1 is already set here even though it is declared below, because Java runs all field
	// initializers before the constructor body.
	props[0] = prop1;
    }
    
    private InfoManagedProperty prop1 = 
	new InfoManagedProperty(knownProps[0],
				new Integer(ClientContext.clientCount()));

    private void updatePropertyValues() {
	// Boxes the current count into the shared prop1, so the value only moves when a properties
	// call comes in.
	prop1.setValue(new Integer(ClientContext.clientCount()));
    }


    public BaseManagedObjectDef[] getManagedSubObjects() 
    throws RemoteException
    {
        return ClientContext.currentClients();
    }


    public BaseManagedPropertyDef[] getManagedProperties()
    throws RemoteException 
    {
	updatePropertyValues();
	return props;
	
    }

    public BaseManagedPropertyDef getManagedProperty(Object name)
    throws ObjectNotFoundException, RemoteException 
    {
	BaseManagedPropertyDef moprop = null;

	// Calling equals on name means a null name throws NullPointerException; other names go to the
	// inherited lookup, which may throw ObjectNotFoundException.
	if (name.equals(CURRENT_CLIENT_WORKSPACES_PROPNAME)) {
	    updatePropertyValues();
	    moprop = prop1;
	} else {
	    moprop = super.getManagedProperty(name);
	}
	return moprop;
    } 
	
}
