package weblogic.service;

import java.io.IOException;
import java.util.Hashtable;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rjvm.JVMID;

/**
 * What the servers of a cluster tell each other about themselves, as name/value pairs: this
 * server's own, sent along with its member attributes, and the last received from each other
 * server, by its JVM id.
 */
public final class ServerInfoManager {
    private static ServerInfoManager theOne = new ServerInfoManager();

    private Hashtable localInfo = new Hashtable();
    private Hashtable remoteInfo = new Hashtable();

    private ServerInfoManager() {
    }

    public static ServerInfoManager theOne() {
        return theOne;
    }

    public void putLocalInfo(String name, Object value) {
        localInfo.put(name, value);
    }

    /**
     * The info last received from the server, or null.
     */
    public Hashtable getInfo(JVMID server) {
        return (Hashtable) remoteInfo.get(server);
    }

    public void writeLocalInfoUpdate(WLObjectOutput out) throws IOException {
        out.writeObjectWL(JVMID.localID());
        out.writeObjectWL(localInfo.clone());
    }

    public void readUpdate(WLObjectInput in) throws IOException, ClassNotFoundException {
        JVMID server = (JVMID) in.readObjectWL();
        Hashtable info = (Hashtable) in.readObjectWL();
        if (server != null && info != null) remoteInfo.put(server, info);
    }
}
