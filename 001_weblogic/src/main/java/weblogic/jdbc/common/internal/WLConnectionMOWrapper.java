package weblogic.jdbc.common.internal;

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
 * Managed object of a connection of the server's driver, showing what the connection tells of itself
 * through WLConnectionInfo.
 */
public class WLConnectionMOWrapper extends ManagedObject
{
    private WLConnectionInfo conn;
    private I18nStringDef i18name;

    private static InterfaceInfo[] notifyTypes = {
	new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval)
    };
    private static MetaData moMetaData = null;

    /**
     * The order matches the values in getManagedProperties.
     */
    private static final String[][] propNames = {
	{"name", "Connection name"},
	{"open", "Connection open"},
	{"autocommit", "Autocommit"},
	{"prefetch", "Supports prefetch"},
	{"prefetchsize", "Prefetch size"},
	{"isolation", "Transaction isolation level"},
	{"eventtopicroot", "Event topic root"},
	{"events", "Events enabled"},
	{"queuing", "Resources queuing"},
	{"version", "server version"},
	{"drivertype", "Driver type"},
	{"sharedlib", "Shared library version"},
	{"lastsql", "Last SQL"},
	{"statements", "Statement count"}
    };
    private static ManagedPropertyInfoDef[] knownProps = null;

    public WLConnectionMOWrapper(WLConnectionInfo c) {
	conn = c;
	i18name = I18nString.create(c.connectionName() + "-" +
				    ConnectionID.getNextID(c.getClass().getName()));
    }

    protected MetaData getManagedObjectMetaData() {
	if (moMetaData == null)
	    moMetaData = new MetaData(I18nString.create("Connection"),
				      "/weblogic/admin/images/dbconn.gif", notifyTypes);
	return moMetaData;
    }

    private static ManagedPropertyInfoDef[] getKnownProps() {
	if (knownProps == null) {
	    ManagedPropertyInfoDef[] kp = new ManagedPropertyInfo[propNames.length];
	    for (int i = 0; i < kp.length; i++)
		kp[i] = new ManagedPropertyInfo(propNames[i][0], propNames[i][1], propNames[i][1]);
	    knownProps = kp;
	}
	return knownProps;
    }

    public BaseManagedPropertyDef[] getManagedProperties() {
	Object[] v = {
	    conn.connectionName(), new Boolean(conn.connectionState()),
	    new Boolean(conn.autocommitState()), new Boolean(conn.supportsPrefetch()),
	    new Integer(conn.prefetchSize()), conn.isolationLevel(), conn.eventTopicRoot(),
	    new Boolean(conn.eventState()), new Boolean(conn.resourcesQueuing()),
	    conn.weblogicVersion(), new Integer(conn.driverType()),
	    new Integer(conn.sharedLibVersion()), conn.lastSQL(), new Integer(conn.statementCount())
	};
	ManagedPropertyInfoDef[] kp = getKnownProps();
	BaseManagedPropertyDef[] p = new BaseManagedPropertyDef[kp.length];
	for (int i = 0; i < p.length; i++)
	    p[i] = new InfoManagedProperty(kp[i], v[i]);
	return p;
    }

    public I18nStringDef getInstanceDisplayName() throws RemoteException {
	return i18name;
    }
}
