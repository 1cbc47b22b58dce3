package weblogic.servlet.internal.session;

import java.io.Externalizable;

/**
 * Session data kept by the file based session store.
 */
public class FileSessionData extends SessionData implements Externalizable {

	/**
	 * Transient, so the count is not written with the session.
	 */
	protected transient int refCnt = 0;

	/**
	 * A fixed serialVersionUID keeps stored sessions readable while the class stays compatible.
	 */
	static final long serialVersionUID = -5661400803410758287L;

	public void FileSessionData() {} 

	/**
	 * Invalidates this session through its context and marks it invalid.
	 */
	public void invalidate() {
		((SessionContext) getSessionContext()).invalidateSession(getId(), Long.MAX_VALUE);
		setValid(false);
	}
}
