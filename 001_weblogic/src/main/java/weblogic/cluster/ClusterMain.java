package weblogic.cluster;

import weblogic.common.internal.LogOutputStream;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.kernel.Kernel;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.StringProperty;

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
    static IntegerProperty debugLevelProp = new IntegerProperty(
        "weblogic.cluster.debugLevel", "Debug level of the cluster service", 0, 0, 3);
    static IntegerProperty debugLevelReplicationProp = new IntegerProperty(
        "weblogic.cluster.debugLevelReplication", "Debug level of in-memory replication", 0, 0, 3);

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

    public static synchronized void start()
    {
        if (clusterName != null) {
            member = true;
            ClusterManager.theOne();
            log.info("Joined cluster " + clusterName + " on port " + port);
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

    public static String getDefaultLoadAlgorithm()
    {
        return loadAlgorithmProp.getValue();
    }
}
