package weblogic.jndi.toolkit;

import javax.naming.CommunicationException;
import javax.naming.NamingException;

import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteRuntimeException;

/**
 * Turns what a remote naming call throws into the NamingException that a JNDI caller expects: a
 * NamingException as it is, a failure of the transport as a CommunicationException, anything
 * else as a NamingException, each with the original as its root cause.
 */
class ExceptionTranslator
{
    static NamingException toNamingException(Throwable t)
    {
        if (t instanceof RemoteRuntimeException) {
            t = ((RemoteRuntimeException)t).getNested();
        }
        if (t instanceof NamingException) {
            return (NamingException)t;
        }
        NamingException ne = (t instanceof RemoteException || t instanceof java.rmi.RemoteException)
            ? new CommunicationException(t.toString()) : new NamingException(t.toString());
        ne.setRootCause(t);
        return ne;
    }
}
