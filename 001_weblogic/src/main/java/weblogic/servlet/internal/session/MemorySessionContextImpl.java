package weblogic.servlet.internal.session;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;

import weblogic.servlet.internal.ServletContextImpl;

public class MemorySessionContextImpl extends SessionContext {

	public MemorySessionContextImpl(ServletContextImpl ctx) {
		super(ctx);
	}

	private final boolean debug = getBooleanProp(debugProp);

	/**
	 * Sized from cacheSizeProp as an initial capacity only. It is not an upper limit.
	 */
	private Hashtable sessions = new Hashtable(getIntProp(cacheSizeProp));

	/**
	 * returns an Enumeration of session ids
	 */
	public Enumeration getIds() {
		return sessions.keys();
	}

	/**
	 * <p>
	 * Create a new session with a unique id.
	 * </p>
	 */
	public HttpSession getNewSession() {
		MemorySession sess = new MemorySession();
		sess.setSessionContext(this);
		sess.id = getNextId();
		sessions.put(sess.id, sess);
		return sess; 
	}

	/**
	 * <p>
	 * Look up the session in memory. If it's not there or it is no longer
	 * valid, null is returned.
	 * </p>
	 * 
	 * @param id
	 *            the session id
	 * @return the session or null
	 */
	public HttpSession getSession(String id) {
		// An invalid session still gets its access time updated before null is returned. It stays
		// in the table until invalidateSession removes it.
		MemorySession sess = (MemorySession) sessions.get(id);

		// if it's not in the hashtable then it must be an old session
		if (sess == null) {
			return null;
		} else {
			// set last accessed times.
			sess.setNew(false);
			sess.setLastAccessedTime(System.currentTimeMillis());
			if (!sess.isValid())
				return null;
			return sess;
		}
	}

	/*
	 * Remove the session if it is invalid or was last accessed before the
	 * given expiration time.
	 */
	public boolean invalidateSession(String id, long interval) {
		MemorySession sess = (MemorySession) sessions.get(id);
		// interval is an absolute cutoff time in milliseconds, not a duration. For example, now
		// minus 1800000 removes sessions idle for more than 30 minutes. Long.MAX_VALUE removes any
		// session present.
		if ((sess != null) && (!sess.isValid() || sess.getLastAccessedTime() < interval)) {
			if (debug)
				getLog().info("removing session: ".concat(id).concat(" lastAccessed: ").concat(
						Long.toString(sess.getLastAccessedTime())).concat(" expiration: ").concat(Long.toString(interval)));
			sessions.remove(id);
			sess.remove();
			return true;
		}
		return false;
	}

	/**
	 * Invalidate all current sessions.
	 */
	public void shutdown() {
		// invalidate all current sessions
		for (Enumeration ids = getIds(); ids.hasMoreElements();) {
			String nextid = (String) ids.nextElement();
			// Long.MAX_VALUE is later than every access time, so every session is removed.
			invalidateSession(nextid, Long.MAX_VALUE);
		}
	}
	
	/**
	 * Memory sessions have no store to write back to.
	 */
	public void sync(HttpSession sess) {}
}
