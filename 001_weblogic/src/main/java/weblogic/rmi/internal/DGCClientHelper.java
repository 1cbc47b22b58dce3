package weblogic.rmi.internal;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.AbstractRemoteObjectReference;
import weblogic.rmi.extensions.Enrollable;

/**
 * The client side of the DGC: one DGCReferenceCounter per remote object this JVM refers to,
 * grouped by the JVM that hosts it.
 */
public class DGCClientHelper {
    private static final Hashtable byJVM = new Hashtable();

    /**
     * The counter of the object ref names, made on first use, with one more reference enrolled.
     */
    public static synchronized Enrollable findAndEnroll(AbstractRemoteObjectReference ref) {
        JVMID id = (JVMID) ref.getHostID();
        Hashtable oids = (Hashtable) byJVM.get(id);
        if (oids == null) byJVM.put(id, oids = new Hashtable());
        Integer oid = new Integer(ref.getObjectID());
        DGCReferenceCounter c = (DGCReferenceCounter) oids.get(oid);
        if (c == null) oids.put(oid, c = new DGCReferenceCounter(id, ref.getObjectID()));
        c.enroll();
        return c;
    }

    /**
     * Drops the counters that no reference holds any more, so their leases are not renewed.
     */
    public static synchronized void mark() {
        for (Enumeration e = byJVM.keys(); e.hasMoreElements();) {
            Object id = e.nextElement();
            Hashtable oids = (Hashtable) byJVM.get(id);
            for (Enumeration o = oids.keys(); o.hasMoreElements();) {
                Object oid = o.nextElement();
                if (((DGCReferenceCounter) oids.get(oid)).getCount() <= 0) oids.remove(oid);
            }
            if (oids.isEmpty()) byJVM.remove(id);
        }
    }

    /**
     * One Vector of counters per hosting JVM.
     */
    public static synchronized Vector getHeartBeats() {
        Vector beats = new Vector();
        for (Enumeration e = byJVM.elements(); e.hasMoreElements();) {
            beats.addElement(new Vector(((Hashtable) e.nextElement()).values()));
        }
        return beats;
    }
}
