/*
 * Session kept in memory; invalidate has its context drop it, passing Long.MAX_VALUE as the
 * cutoff, then marks it invalid.
 */
package weblogic.servlet.internal.session;

public class MemorySession extends SessionData {

	public MemorySession() {}

	public void invalidate() {
		((MemorySessionContextImpl) getSessionContext()).invalidateSession(getId(), Long.MAX_VALUE);
		setValid(false);
	}
}
