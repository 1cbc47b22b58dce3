package weblogic.t3.srvr;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import utils.version;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.Folder;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.common.managedobject.TreeDef;
import weblogic.jdbc.common.internal.DatabaseInfo;
import weblogic.kernel.Kernel;
import weblogic.rmi.RemoteException;
import weblogic.rmi.internal.RegistryImpl;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Security;
import weblogic.security.acl.internal.SecurityMO;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.utils.I18nString;
import weblogic.utils.StringUtils;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * The server as the console and the SNMP agent see it: its name, address, ports, class paths,
 * memory, host, version, launch time, JVM, execute queue and whether logins are enabled
 * (settable, with the permission checks of lockServer and unlockServer), the commands Shutdown
 * and Disconnect, and below it threads, events, EnvConfig (logs and configuration), workspaces,
 * security, the database, the HTTP server, DistributedObjects (the EJB manager, the RMI registry)
 * and JMS when it runs.
 */
public class T3SrvrMO extends ManagedObject implements TreeDef {
    private static final String SERVER_NAME = "ServerName";
    private static final String LISTEN_PORT = "ListenPort";
    private static final String LOGIN_ENABLE = "LoginEnable";
    private static final String FREE_MEMORY = "FreeMemory";
    private static final String TOTAL_MEMORY = "TotalMemory";
    private static final String IP_ADDRESS = "IPAddress";
    private static final String SSL_LISTEN_PORT = "SSLListenPort";
    private static final String ADMIN_LISTEN_PORT = "AdminListenPort";
    private static final String CLASS_PATH = "ClassPath";
    private static final String SERVER_CLASS_PATH = "ServerClassPath";
    private static final String HOSTNAME = "Hostname";
    private static final String SERVER_VERSION = "ServerVersion";
    private static final String DATE_TIME_LAUNCHED = "DateTimeLaunched";
    private static final String UP_TIME = "UpTime";
    private static final String SYSTEM_HOME = "SystemHome";
    private static final String JVM_VENDOR = "JVMVendor";
    private static final String JVM_VERSION = "JVMVersion";
    private static final String MAXIMUM_HEAP_SPACE = "MaximumHeapSpace";
    private static final String USED_HEAP_SPACE_PCT = "UsedHeapSpacePct";
    private static final String QUEUE_LENGTH = "QueueLength";
    private static final String QUEUE_THROUGHPUT = "QueueThroughput";
    private static final String SHUTDOWN = "Shutdown";
    private static final String DISCONNECT = "Disconnect";

    private static final ManagedPropertyInfoDef[] knownProps = {
        new ManagedPropertyInfo(SERVER_NAME, "Server name", "Name of this server", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(LISTEN_PORT, "Listen port", "Port of the plain listener", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(LOGIN_ENABLE, "Logins enabled", "Whether new logins are accepted",
                                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableBoolean, null),
        new ManagedPropertyInfo(FREE_MEMORY, "Free memory", "Free heap in bytes", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(TOTAL_MEMORY, "Total memory", "Heap size in bytes", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(IP_ADDRESS, "IP address", "Address the listeners bind to", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(SSL_LISTEN_PORT, "SSL listen port", "Port of the SSL listener", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(ADMIN_LISTEN_PORT, "Admin listen port", "Port of the administration listener", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(CLASS_PATH, "Class path", "The JVM's class path", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(SERVER_CLASS_PATH, "Server class path", "weblogic.class.path", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(HOSTNAME, "Host name", "Name of the host the listeners bind to", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(SERVER_VERSION, "Server version", "Version of the server", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(DATE_TIME_LAUNCHED, "Launched", "Date and time the server was launched", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(UP_TIME, "Uptime", "Time since launch (days hh:mm:ss)", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(SYSTEM_HOME, "System home", "weblogic.system.home", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(JVM_VENDOR, "JVM vendor", "Vendor of the server's JVM", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(JVM_VERSION, "JVM version", "Version of the server's JVM", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(MAXIMUM_HEAP_SPACE, "Maximum heap (K)", "Largest heap the JVM may use in K", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(USED_HEAP_SPACE_PCT, "Used heap", "Percentage of the heap in use", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone,
                                DisplayTypeDictionary.nonSettablePercentNumber, null),
        new ManagedPropertyInfo(QUEUE_LENGTH, "Queue length", "Requests waiting in the execute queue", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(QUEUE_THROUGHPUT, "Queue throughput", "Requests served per second since launch", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(SHUTDOWN, "Shutdown", "Shut the server down", NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.command, null),
        new ManagedPropertyInfo(DISCONNECT, "Disconnect", "Drop this server from the console", NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.command, null)
    };

    private static InterfaceInfo[] notifyTypes = {
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval),
        new InterfaceInfo("weblogic.common.managedobject.TreeDef", NotifyChangeType.NotifyOnChange)
    };

    private static MetaData moMetaData = new MetaData(
        I18nString.create("WebLogicServer", "Server"),
        "/weblogic/admin/images/server.gif", notifyTypes);

    private T3Srvr srvr;
    private ThreadInfoMO threadInfo;
    private WorkspaceInfoMO workspaceInfo;
    private Folder security;
    private Folder distributedObjects;
    private Folder envConfig;

    T3SrvrMO(T3Srvr srvr) {
        this.srvr = srvr;
    }

    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    public Object getParentRelativeId() throws RemoteException {
        return srvr.serverName();
    }

    public I18nStringDef getInstanceDisplayName() throws RemoteException {
        return I18nString.create(srvr.serverName());
    }

    public synchronized ThreadInfoMO getThreadInfo() {
        if (threadInfo == null) threadInfo = new ThreadInfoMO();
        return threadInfo;
    }

    /**
     * Security, and under it SecurityRealms, which holds the server's realm: the deployer and the
     * serverinfo tools read its Users there.
     */
    private synchronized Folder getSecurity() {
        if (security == null) {
            Folder realms = new Folder("SecurityRealms",
                new MetaData(I18nString.create("SecurityRealms", "Security realms"), null, null));
            BasicRealm realm = Security.getRealm();
            if (realm != null) realms.addSubObject(new SecurityMO(realm.getName()));
            security = new Folder("Security", new MetaData(I18nString.create("Security", "Security"), null, null));
            security.addSubObject(realms);
        }
        return security;
    }

    /**
     * DistributedObjects, holding the EJB manager's EJBManager folder (its deployment units and
     * deployed beans, as the SNMP server table reads them) and, when it was started, the RMI
     * registry; made once the server has its EJB manager.
     */
    private synchronized Folder getDistributedObjects() {
        if (distributedObjects == null && srvr.getEJBManager() != null) {
            distributedObjects = new Folder("DistributedObjects",
                new MetaData(I18nString.create("DistributedObjects", "Distributed objects"), null, null));
            distributedObjects.addSubObject(srvr.getEJBManager().getEJBManagerMO());
            if (RegistryImpl.private_getRegistry() != null)
                distributedObjects.addSubObject(RegistryImpl.private_getRegistry());
        }
        return distributedObjects;
    }

    /**
     * EnvConfig, the server's environment and configuration: the log folder, where the console's
     * server node opens the server log (EnvConfig/LogFileFolder/ServerLogFile), and Config, the
     * server's properties.
     */
    private synchronized Folder getEnvConfig() {
        if (envConfig == null) {
            envConfig = new Folder("EnvConfig", new MetaData(I18nString.create("EnvConfig", "Environment"), null, null));
            envConfig.addSubObject(LogMOFolder.getLogMOFolder());
            envConfig.addSubObject(srvr.getConfig().getManagedObject());
        }
        return envConfig;
    }

    private synchronized WorkspaceInfoMO getWorkspaceInfo() {
        if (workspaceInfo == null) workspaceInfo = new WorkspaceInfoMO();
        return workspaceInfo;
    }

    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        Vector v = new Vector();
        v.addElement(getThreadInfo());
        if (srvr.eventManager() != null) v.addElement(srvr.eventManager().getManagedObject());
        v.addElement(getEnvConfig());
        v.addElement(getWorkspaceInfo());
        v.addElement(getSecurity());
        v.addElement(DatabaseInfo.getDatabaseInfo());
        v.addElement(HttpServerMO.getHttpServerMO());
        if (getDistributedObjects() != null) v.addElement(getDistributedObjects());
        // JMS's console root (topics, queues, connections, consumers) when JMS runs
        if (srvr.getJMSManager() != null && srvr.getJMSManager().getConsoleRoot() != null)
            v.addElement(srvr.getJMSManager().getConsoleRoot());
        BaseManagedObjectDef[] subs = new BaseManagedObjectDef[v.size()];
        v.copyInto(subs);
        return subs;
    }

    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
        Runtime rt = Runtime.getRuntime();
        InetAddress bind = ListenThread.getBindAddrFromProp();
        InetAddress addr;
        try {
            addr = bind != null ? bind : InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            addr = InetAddress.getLoopbackAddress();
        }
        long up = (System.currentTimeMillis() - TimeEventGenerator.getLaunch().getTime()) / 1000;
        // ports as the SNMP listen table reads them: the number, or "<number> not listening"
        Object[] values = {
            srvr.serverName(),
            port(ListenThread.getPortFromProp(), srvr.getListener()),
            new Boolean(!srvr.isLocked()),
            new Long(rt.freeMemory()),
            new Long(rt.totalMemory()),
            addr.getHostAddress(),
            port(SSLListenThread.getPortFromProp(), srvr.getSSLListener()),
            srvr.getAdministrationPort() + (srvr.getAdministrationPort() == 0 ? " not listening" : ""),
            paths(System.getProperty("java.class.path")),
            paths(System.getProperty(T3Srvr.WEBLOGIC_CLASS_PATH_PROP_NAME)),
            addr.getHostName(),
            version.getProductVersion("WebLogic Build"),
            TimeEventGenerator.getLaunch().toString(),
            up / 86400 + "d " + two(up / 3600 % 24) + ":" + two(up / 60 % 60) + ":" + two(up % 60),
            srvr.home(),
            System.getProperty("java.vendor"),
            System.getProperty("java.version"),
            String.valueOf(rt.maxMemory() / 1024),
            new Integer((int) ((rt.totalMemory() - rt.freeMemory()) * 100 / rt.totalMemory())),
            new Integer(Kernel.getExecuteThreadManager().getExecuteQueueDepth()),
            new Integer((int) (Kernel.getExecuteThreadManager().getServedCount() / Math.max(1, up))),
            null,
            null
        };
        BaseManagedPropertyDef[] props = new BaseManagedPropertyDef[knownProps.length];
        for (int i = 0; i < props.length; i++)
            props[i] = new InfoManagedProperty(knownProps[i], values[i]);
        return props;
    }

    private static String port(int port, ListenThread listener) {
        return port + (listener == null ? " not listening" : "");
    }

    private static String two(long n) {
        return (n < 10 ? "0" : "") + n;
    }

    private static String[] paths(String path) {
        return StringUtils.splitCompletely(path == null ? "" : path, File.pathSeparator);
    }

    /**
     * Enabling or disabling logins and the shutdown go through the server's own checks, as the
     * calling user; Disconnect is accepted (the console then drops the server's node).
     */
    public void setManagedPropertyValue(Object id, Object newValue)
        throws ObjectNotFoundException, PropertyChangeException, RemoteException {
        if (LOGIN_ENABLE.equals(id)) {
            if (((Boolean) newValue).booleanValue()) {
                srvr.unlockServer(Security.getCurrentUser());
            } else {
                srvr.lockServer(Security.getCurrentUser(), "Server logins disabled by the administrator");
            }
            updateManagedProperty(id);
        } else if (SHUTDOWN.equals(id)) {
            srvr.requestShutdown(Security.getCurrentUser());
        } else if (!DISCONNECT.equals(id)) {
            super.setManagedPropertyValue(id, newValue);
        }
    }

    public TreeDef[] getChildNodes() throws RemoteException {
        BaseManagedObjectDef[] subs = getManagedSubObjects();
        Vector v = new Vector();
        for (int i = 0; i < subs.length; i++)
            if (subs[i] instanceof TreeDef) v.addElement(subs[i]);
        TreeDef[] nodes = new TreeDef[v.size()];
        v.copyInto(nodes);
        return nodes;
    }

    public I18nStringDef getNodeDisplayName() throws RemoteException {
        return I18nString.create(srvr.serverName());
    }

    public boolean getDisplayDescending() {
        return true;
    }
}
