package weblogic.rmi.internal;

import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.Enrollable;

/**
 * Counts the references this JVM holds to one remote object, and whether its lease was renewed
 * since the last heartbeat.
 */
public class DGCReferenceCounter implements Enrollable {
    private final JVMID jvmid;
    private final int oid;
    private int count;
    private boolean renewed;

    DGCReferenceCounter(JVMID jvmid, int oid) {
        this.jvmid = jvmid;
        this.oid = oid;
    }

    public JVMID getJVMID() {
        return jvmid;
    }

    public int getOID() {
        return oid;
    }

    synchronized int getCount() {
        return count;
    }

    public synchronized void enroll() {
        count++;
    }

    public synchronized void unenroll() {
        count--;
    }

    public void renewLease() {
        renewLease(true);
    }

    public synchronized void renewLease(boolean renewed) {
        this.renewed = renewed;
    }

    public synchronized boolean leaseRenewed() {
        return renewed;
    }
}
