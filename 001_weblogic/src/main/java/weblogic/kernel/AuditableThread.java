package weblogic.kernel;

import weblogic.common.internal.ThreadStorage;

/**
 * A server thread that carries its ThreadStorage (user, environment,
 * transaction) and its SafeThreadLocal values with it, so no lookup is needed.
 */
public class AuditableThread extends Thread {

    private final ThreadStorage storage = new ThreadStorage();
    private final SafeThreadLocal.ThreadStorage slots = new SafeThreadLocal.ThreadStorage();

    public AuditableThread(String name) {
	super(name);
    }

    /** The values of this thread's SafeThreadLocals. */
    final SafeThreadLocal.ThreadStorage getThreadStorage() {
	return slots;
    }

    public final ThreadStorage getStorage() {
	return storage;
    }
}
