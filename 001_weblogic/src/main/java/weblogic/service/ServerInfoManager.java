package weblogic.service;

import java.io.IOException;

import weblogic.cluster.clustinfo.ClusterInfoAccess;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rjvm.JVMID;

/**
 * Passes each server's load weight to the other members of its cluster, along with its member
 * attributes, into their cluster info (ClusterInfoAccess), where the replica handlers read it.
 */
public final class ServerInfoManager {
    private static ServerInfoManager theOne = new ServerInfoManager();

    private ServerInfoManager() {
    }

    public static ServerInfoManager theOne() {
        return theOne;
    }

    public void writeLocalInfoUpdate(WLObjectOutput out) throws IOException {
        JVMID local = JVMID.localID();
        out.writeObjectWL(local);
        out.writeInt(ClusterInfoAccess.getInstance().registerServer(local).getLoadWeight());
    }

    public void readUpdate(WLObjectInput in) throws IOException, ClassNotFoundException {
        JVMID server = (JVMID) in.readObjectWL();
        int weight = in.readInt();
        if (server != null) ClusterInfoAccess.getInstance().registerServer(server).setLoadWeight(weight);
    }
}
