package weblogic.t3.services;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.MetaData;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;

/**
 * Root "Config" console node. Its children are one object per configuration level plus the
 * subsystem folder.
 */
class ConfigMO extends ManagedObject {

    private static final String CONFIG_LB = "Configuration";
    private static final String CONFIG_FOLDER_IMAGE =
	"/weblogic/admin/images/configFolder.gif";
    private static MetaData moMetaData =
	new MetaData(I18nString.create("ConfigurationProperties", CONFIG_LB),
		     CONFIG_FOLDER_IMAGE,
		     null); // no property defs for this class

    /**
     * This method must return the definition of this class's management
     * model attributes.
     *
     * @return the meta data.
     */
    protected MetaData getManagedObjectMetaData() {
	return moMetaData;
    }

    /*-- ManagedObjectDef vars --*/

    private Config myConfig;
    private BaseManagedObjectDef managedObjects[];

    /*-- Constructors --*/

    ConfigMO(Config cfg) {
	myConfig = cfg;
    }

    /*-- BEDManagedObjectDef methods --*/


    public Object getParentRelativeId() throws RemoteException {
	return "Config";
    }

    /**
     * Returns one object per configuration level followed by the
     * subsystem folder, creating them on first use.
     **/
    public BaseManagedObjectDef[] getManagedSubObjects()
	throws RemoteException {
	if (managedObjects == null) {
	    // Six slots: levels 0 to 4 in order, with the subsystem folder last.
	    managedObjects = new BaseManagedObjectDef[6];
	}
	// Only empty slots are filled, so each child is created once and then reused on later calls.
	for (int i = 0; i < managedObjects.length - 1; i++) {
	    if (managedObjects[i] == null)
		managedObjects[i] =
		    new ConfigLevelsMO(myConfig, i, myConfig.getLevel(i));
	}
	if (managedObjects[managedObjects.length - 1] == null)
	    managedObjects[managedObjects.length - 1] =
		new ConfigFolderMO(myConfig);
	return managedObjects;
    }
}
