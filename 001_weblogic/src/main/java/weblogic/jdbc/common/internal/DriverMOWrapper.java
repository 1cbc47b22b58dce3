package weblogic.jdbc.common.internal;

import java.sql.Driver;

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
 * Managed object of any JDBC driver registered with DriverManager, showing its class, version
 * and compliance.
 */
public class DriverMOWrapper extends ManagedObject
{
    private String className;
    private Driver driver;
    private I18nStringDef i18name;

    private static InterfaceInfo[] notifyTypes = {
	new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval)
    };
    private static MetaData moMetaData = null;
    private static ManagedPropertyInfoDef[] knownProps = null;

    public DriverMOWrapper(String className, Driver d) {
	this.className = className;
	driver = d;
	i18name = I18nString.create(className);
    }

    protected MetaData getManagedObjectMetaData() {
	if (moMetaData == null)
	    moMetaData = new MetaData(I18nString.create("JDBC driver"),
				      "/weblogic/admin/images/drivers.gif", notifyTypes);
	return moMetaData;
    }

    /**
     * Class name, version and JDBC compliance, in that order.
     */
    public BaseManagedPropertyDef[] getManagedProperties() {
	if (knownProps == null) {
	    ManagedPropertyInfoDef[] kp = new ManagedPropertyInfo[3];
	    kp[0] = new ManagedPropertyInfo("class", "Driver class", "Class name of the driver");
	    kp[1] = new ManagedPropertyInfo("version", "Version", "Major and minor version of the driver");
	    kp[2] = new ManagedPropertyInfo("compliant", "JDBC compliant", "Whether the driver is JDBC compliant");
	    knownProps = kp;
	}
	BaseManagedPropertyDef[] p = new BaseManagedPropertyDef[3];
	p[0] = new InfoManagedProperty(knownProps[0], className);
	p[1] = new InfoManagedProperty(knownProps[1], driver.getMajorVersion() + "." + driver.getMinorVersion());
	p[2] = new InfoManagedProperty(knownProps[2], new Boolean(driver.jdbcCompliant()));
	return p;
    }

    public I18nStringDef getInstanceDisplayName() throws RemoteException {
	return i18name;
    }
}
