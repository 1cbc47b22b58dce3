/*
 * Server-side reference to an exported object. The constructor copies the object ID and host from
 * the ServerObjectReference and enrolls the object with DGC at once through DGCServerHelper.
 * Finalization unenrolls it. getRequest builds a ServerRequest that goes straight to the same
 * server object, with no network hop.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.BasicRemoteRef;
import weblogic.rmi.extensions.BasicRequestDispatcher;
import weblogic.rmi.extensions.Enrollable;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.ServerObjectReference;

public class LocalServerRef extends BasicRemoteRef {
    protected Enrollable enrollable;
    private ServerObjectReference sor;
    static int counter;

    public LocalServerRef(ServerObjectReference sor) {
        // The host ID is cast to JVMID, so getHostID must return a JVMID or construction fails.
        super(sor.getObjectID(), (JVMID) sor.getHostID());
        this.sor = sor;
        this.enrollable = new DGCServerHelper(sor);
        // Enrollment happens during construction, so every instance is registered as soon as it
        // exists.
        this.enrollable.enroll();
    }

    protected void finalize() throws Throwable {
        if (this.enrollable != null) {
            this.enrollable.unenroll();
        }

    }

    public ServerObjectReference getServerObjectReference() {
        return this.sor;
    }

    public Request getRequest(Method method, int operationID) throws IOException {
        // The stored server object is cast to BasicRequestDispatcher, and a ClassCastException
        // results if it does not implement that type.
        return new ServerRequest((BasicRequestDispatcher) this.sor, operationID);
    }
}
