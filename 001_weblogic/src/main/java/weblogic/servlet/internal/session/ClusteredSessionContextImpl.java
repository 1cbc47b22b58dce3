/*
 * Keeps HTTP sessions for a servlet context in a JDBC store through ClusteredSessionJDBC, with no
 * copy held by this context. Every incoming or generated ID is first reduced to its primary part
 * by RSID before any store call. The pool name and connection wait time for each call come from a
 * fresh property set built by getJdbcProps. Lookup and store failures are logged and turned into
 * null or false instead of being thrown.
 */
package weblogic.servlet.internal.session;

import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpSession;

import weblogic.servlet.internal.ServletContextImpl;

public class ClusteredSessionContextImpl extends SessionContext {
    private static boolean debug;
    private static final String CLASS_PREFIX = "weblogic.servlet.internal.session.";
    private static final String FACTORY_NAME = "weblogic.http.session.ClusteredSessionFactory";

    public ClusteredSessionContextImpl(ServletContextImpl cxt) {
        super(cxt);

        // The flag is static, so the most recently constructed context decides debug logging for
        // all of them.
        this.debug = getBooleanProp(debugProp);

        // only a jdbc datastore is supported.
        if (!"jdbc".equals(getStringProp(persistentStoreTypeProp))) {
            // Only logged; construction goes on and later store calls still use JDBC.
            getLog().error("PersistentStoreType not jdbc");
        }
    }

    public Enumeration getIds() {
        try {
            // Returns null, not an empty enumeration, when the store query fails.
            return ClusteredSessionJDBC.getIds(getJdbcProps());
        } catch (Exception e) {
            getLog().error("Problem finding all keys", e);
        }

        return null;
    }

    public HttpSession getNewSession() {
        // The new ID is reduced by RSID before it is used as the store key.
        String primaryId = new RSID(getNextId()).id;
        HttpSession session = null;

        try {
            session = ClusteredSessionJDBC.newSession(primaryId, this,
                    getJdbcProps());
        } catch (Exception e) {
            getLog().error("Could not create new session: '" + primaryId + "'", e);
            return null;
        }

        return session;
    }

    public HttpSession getSession(String id) {
        String primaryId = new RSID(id).id;

        SessionData sessiond = null;
        try {
            sessiond = ClusteredSessionJDBC.getSession(primaryId,
                    this, getJdbcProps());

        } catch (Exception e) {
            getLog().error("Could not find session: '" + primaryId + "'", e);
            // Any lookup failure is treated as a missing session and yields null, and is always
            // logged.
            return null;
        }

        // The fetched session is marked as not new and stamped with the current time on every
        // lookup.
        sessiond.setNew(false);
        sessiond.setLastAccessedTime(System.currentTimeMillis());

        return sessiond;
    }

    /**
     * If the specified session has not been accessed since <code>expiration</code>,
     * or is no longer valid, it will be removed from the current context.
     *
     * @return true if the session has been removed
     */
    public boolean invalidateSession(String id, long expiration) {
        String primaryId = new RSID(id).id;
        ClusteredSessionJDBC session = null;
        try {
            session = ClusteredSessionJDBC.getSession(primaryId,
                    this, getJdbcProps());

        } catch (Exception e) {
            // Unlike getSession, a failed lookup here is logged only in debug mode and reported as
            // not removed.
            if (debug) {
                getLog().log("Could not find session: '" + primaryId + "'", e);
            }
            return false;
        }

        try {
            // Removal happens when the last access is strictly older than the cutoff, e.g. last
            // access 1000 with expiration 1500 removes it, and at 1500 keeps it, or when the
            // session is no longer valid.
            if ((session.getLastAccessedTime() < expiration)
                    || !session.isValid()) {
                if (debug) {
                    getLog().info("removing session: '" + primaryId + "' " +
                            "lastAccessed: '" +
                            session.getLastAccessedTime() + "' " +
                            "expiration: " + expiration + "'");
                }

                session.remove();
                return true;
            }
        } catch (Exception e) {
            getLog().error("Could not remove session: '" + primaryId + "'", e);
        }

        return false;
    }

    /**
     * Both sync and shutdown are no-ops in this class.
     */
    public void sync(HttpSession session) {
        return;
    }

    public void shutdown() {
        return;
    }

    private Properties getJdbcProps() {
        Properties props = new Properties();
        // Built anew on each call, so changes to the pool or wait-time settings apply to the next
        // store operation.
        props.put("connectionPoolID",
                getStringProp(persistentStorePoolProp));
        props.put("weblogic.t3.waitSecondsForConnectionSecs",
                String.valueOf(getIntProp(connWaitTimeoutSecsProp)));
        return props;
    }
}
