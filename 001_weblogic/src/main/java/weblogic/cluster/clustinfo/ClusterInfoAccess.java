package weblogic.cluster.clustinfo;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Stub;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;

/**
 * This abstracts performance information about the cluster.
 * Currently, there are limited number of statistics available.
 *
 * @see weblogic.cluster.clustinfo.ServerInfo
 *
 */
public class ClusterInfoAccess {

    /**
     * Declares the property only; this class never reads it, and each ServerInfoImpl starts with
     * weight 100, matching the default named here.
     */
    public static HashtableProperty serverLoadWeightsProp =
        new HashtableProperty(
            "weblogic.system.cluster.serverLoadWeights",
            "Load weights for members of the cluster, used by probabalistic algorithm to choose "+
            "the probability of picking a particular server. "+
            "Default is 100",
            new Hashtable()
        );

    public static void declareProperties(ConfigDef def)
        throws ConfigurationException {
        def.addProperty(serverLoadWeightsProp);
    }

    /** singleton */

    private static ClusterInfoAccess instance;

    /** singleton access */

    public static synchronized ClusterInfoAccess getInstance() {
        // Lazy creation; the synchronized method ensures only one instance is ever made.
        if (instance == null) {
            instance = new ClusterInfoAccess();
        }
        return instance;
    }

    /** method synchronized at getInstance level */

    ClusterInfoAccess() {
    }

    /** Hashtable( RemoteObjectReference, ServiceInfo)
     */

    private Hashtable services = new Hashtable();

    /** Hashtable( JVMID, ServerInfo)
     */

    private Hashtable servers = new Hashtable();

    /**
     * @return an enumeration of all the server members
     */

    public Enumeration getServers() {
        return servers.elements();
    }

    /** @return Enumeration of all ServiceInfo objects.
     */

    public Enumeration getServices() {
        return services.elements();
    }

    public ServiceInfo getServiceInfo(RemoteObjectReference roid) {

        if (roid == null) {
            return null;
       }


        return (ServiceInfo)services.get(roid);
    }

    /**
     * Anything that is not a Stub, including null, yields null.
     */
    public ServiceInfo getServiceInfo(Object cls) {
        if (cls instanceof Stub) {
            return getServiceInfo((Stub)cls);
        }
        return null;

    }

    public ServiceInfo getServiceInfo(Stub stub) {
        if (stub == null) {
           return null;
        }

        return (getServiceInfo(Stub.getRemoteObjectReference(stub)));
    }

    public void updateServiceInfo(RemoteObjectReference roid,
        long execTime, long roundtripTime, int queueDepth) {

        if (roid == null) return;
        // The first sample creates the entry with a call count of 1, and later samples are folded
        // into the averages. Server statistics are updated in both branches.
        ServiceInfoImpl si = (ServiceInfoImpl)services.get(roid);
        if (si == null) {
            si = new ServiceInfoImpl(execTime, roundtripTime);
            services.put(roid, si);
            updateServerInfo(roid, execTime, roundtripTime, queueDepth);
        } else {
            si.update(execTime, roundtripTime);
            updateServerInfo(roid, execTime, roundtripTime, queueDepth);
        }
    }

    /** register the statistics for the RJVM behind this reference
     */

    public void updateServerInfo(RemoteObjectReference roid, long execTime,
        long roundtripTime, int queueDepth) {

        if (roid == null) return;

        // Statistics are keyed by the JVMID that hosts the referenced object.
        updateServerInfo((JVMID)roid.getHostID(), execTime, roundtripTime, queueDepth);
    }

    /** register the statistics for this RJVM
     */

    public void updateServerInfo(RJVM roid, long execTime,
        long roundtripTime, int queueDepth) {

        // roid must not be null; only the RemoteObjectReference overload guards against null.
        updateServerInfo(roid.getID(), execTime, roundtripTime, queueDepth);
    }

    private void updateServerInfo(JVMID jvmid, long execTime,
        long roundtripTime, int queueDepth) {

        ServerInfoImpl si = (ServerInfoImpl)servers.get(jvmid);
        if (si == null) {
            si = new ServerInfoImpl(execTime, roundtripTime, queueDepth, jvmid);
            servers.put(jvmid, si);
        } else {
            si.update(execTime, roundtripTime, queueDepth);
        }
    }

    public ServerInfo getServerInfo(JVMID jvmid) {
        if (jvmid == null) {
            return null;
        }

        return (ServerInfo)servers.get(jvmid);
    }


    /**  @param address InetAddress in Java standard format
     *   @return <code>ServerInfo</code> describing <code>address</code>
     */

    public ServerInfo getServerInfo(InetAddress address) {
        Enumeration e = getServers();
        while(e.hasMoreElements()) {
            ServerInfo si = (ServerInfo)e.nextElement();

            // Linear scan that returns the first server whose JVMID address matches. A null
            // address never matches, so it returns null.
            if (si.getJVMID().address().equals(address)) {
                return si;
            }
        }


        return null;
    }

    public ServerInfo getServerInfo(Object cls) {
        if (cls instanceof Stub) {
            return getServerInfo((Stub)cls);
        }
        return null;

    }

    /** optimization so each caller doesn't have to rewrite the involved
     * code.
     */

    private ServerInfo getServerInfo(Stub cls) {

        if (cls == null) return null;

        RemoteObjectReference roid = Stub.getRemoteObjectReference(cls);

        // The host id must be a JVMID, or the cast throws.
        return (getServerInfo((JVMID)roid.getHostID()));
    }

    private ServerInfo getServerInfo(RemoteObjectReference roid) {
        if (roid == null) {
            return null;
        }
        return getServerInfo((JVMID)roid.getHostID());
    }

    public ClusterInfo getClusterInfo() {

        // FIXME -- remove from interface?

        return null;
    }

    /** Return statistics for this JVMID, if <code>null</code>,
     *  create a new entry in table and return it.
     */

    public ServerInfo registerServer(JVMID id) {

        // An existing entry is returned unchanged. A new one starts with weight 100, averages of 1
        // and no calls.
        ServerInfo info = getServerInfo(id);

        if (info == null) {
            info = new ServerInfoImpl(id);
            servers.put(id, info);
        }
        return info;
    }

    public void unregisterServer(JVMID id) {

        // A null id finds nothing, so remove is skipped; Hashtable.remove(null) would throw
        // NullPointerException.
        ServerInfo info = getServerInfo(id);

        if (info != null) {
            servers.remove(id);
        }

    }
}
