/*
 * Hands out the reference that calls on an activatable object should use and replaces it when a
 * call fails. Three pieces of state drive the choice: a pinned reference returned by the
 * activation dispatcher, a dispatcher reference, and the host-and-port string used to reach the
 * dispatcher when no dispatcher reference exists. The handler's lock guards the first two.
 * Requests through either kind of dispatcher reference carry the activation id, the method id and
 * the current transaction context ahead of the caller's arguments. On reply the dispatcher's
 * returned reference is read first and pinned, so later calls go straight to it. When a call
 * fails, handleFault discards the failing reference and falls back to a fresh bootstrap
 * connection, unless the bootstrap reference itself failed.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.jts.internal.TxContext;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVMManager;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.RemoteException;
import weblogic.rmi.activation.ActivateFailedException;
import weblogic.rmi.extensions.AbstractRemoteObjectReference;
import weblogic.rmi.extensions.AbstractRequest;
import weblogic.rmi.extensions.ActivationFaultHandler;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.WRMIInputStream;

public class DNSBasedActivationFaultHandler implements ActivationFaultHandler, InitialReferenceConstants {
    AbstractRemoteObjectReference dispatcherRef;
    RemoteObjectReference pinnedRef;
    String hostAndPort;
    Object aid;

    /**
     * When the prototype names a host JVM, the dispatcher is addressed by that id; otherwise
     * dispatcherRef stays null and the first getReference connects through hostAndPort.
     */
    DNSBasedActivationFaultHandler(ActivatableRemoteObjectReference proto, String hostAndPort, Object aid) {
        if (proto.getHostID() != null) {
            dispatcherRef =
                new ActivationDispatcherReference(this, (JVMID)proto.getHostID(), aid);
        }
        this.hostAndPort = hostAndPort;
        this.aid = aid;
    }

    /**
     * Order of preference: the pinned reference, then an existing dispatcher reference, then a new
     * BootStrapRef, whose constructor may throw ActivateFailedException after its retries.
     */
    public synchronized RemoteObjectReference getReference() throws RemoteException {
        if (pinnedRef != null) {
            return pinnedRef;
        }
        if (dispatcherRef != null) {
            return dispatcherRef;
        }

        dispatcherRef = new BootStrapRef(this, hostAndPort, aid);
        return dispatcherRef;
    }

    public synchronized RemoteObjectReference handleFault(RemoteObjectReference remoteRef,
            Throwable t) throws RemoteException {
        // Trace: a failed pinned reference is cleared, then dispatcherRef is cleared too, so
        // getReference builds a BootStrapRef; a failed ActivationDispatcherReference takes the
        // same path; only a failed BootStrapRef held in dispatcherRef ends in an exception.
        if (remoteRef == pinnedRef) {
            pinnedRef = null;
        } else if(remoteRef == dispatcherRef && dispatcherRef instanceof BootStrapRef) {
            throw new ActivateFailedException(
                        "Could not connect to server", t);
        }

        dispatcherRef = null;
        return getReference();
    }

    /**
     * Synchronized on the handler, so pinning from a reply cannot interleave with getReference or
     * handleFault.
     */
    synchronized void setPinnedRef(RemoteObjectReference ref) {
        pinnedRef = ref;
    }

    class ActivationDispatcherRequest extends AbstractRequest {
        DNSBasedActivationFaultHandler h;

        ActivationDispatcherRequest(DNSBasedActivationFaultHandler h,
                RemoteObjectReference rref,
                Object aid,
                int methodid,
                BasicOutgoingRequest out) throws IOException {
            super(rref, methodid, out);
            this.h = h;
            // The activation id, then the method id, then the current transaction context are
            // written as soon as the request is built, so they precede any arguments the caller
            // writes afterward.
            writeObject(aid, objectClass!=null?objectClass:(objectClass=classForName("java.lang.Object")));

    writeInt(methodid);

            writeObject(TxContext.current(), txContextClass!=null?txContextClass:(txContextClass=classForName("weblogic.jts.internal.TxContext")));
        }

        public WRMIInputStream sendReceive() throws Throwable {
            // The dispatcher's reply starts with the reference to use from now on; it is pinned,
            // and the stream is returned positioned just after it.
            WRMIInputStream in = super.sendReceive();
            h.setPinnedRef((RemoteObjectReference)in.readObject(remoteObjectReferenceClass!=null?remoteObjectReferenceClass:(remoteObjectReferenceClass=classForName("weblogic.rmi.extensions.RemoteObjectReference"))));
            return in;
        }

        public synchronized WRMIInputStream getResults() throws Throwable {
            // Same pinning as sendReceive, for results collected through getResults.
            WRMIInputStream in = super.getResults();
            h.setPinnedRef((RemoteObjectReference)in.readObject(remoteObjectReferenceClass!=null?remoteObjectReferenceClass:(remoteObjectReferenceClass=classForName("weblogic.rmi.extensions.RemoteObjectReference"))));
            return in;
        }
    }



    class ActivationDispatcherReference extends AbstractRemoteObjectReference
        implements InitialReferenceConstants {
        Object aid;
        DNSBasedActivationFaultHandler h;

        ActivationDispatcherReference(DNSBasedActivationFaultHandler h,
                JVMID id,
                Object aid) {
            // Uses the dispatcher's object id, as BootStrapRef does.
            super(RMI_DISPATCHER_ID, id);
            this.h = h;
            this.aid = aid;
        }

        /**
         * The host JVM is looked up again by jvmid whenever none is held yet or the held one is
         * dead, before each request is built.
         */
        public Request getRequest(Method method, int methodId) throws IOException {
            if (hostJvm == null || hostJvm.isDead()) {
                hostJvm = RJVMManager.getRJVMManager().findOrCreate(jvmid);
            }
            return new ActivationDispatcherRequest(h, this, aid, methodId,
                    new BasicOutgoingRequest(hostJvm.getRequestStream()));
        }
    }


    class BootStrapRef extends AbstractRemoteObjectReference
        implements InitialReferenceConstants {
        Object aid;
        DNSBasedActivationFaultHandler h;

        BootStrapRef(DNSBasedActivationFaultHandler h,
                String hostAndPort, Object aid) throws RemoteException {

            IOException lastException = null;
            // Up to four connection attempts, with i from 0 through 3; the first success sets the
            // fields and returns.
            for (int i = 0; i <= 3; ++i) {
                try {
                    this.hostJvm =
                            new ServerURL(hostAndPort).findOrCreateRJVM();
                    // The object id is the dispatcher's, and the JVM id comes from whichever JVM
                    // the URL reached.
                    this.oid = RMI_DISPATCHER_ID;
                    this.jvmid = hostJvm.getID();
                    this.aid = aid;
                    this.h = h;
                    return;
                } catch (IOException ioe) {
                    lastException = ioe;
                }
            }

            // After four IOExceptions, the last one is kept as the cause.
            throw new ActivateFailedException(
                    "Could not communicate with server", lastException);
        }

        /**
         * Unlike ActivationDispatcherReference, there is no liveness check here: the JVM found at
         * construction is reused for every request.
         */
        public Request getRequest(Method method, int methodId) throws IOException {
            return new ActivationDispatcherRequest(h, this, aid,
                    methodId, new BasicOutgoingRequest(hostJvm.getRequestStream()));
        }
    }


    /**
     * Class objects cached on first use by classForName, shared by all instances.
     */
    static Class objectClass;
    static Class txContextClass;
    static Class remoteObjectReferenceClass;

    static Class classForName(String n) {
        try {
            return Class.forName(n);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
