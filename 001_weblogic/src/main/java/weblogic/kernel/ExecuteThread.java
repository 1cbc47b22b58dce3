package weblogic.kernel;

import java.util.Date;

import weblogic.rjvm.RJVM;

/**
 * One of the kernel's execute threads: takes requests from its manager's queue and runs them.
 * It keeps the remote JVM of the request it serves and a Date that its users reuse.
 */
public final class ExecuteThread extends AuditableThread {

    private final ExecuteThreadManager manager;
    private final Date date = new Date();
    private RJVM rjvm;

    ExecuteThread(ExecuteThreadManager manager, String name) {
	super(name);
	this.manager = manager;
	setDaemon(true);
    }

    public RJVM getRJVM() {
	return rjvm;
    }

    public void setRJVM(RJVM rjvm) {
	this.rjvm = rjvm;
    }

    public Date getDate() {
	return date;
    }

    public void run() {
	ExecuteRequest r;
	while ((r = manager.take()) != null) {
	    try {
		r.execute(this);
	    } catch (Throwable t) {
		manager.getLog().error("Execute request failed: " + r, t);
	    }
	    rjvm = null;
	}
    }
}
