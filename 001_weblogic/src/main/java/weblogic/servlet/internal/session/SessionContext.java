package weblogic.servlet.internal.session;

import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

import weblogic.common.internal.LogOutputStream;
import weblogic.rjvm.JVMID;
import weblogic.servlet.internal.ServletContextImpl;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.Property;
import weblogic.t3.services.StringProperty;

/**
 * The sessions of one servlet context. Subclasses keep them in memory, in files or in a
 * database. Settings come from the weblogic.httpd.session.* properties, which a web
 * application's descriptor may override for its own context. A background thread removes the
 * sessions that have been idle longer than the timeout.
 */
public abstract class SessionContext implements HttpSessionContext {

    public static final String debugProp = "weblogic.httpd.session.debug";
    public static final String cacheSizeProp = "weblogic.httpd.session.cacheEntries";
    public static final String timeoutSecsProp = "weblogic.httpd.session.timeoutSecs";
    public static final String invalidationIntervalSecsProp =
        "weblogic.httpd.session.invalidationIntervalSecs";
    public static final String URLRewritingProp = "weblogic.httpd.session.URLRewriting.enable";
    public static final String persistentStoreTypeProp =
        "weblogic.httpd.session.persistentStoreType";
    public static final String persistentStoreDirProp =
        "weblogic.httpd.session.persistentStoreDir";
    public static final String persistentStorePoolProp =
        "weblogic.httpd.session.persistentStorePool";
    public static final String connWaitTimeoutSecsProp =
        "weblogic.httpd.session.jdbc.connectionWaitSecs";

    private static Hashtable props = new Hashtable();

    private static void put(Property p) {
        props.put(p.getName(), p);
    }

    static {
        put(new BooleanProperty(debugProp, "Debugs HTTP sessions", false));
        put(new IntegerProperty(cacheSizeProp,
            "Number of sessions kept in memory", 1024, 1, Integer.MAX_VALUE));
        put(new IntegerProperty(timeoutSecsProp,
            "Seconds a session may stay idle before it is invalidated", 3600, 1, Integer.MAX_VALUE));
        put(new IntegerProperty(invalidationIntervalSecsProp,
            "Seconds between sweeps for idle sessions", 60, 1, 604800));
        put(new BooleanProperty(URLRewritingProp,
            "Puts the session id into URLs for clients that refuse cookies", true));
        put(new StringProperty(persistentStoreTypeProp,
            "Where sessions are kept: memory, file or jdbc", "memory"));
        put(new StringProperty(persistentStoreDirProp,
            "Directory for file sessions", "session_db"));
        put(new StringProperty(persistentStorePoolProp,
            "Connection pool for jdbc sessions", null));
        put(new IntegerProperty(connWaitTimeoutSecsProp,
            "Seconds to wait for a connection to the jdbc session store", 1, 0, 3600));
    }

    public static void declareProperties(Config c) throws ConfigurationException {
        for (Enumeration e = props.elements(); e.hasMoreElements(); )
            c.addProperty((Property) e.nextElement());
    }

    /**
     * The session store of the type that the context's settings name.
     */
    public static SessionContext getSessionContext(ServletContextImpl ctx) {
        String type = getStringProp(ctx, persistentStoreTypeProp);
        if ("file".equals(type))
            return new FileSessionContext(ctx);
        if ("jdbc".equals(type))
            return new ClusteredSessionContextImpl(ctx);
        return new MemorySessionContextImpl(ctx);
    }

    /**
     * The id by which a cluster member is known: its JVMID followed by its DNS name.
     */
    public static String getNamedJVMID(String jvmid, String dnsName) {
        return dnsName == null ? jvmid : jvmid + "!" + dnsName;
    }

    protected ServletContextImpl context;
    private static LogOutputStream log = new LogOutputStream("HTTP Session");
    private static SecureRandom random = new SecureRandom();
    private static int counter;
    private Thread invalidator;

    protected SessionContext(ServletContextImpl ctx) {
        this.context = ctx;
        Thread t = new Thread("Session invalidator " + ctx.getName()) {
            public void run() {
                for (;;) {
                    try {
                        Thread.sleep(getIntProp(invalidationIntervalSecsProp) * 1000L);
                        invalidateIdle();
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        getLog().error("Error invalidating sessions", e);
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
        invalidator = t;
    }

    /**
     * Ends the sweeps for idle sessions, once the context's servlets are destroyed.
     */
    public void stopInvalidator() {
        invalidator.interrupt();
    }

    /**
     * Removes every session last accessed longer ago than the timeout.
     */
    public void invalidateIdle() {
        long cutoff = System.currentTimeMillis() - getIntProp(timeoutSecsProp) * 1000L;
        Enumeration ids = getIds();
        if (ids == null) return;
        while (ids.hasMoreElements())
            invalidateSession((String) ids.nextElement(), cutoff);
    }

    private static String getStringProp(ServletContextImpl ctx, String name) {
        String v = ctx.getSessionParam(name);
        if (v != null) return v;
        Property p = (Property) props.get(name);
        return p instanceof StringProperty ? ((StringProperty) p).getValue() : null;
    }

    protected String getStringProp(String name) {
        return getStringProp(context, name);
    }

    protected int getIntProp(String name) {
        String v = context.getSessionParam(name);
        return v != null ? Integer.parseInt(v.trim()) : ((IntegerProperty) props.get(name)).getValue();
    }

    protected boolean getBooleanProp(String name) {
        String v = context.getSessionParam(name);
        return v != null ? "true".equalsIgnoreCase(v.trim())
            : ((BooleanProperty) props.get(name)).getValue();
    }

    public boolean isURLRewritingEnabled() {
        return getBooleanProp(URLRewritingProp);
    }

    protected LogOutputStream getLog() {
        return log;
    }

    public ServletContextImpl getServletContext() {
        return context;
    }

    /**
     * The id of this server, which a clustered session adds to its own id.
     */
    public String getJVMID() {
        return JVMID.localID().objectToString();
    }

    /**
     * A new session id that no one can guess: random bits and a counter.
     */
    protected String getNextId() {
        int n;
        synchronized (SessionContext.class) {
            n = ++counter;
        }
        return Long.toString(random.nextLong() & Long.MAX_VALUE, 36) + Integer.toString(n, 36);
    }

    public abstract HttpSession getNewSession();

    public abstract HttpSession getSession(String id);

    public abstract Enumeration getIds();

    /**
     * Removes the session when it is invalid or was last accessed before the cutoff time.
     */
    public abstract boolean invalidateSession(String id, long cutoff);

    /**
     * Writes the session back to the store after a request.
     */
    public abstract void sync(HttpSession session);

    public abstract void shutdown();
}
