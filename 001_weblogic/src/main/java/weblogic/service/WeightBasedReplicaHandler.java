package weblogic.service;

import java.lang.reflect.Method;

import weblogic.cluster.clustinfo.ClusterInfoAccess;
import weblogic.cluster.clustinfo.ServerInfo;
import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.RemoteHelper;

/**
 * Picks a replica at random, each with a chance in proportion to its server's load weight
 * (weblogic.system.cluster.serverLoadWeights; 100 when unknown).
 */
public class WeightBasedReplicaHandler extends BasicReplicaHandler {

    public WeightBasedReplicaHandler() {
    }

    public WeightBasedReplicaHandler(ServiceDescriptor sd) {
        super(sd);
    }

    private static int weight(Object replica) {
        ServerInfo si = ClusterInfoAccess.getInstance().getServerInfo(
            (JVMID) RemoteHelper.getHostID(replica));
        return (si == null) ? 100 : si.getLoadWeight();
    }

    protected Object chooseReplica(Object currentReplica, Method method, Object[] args) {
        synchronized (this) {
            ReplicaList replicas = getReplicaList();
            int size = replicas.size();
            if (size == 0) return currentReplica;
            int[] weights = new int[size];
            int total = 0;
            for (int i = 0; i < size; i++) total += (weights[i] = weight(replicas.get(i)));
            if (total <= 0) return replicas.get((int) (Math.random() * size));
            int pick = (int) (Math.random() * total);
            for (int i = 0; i < size; i++) {
                if (pick < weights[i]) return replicas.get(i);
                pick -= weights[i];
            }
            return replicas.get(size - 1);
        }
    }
}
