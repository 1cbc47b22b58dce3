/*
 * Runs startup work on its own thread under the server's system user and lets another thread block
 * until that work ends. Subclasses put the work in doWork(); a FatalStartupException it throws is
 * kept and handed back by waitForCompletion().
 */
package weblogic.t3.srvr;

import weblogic.kernel.AuditableThread;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.StringProperty;

class PropertyExecuteThread extends AuditableThread {

    protected HashtableProperty classesProp;
    protected StringProperty    classProp;
    protected HashtableProperty argsProp;

    public PropertyExecuteThread(String name, HashtableProperty classes,
				 HashtableProperty args) {
	super(name);
	classesProp = classes;
	argsProp = args;
	getStorage().setUser(T3Srvr.getT3Srvr().getSUID());
    }

    public PropertyExecuteThread(String name, StringProperty staticClass,
				 HashtableProperty args) {
	super(name);
	classProp = staticClass;
	argsProp = args;
	getStorage().setUser(T3Srvr.getT3Srvr().getSUID());
    }

    private boolean complete = false;
    private FatalStartupException fse;

    public FatalStartupException waitForCompletion() {
	synchronized (this) {
	    // Returns only after run() has set complete, and interrupts do not cut the wait short. The
	    // result is null when doWork succeeded.
	    while (!complete) {
		try {
		    wait();
		}
		catch (InterruptedException ex) {
		}
	    }
	}

	return fse;
    }

    public void run() {
	try {
	    doWork();
	}
	catch (FatalStartupException ex) {
	    fse = ex;
	}
	finally {
	synchronized (this) {
	    try {
		// Set in finally, so a waiter is released even when doWork throws something other than
		// FatalStartupException.
		complete = true;
		notify();
	    }
	    catch (IllegalMonitorStateException ex) {
	    }
	}
	}
    }

    public void doWork() throws FatalStartupException {
    }
}
