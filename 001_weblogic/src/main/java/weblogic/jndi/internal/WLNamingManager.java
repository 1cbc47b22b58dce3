package weblogic.jndi.internal;

import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.NoInitialContextException;
import javax.naming.spi.NamingManager;
import javax.naming.spi.StateFactory;

import weblogic.common.internal.LogOutputStream;
import weblogic.jndi.Environment;
import weblogic.jndi.toolkit.NamingStore;
import weblogic.jndi.toolkit.ReplicatedWLNamingStore;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.BasicRequestDispatcher;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerProperty;
import weblogic.utils.NestedError;

/**
 * Holds the server's naming tree and the state factories that convert objects being bound.
 */
public final class WLNamingManager
{
    static IntegerProperty debugLevelProp = new IntegerProperty(
        "weblogic.jndi.debugLevel", "Debug level of the naming service", 0, 0, 3);

    private static LogOutputStream log;
    private static NamingStore root;
    private static Vector stateFactories = new Vector();

    private WLNamingManager() { }

    public static void declareProperties(Config config)
        throws ConfigurationException
    {
        config.addProperty(debugLevelProp.setPrivate(true));
    }

    /**
     * Makes the root of the naming tree, the default of this JVM's initial contexts (with the
     * java: and t3: URL contexts) unless set, and exports a context on it as the JNDI bootstrap
     * object that other JVMs reach; a second call keeps the existing tree.
     */
    public static synchronized void initialize()
    {
        if (root == null) {
            root = new ReplicatedWLNamingStore();
            if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
                System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Environment.DEFAULT_INITIAL_CONTEXT_FACTORY);
            if (System.getProperty(Context.URL_PKG_PREFIXES) == null)
                System.setProperty(Context.URL_PKG_PREFIXES, "weblogic.jndi.factories");
            try {
                new BasicRequestDispatcher(InitialReferenceConstants.JNDI_BOOTSTRAP_ID, root.getContext(new Hashtable()));
            } catch (RemoteException e) {
                throw new NestedError("Failed to export the naming service", e);
            }
        }
    }

    public static NamingStore getRoot()
    {
        return root;
    }

    public static Context getInitialContext(Hashtable env) throws NamingException
    {
        if (root == null) {
            throw new NoInitialContextException("The naming service has not been initialized");
        }
        return root.getContext(env);
    }

    public static synchronized LogOutputStream log()
    {
        if (log == null) log = new LogOutputStream("JNDI");
        return log;
    }

    /**
     * Read once a server is running; 0 outside one.
     */
    public static int debugLevel()
    {
        try {
            return debugLevelProp.getValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void addStateFactory(StateFactory factory) throws NamingException
    {
        stateFactories.addElement(factory);
    }

    /**
     * The first state factory that answers non-null decides what is bound.
     */
    public static Object getStateToBind(Object obj, Name name, Context ctx, Hashtable env)
        throws NamingException
    {
        for (int i = 0; i < stateFactories.size(); i++) {
            Object state = ((StateFactory)stateFactories.elementAt(i)).getStateToBind(obj, name, ctx, env);
            if (state != null) return state;
        }
        return obj;
    }

    /**
     * Opaque references give their referent, a LinkRef what its name is bound to in the server's
     * tree; anything else goes to the JNDI object factories.
     */
    public static Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable env)
        throws Exception
    {
        if (obj instanceof OpaqueReference) {
            return ((OpaqueReference)obj).getReferent(name, ctx);
        }
        if (obj instanceof LinkRef) {
            return getInitialContext(env).lookup(((LinkRef)obj).getLinkName());
        }
        return NamingManager.getObjectInstance(obj, name, ctx, env);
    }

    /**
     * Within the server an object is handed out as it is; the RMI transport replaces remote
     * objects by their stubs when it sends them.
     */
    public static Object getTransportableInstance(Object obj, Name name, Context ctx, Hashtable env)
        throws NamingException
    {
        return obj;
    }
}
