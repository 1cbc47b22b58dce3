package weblogic.jdbc.common.internal;

import java.util.Hashtable;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Managed object of one of the server's JDBC drivers, showing what the driver tells of itself through
 * WLDriverInfo.
 */
public class WLDriverMOWrapper extends ManagedObject
{
    private WLDriverInfo driver;
    private I18nStringDef i18name;

    private static InterfaceInfo[] notifyTypes = {
	new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval)
    };
    private static MetaData moMetaData = null;
    private static ManagedPropertyInfoDef[] knownProps = null;

    public WLDriverMOWrapper(WLDriverInfo d) {
	driver = d;
	i18name = I18nString.create(d.driverName());
    }

    protected MetaData getManagedObjectMetaData() {
	if (moMetaData == null)
	    moMetaData = new MetaData(I18nString.create("JDBC driver"),
				      "/weblogic/admin/images/drivers.gif", notifyTypes);
	return moMetaData;
    }

    /**
     * Name, type and the number of open connections, in that order.
     */
    public BaseManagedPropertyDef[] getManagedProperties() {
	if (knownProps == null) {
	    ManagedPropertyInfoDef[] kp = new ManagedPropertyInfo[3];
	    kp[0] = new ManagedPropertyInfo("name", "Driver name", "Name of the driver");
	    kp[1] = new ManagedPropertyInfo("type", "Driver type", "Type of the driver");
	    kp[2] = new ManagedPropertyInfo("connections", "Open connections", "Number of open connections");
	    knownProps = kp;
	}
	Hashtable all = driver.getAllConnections();
	BaseManagedPropertyDef[] p = new BaseManagedPropertyDef[3];
	p[0] = new InfoManagedProperty(knownProps[0], driver.driverName());
	p[1] = new InfoManagedProperty(knownProps[1], new Integer(driver.driverType()));
	p[2] = new InfoManagedProperty(knownProps[2], new Integer(all == null ? 0 : all.size()));
	return p;
    }

    public I18nStringDef getInstanceDisplayName() throws RemoteException {
	return i18name;
    }
}
