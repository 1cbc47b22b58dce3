package weblogic.service;

import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.rmi.extensions.HostID;
import weblogic.rmi.extensions.RemoteHelper;

/**
 * The replicas of one clustered service, all offering its service type; bound in naming under
 * the service's name followed by "[]", from where refresh() reloads it.
 */
public class RichReplicaList implements ReplicaList {
    private Vector replicas = new Vector();
    private ServiceType serviceType;
    private String name;

    public RichReplicaList() {
    }

    public RichReplicaList(String name) {
        this.name = name;
    }

    public synchronized int size() {
        return replicas.size();
    }

    /**
     * The first replica sets the service type; later ones must offer it.
     */
    public synchronized void add(Object r) throws IncompatibleServiceException {
        if (serviceType == null) {
            serviceType = ServiceFactory.getType(r);
        } else if (!serviceType.isCompatible(r)) {
            throw new IncompatibleServiceException(r + " does not offer the service of " + this);
        }
        if (!replicas.contains(r)) replicas.addElement(r);
    }

    public synchronized Object get(int index) {
        return replicas.elementAt(index);
    }

    public synchronized void clear() {
        replicas.removeAllElements();
    }

    public synchronized void remove(Object replica) {
        replicas.removeElement(replica);
    }

    public synchronized Object removeOne(HostID host) {
        Object r = findReplicaHostedBy(host);
        if (r != null) replicas.removeElement(r);
        return r;
    }

    public synchronized Object[] toArray() {
        Object[] a = new Object[replicas.size()];
        replicas.copyInto(a);
        return a;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public synchronized Object findReplicaHostedBy(HostID id) {
        for (int i = 0; i < replicas.size(); i++) {
            Object r = replicas.elementAt(i);
            if (id != null && id.equals(RemoteHelper.getHostID(r))) return r;
        }
        return null;
    }

    /**
     * Takes the replicas of the list bound under the service's name; false when there is no
     * name to look it up by.
     */
    public boolean refresh(boolean fromCluster) throws NamingException {
        if (name == null) return false;
        Context ctx = new Environment().getInitialContext();
        ReplicaList bound;
        try {
            bound = (ReplicaList) ctx.lookup(name + "[]");
        } finally {
            ctx.close();
        }
        if (bound == this) return true;
        Object[] a = bound.toArray();
        synchronized (this) {
            replicas.removeAllElements();
            for (int i = 0; i < a.length; i++) replicas.addElement(a[i]);
            if (serviceType == null) serviceType = bound.getServiceType();
        }
        return true;
    }

    public String toString() {
        return "[ReplicaList " + name + " " + replicas + "]";
    }
}
