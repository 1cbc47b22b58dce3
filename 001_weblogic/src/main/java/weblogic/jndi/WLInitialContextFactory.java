package weblogic.jndi;

import java.io.IOException;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.common.T3Client;
import weblogic.common.T3User;
import weblogic.common.internal.ThreadStorage;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jndi.toolkit.BasicWLContext_WLStub;
import weblogic.jndi.toolkit.WLContextStub;
import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.extensions.BasicRemoteRef;
import weblogic.rmi.extensions.InitialReferenceConstants;

/**
 * Initial context on the root of the server's naming tree: this JVM's, or, through the stub of its
 * JNDI bootstrap object, that of the server the provider RJVM or URL names.
 */
public class WLInitialContextFactory implements InitialContextFactory
{
    public Context getInitialContext(Hashtable env) throws NamingException
    {
        Object rjvm = env.get(Environment.PROVIDER_RJVM);
        String url = (String)env.get(Context.PROVIDER_URL);
        if (rjvm != null || url != null) {
            try {
                // A URL that names this server (a startup class binding at //localhost, before
                // the listener is up) is served by this JVM's naming.
                ServerURL server = (rjvm != null) ? null : new ServerURL(url);
                final RJVM peer = (rjvm != null) ? (RJVM)rjvm
                    : server.namesThisServer() ? LocalRJVM.getLocalRJVM() : server.findOrCreateRJVM();
                if (!(peer instanceof LocalRJVM)) {
                    if (url != null) login(url, env);
                    return remoteRoot(new BasicWLContext_WLStub(
                        new BasicRemoteRef(InitialReferenceConstants.JNDI_BOOTSTRAP_ID, peer.getID()) {{ hostJvm = peer; }}), env);
                }
            } catch (IOException e) {
                NamingException ne = new CommunicationException("Cannot reach the naming service at " + (url != null ? url : rjvm));
                ne.setRootCause(e);
                throw ne;
            }
        }
        // The first context made under this flag takes the thread's security user.
        ThreadStorage.current().setCreatingInitialContext(true);
        try {
            return WLNamingManager.getInitialContext(env);
        } finally {
            ThreadStorage.current().setCreatingInitialContext(false);
        }
    }

    /**
     * The credentials given (a T3User, or a principal and its password) log in over the
     * connection, as a T3Client's do: the server then runs this JVM's requests as that user.
     * Refused, they are an AuthenticationException.
     */
    private static void login(String url, Hashtable env) throws NamingException
    {
        Object principal = env.get(Context.SECURITY_PRINCIPAL);
        Object credentials = env.get(Context.SECURITY_CREDENTIALS);
        T3User user = (credentials instanceof T3User) ? (T3User)credentials
            : (principal == null) ? null
            : new T3User(principal.toString(), (credentials == null) ? null : credentials.toString());
        if (user == null) return;
        try {
            new T3Client(url, user).connect().disconnect();
        } catch (Exception e) {
            NamingException ne = new AuthenticationException("Login to " + url + " as " + user.getName() + " refused");
            ne.setRootCause(e);
            throw ne;
        }
    }

    /**
     * The client's root: a WLContextStub that pushes this environment around its calls, as the
     * stubs of the contexts it hands back need when they are read.
     */
    private static Context remoteRoot(WLContext root, Hashtable env)
    {
        ThreadStorage ts = ThreadStorage.current();
        ts.pushEnvironment(new Environment(env));
        ts.setCreatingInitialContext(true);
        try {
            WLContextStub stub = new WLContextStub();
            stub._wl_setCurrentDelegate(root);
            return stub;
        } finally {
            ts.setCreatingInitialContext(false);
            ts.popEnvironment();
        }
    }
}
