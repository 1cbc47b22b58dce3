package weblogic.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.security.acl.UserInfo;

/**
 * The properties of a naming context, with typed setters and getters, and the InitialContext
 * they make.
 */
public class Environment
{
    public static final String DEFAULT_INITIAL_CONTEXT_FACTORY = "weblogic.jndi.WLInitialContextFactory";
    public static final String CREATE_INTERMEDIATE_CONTEXTS = "weblogic.jndi.createIntermediateContexts";
    public static final String REPLICATE_BINDINGS = "weblogic.jndi.replicateBindings";
    public static final String PIN_TO_PRIMARY_SERVER = "weblogic.jndi.pinToPrimaryServer";
    public static final String PROVIDER_RJVM = "weblogic.jndi.provider.rjvm";
    public static final String SECURITY_USER = "weblogic.jndi.securityUser";
    public static final String SSL_ROOT_CA_FINGERPRINTS = "weblogic.jndi.ssl.root.ca.fingerprints";
    public static final String SSL_SERVER_NAME = "weblogic.jndi.ssl.server.name";
    public static final String SSL_CLIENT_CERTIFICATE = "weblogic.jndi.ssl.client.certificate";

    private Hashtable props;

    public Environment()
    {
        this(null);
    }

    /**
     * Works on a copy, so the caller's table is never changed.
     */
    public Environment(Hashtable env)
    {
        props = (env == null) ? new Hashtable() : (Hashtable)env.clone();
    }

    public Hashtable getProperties()
    {
        return props;
    }

    public Object getProperty(String name)
    {
        return props.get(name);
    }

    public String getString(String name)
    {
        Object o = props.get(name);
        return (o == null) ? null : o.toString();
    }

    public Object setProperty(String name, Object value)
    {
        return (value == null) ? props.remove(name) : props.put(name, value);
    }

    public Object removeProperty(String name)
    {
        return props.remove(name);
    }

    /**
     * A property is true when it is the Boolean true or the text "true" in any case.
     */
    private boolean getBoolean(String name, boolean defalt)
    {
        String s = getString(name);
        return (s == null) ? defalt : s.trim().equalsIgnoreCase("true");
    }

    public void setInitialContextFactory(String factoryName)
    {
        setProperty(Context.INITIAL_CONTEXT_FACTORY, factoryName);
    }

    public String getInitialContextFactory()
    {
        String s = getString(Context.INITIAL_CONTEXT_FACTORY);
        return (s == null) ? DEFAULT_INITIAL_CONTEXT_FACTORY : s;
    }

    public void setProviderUrl(String url)
    {
        setProperty(Context.PROVIDER_URL, url);
    }

    public String getProviderUrl()
    {
        return getString(Context.PROVIDER_URL);
    }

    /**
     * The connection to the server that serves this context, when the caller has one already.
     */
    public void setProviderRJVM(Object rjvm)
    {
        setProperty(PROVIDER_RJVM, rjvm);
    }

    public Object getProviderRJVM()
    {
        return props.get(PROVIDER_RJVM);
    }

    public void setSecurityPrincipal(String principal)
    {
        setProperty(Context.SECURITY_PRINCIPAL, principal);
    }

    public void setSecurityCredentials(Object credentials)
    {
        setProperty(Context.SECURITY_CREDENTIALS, credentials);
    }

    /**
     * The authenticated user of this context, once a login has set one.
     */
    public UserInfo getSecurityUser()
    {
        return (UserInfo)props.get(SECURITY_USER);
    }

    public void setCreateIntermediateContexts(boolean flag)
    {
        setProperty(CREATE_INTERMEDIATE_CONTEXTS, String.valueOf(flag));
    }

    public boolean getCreateIntermediateContexts()
    {
        return getBoolean(CREATE_INTERMEDIATE_CONTEXTS, false);
    }

    public void setReplicateBindings(boolean flag)
    {
        setProperty(REPLICATE_BINDINGS, String.valueOf(flag));
    }

    public boolean getReplicateBindings()
    {
        return getBoolean(REPLICATE_BINDINGS, true);
    }

    public void setPinToPrimaryServer(boolean flag)
    {
        setProperty(PIN_TO_PRIMARY_SERVER, String.valueOf(flag));
    }

    public boolean getPinToPrimaryServer()
    {
        return getBoolean(PIN_TO_PRIMARY_SERVER, false);
    }

    public String[] getSSLRootCAFingerprints()
    {
        return (String[])props.get(SSL_ROOT_CA_FINGERPRINTS);
    }

    public String getSSLServerName()
    {
        return getString(SSL_SERVER_NAME);
    }

    public Object getSSLClientCertificate()
    {
        return props.get(SSL_CLIENT_CERTIFICATE);
    }

    /**
     * The default factory is used when none is set.
     */
    public Context getInitialContext() throws NamingException
    {
        Hashtable env = (Hashtable)props.clone();
        env.put(Context.INITIAL_CONTEXT_FACTORY, getInitialContextFactory());
        return new InitialContext(env);
    }

    /**
     * The context bound under name, looked up from a new initial context.
     */
    public Context getContext(String name) throws NamingException
    {
        Context ctx = getInitialContext();
        return (name == null || name.length() == 0) ? ctx : (Context)ctx.lookup(name);
    }

    public String toString()
    {
        return props.toString();
    }
}
