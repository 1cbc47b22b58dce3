package weblogic.jms.server;

import java.io.IOException;

import javax.jms.ServerSession;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Server-side dispatcher: runs the requested method on the implementation and writes its result.
 */
public final class ServerSessionPoolRemote_WLSkel extends Skeleton {

private final static boolean verbose_methods = false;
/**
 * Get the version of rmic used by the skeleton generator to generate the skeleton.
 * @return rmic used to generate the skeleton
 */
protected final  int get_weblogic_template_version() {
            return WEBLOGIC_TEMPLATE_VERSION;
}

/**
 * Same value as in ServerSessionPoolRemote_WLStub.
 */
static final int WEBLOGIC_TEMPLATE_VERSION = 4;


/**
 * This method invokes a method on a server object from  data
 * read from the parameter in.
 *
 * @param sref the remote object reference
 * @param methodIndex the method to use for the invocation
 * @param in the parameter containing incoming call data
 * @param out the parameter for outgoing call data
 *
 * @exception Throwable any checked or unchecked exceptions that may be
 * thrown by the method represented by methodIndex
 */

public OutgoingResponse invoke(ServerObjectReference sref, final int methodIndex, final IncomingRequest in, OutgoingResponse out)
throws Throwable {
   ServerSession _retObj;



    // Index 0 is getServerSession, the stub's methods[0]. Any other index fails as an
    // UnmarshalException.
    switch (methodIndex) {
        case 0: {
              ServerSessionPoolRemote sobj = (ServerSessionPoolRemote) sref.getImplementation();
              _retObj = 
                        sobj.getServerSession();
            try {
                // The Class is loaded on first use and cached. Concurrent first calls each store
                // the same Class.
                out.writeObject(_retObj, serverSessionClass != null ? serverSessionClass : (serverSessionClass = loadClass("javax.jms.ServerSession")));
            } catch (IOException _ser_e) {
                // A result that cannot be serialized is reported as a MarshalException.
                throw new MarshalException("error marshalling return", _ser_e);
            }

           return out;
        }



     default:
         throw new UnmarshalException("Method identifier [" +methodInfo(methodIndex) + "] out of range");

    }
}


    static Class serverSessionClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException cnf) {
            throw new java.lang.NoClassDefFoundError(cnf.getMessage());
        }
    }

}
