/*
 * Client-side remote reference that ties itself to distributed garbage collection. Deserializing
 * it enrolls it through DGCClientHelper, serializing it again renews the lease, and finalization
 * unenrolls it. A reference made by either constructor has no enrollable, so it skips both the
 * renewal and the unenrollment.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.BasicRemoteRef;
import weblogic.rmi.extensions.Enrollable;

public class LeasedRemoteRef extends BasicRemoteRef {
    protected Enrollable enrollable;

    public LeasedRemoteRef() {
    }

    public LeasedRemoteRef(int objID, JVMID host) {
        super(objID, host);
    }

    protected void finalize() throws Throwable {
        if (this.enrollable != null) {
            this.enrollable.unenroll();
        }

    }

    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        if (this.enrollable != null) {
            this.enrollable.renewLease();
        }

    }

    public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException {
        super.readExternal(oi);
        // The superclass state is read first, so the object ID and host are already set when this
        // is handed to findAndEnroll.
        this.enrollable = DGCClientHelper.findAndEnroll(this);
    }
}
