/*
 * Server-side dispatcher for this package's Hello. invoke selects the method by index and runs it
 * on the implementation from the server object reference. It writes the returned String into the
 * response and hands that response back.
 */
package examples.rmi.multihello;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.rmi.extensions.WRMIOutputStream;

public final class Hello_WLSkel
    extends Skeleton {
    private final static boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Reports WEBLOGIC_TEMPLATE_VERSION, the same value the stub reports.
     */
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    public OutgoingResponse invoke(
        ServerObjectReference sor, int methodIndex, IncomingRequest req, OutgoingResponse resp)
        throws Throwable {
        // Call the implementation method
        switch (methodIndex) {
            // Index 0 means sayHello and matches the index the stub sends.
            case 0: {
                String ret = ((Hello) (sor.getImplementation())).sayHello();
                // marshal the outgoing response
                try {
                    ((WRMIOutputStream) resp).
                        writeString(ret);
                }
                catch (IOException ioe) {
                    // A write failure becomes MarshalException, with the IOException kept as its
                    // cause.
                    throw new MarshalException(
                        "error marshalling return",
                        ioe);
                }
                break;
            }
            // An unknown index, e.g. 3, matches no method and is reported as an UnmarshalException
            // naming it through methodInfo.
            default: {
                throw new UnmarshalException(
                    "Method identifier [" + this.methodInfo(methodIndex) + "] out of range");
            }
        }
        return resp;
    }
}
