package weblogic.cluster;

import javax.naming.NamingException;

import weblogic.common.internal.LogOutputStream;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.StringProperty;
import weblogic.t3.srvr.T3Srvr;

/**
 * The cluster settings of this server and its membership: initialize records who this server
 * is, start makes it a member, leaveCluster ends that.
 */
public final class ClusterMain
{
    public static BooleanProperty clusterEnableProp = new BooleanProperty(
        "weblogic.cluster.enable", "Whether this server is a member of a cluster", false);
    public static StringProperty clusterNameProp = new StringProperty(
        "weblogic.cluster.name", "Name of the cluster this server belongs to", "mycluster");
    static StringProperty loadAlgorithmProp = new StringProperty(
        "weblogic.cluster.defaultLoadAlgorithm", "Load algorithm of clustered services that name none",
        "round-robin");
    static StringProperty multicastAddressProp = new StringProperty(
        "weblogic.cluster.multicastAddress", "Multicast address of the cluster", "237.0.0.1");
    static IntegerProperty debugLevelProp = new IntegerProperty(
        "weblogic.cluster.debugLevel", "Debug level of the cluster service", 0, 0, 3);
    static IntegerProperty debugLevelReplicationProp = new IntegerProperty(
        "weblogic.cluster.debugLevelReplication", "Debug level of in-memory replication", 0, 0, 3);

    public static final String CLUSTER_JNDI_PATH = "weblogic.cluster.";

    public static int debugLevel = 0;
    public static int debugLevelReplication = 0;
    public static LogOutputStream log;

    private static String clusterName;
    private static String dnsName;
    private static int port;
    private static MemberAttributes localAttributes;
    private static boolean member = false;

    private ClusterMain() { }

    public static void declareProperties(Config config)
        throws ConfigurationException
    {
        config.addProperty(clusterEnableProp);
        config.addProperty(clusterNameProp);
        config.addProperty(loadAlgorithmProp);
        config.addProperty(multicastAddressProp);
        config.addProperty(debugLevelProp.setPrivate(true));
        config.addProperty(debugLevelReplicationProp.setPrivate(true));
    }

    /**
     * A null clusterName means the server runs alone.
     */
    public static synchronized void initialize(String serverName, BaseManagedObjectDef mo, int listenPort,
                                               String administrator, LogOutputStream serverLog,
                                               String cluster, String dns)
    {
        log = serverLog;
        clusterName = cluster;
        dnsName = dns;
        port = listenPort;
        debugLevel = debugLevelProp.getValue();
        debugLevelReplication = debugLevelReplicationProp.getValue();
        localAttributes = new MemberAttributes(serverName, mo, Kernel.releaseVersion(), administrator, dns);
    }

    /**
     * Makes this server a member and binds the cluster's managed object (ClusterManager) as
     * weblogic.cluster.NAME and weblogic.cluster.WebLogic, with replication off: each member
     * keeps its own binding of the cluster, whose Servers hold all members. A failed binding is
     * only logged.
     */
    public static synchronized void start()
    {
        if (clusterName != null) {
            member = true;
            bind(clusterName, ClusterManager.theOne());
            bind(T3Srvr.GENERIC_SERVER_AND_CLUSTER_NAME, ClusterManager.theOne());
            log.info("Joined cluster " + clusterName + " on port " + port);
        }
    }

    private static void bind(String name, ClusterManager mo)
    {
        try {
            Environment environment = new Environment();
            environment.setReplicateBindings(false);
            environment.setCreateIntermediateContexts(true);
            environment.getInitialContext().bind(CLUSTER_JNDI_PATH + name, mo);
        } catch (NamingException e) {
            log.error("Unable to bind cluster as \"" + name + "\" because of " + e);
        }
    }

    public static synchronized void leaveCluster(String reason)
    {
        if (member) {
            member = false;
            log.info("Left cluster " + clusterName + ": " + reason);
        }
    }

    public static boolean inCluster()
    {
        return member;
    }

    public static String getClusterName()
    {
        return clusterName;
    }

    public static String getDNSName()
    {
        return dnsName;
    }

    public static MemberAttributes getLocalAttributes()
    {
        return localAttributes;
    }

    public static String getMulticastAddress()
    {
        return multicastAddressProp.getValue();
    }

    public static String getDefaultLoadAlgorithm()
    {
        return loadAlgorithmProp.getValue();
    }
}
