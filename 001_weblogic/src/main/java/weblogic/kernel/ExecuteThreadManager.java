package weblogic.kernel;

import java.util.Vector;

import weblogic.common.internal.LogOutputStream;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerPropertyDef;

/**
 * The execute queue and the pool of threads that serve it. The threads start with the first
 * request; while disabled they leave requests queued; after shutdown they run no more.
 */
public final class ExecuteThreadManager {

    private static IntegerPropertyDef threadCountProp;

    public static void declareProperties(ConfigDef def)
	throws ConfigurationException {
	threadCountProp = Kernel.getIntegerProperty("weblogic.system.executeThreadCount",
	    "Number of execute threads that serve requests", 5, 15, 1, 1024);
	def.addProperty(threadCountProp);
    }

    private final LogOutputStream log;
    private final Vector queue = new Vector();
    private ExecuteThread[] threads;
    private boolean enabled = true;
    private boolean down = false;
    private long served = 0;

    public ExecuteThreadManager(LogOutputStream log) {
	this.log = log;
    }

    LogOutputStream getLog() {
	return log;
    }

    public synchronized int getThreadCount() {
	return threads != null ? threads.length
	    : threadCountProp == null ? 5 : threadCountProp.getValue();
    }

    public synchronized int getExecuteQueueDepth() {
	return queue.size();
    }

    /**
     * Requests taken from the queue to run since the threads started.
     */
    public synchronized long getServedCount() {
	return served;
    }

    public synchronized void execute(ExecuteRequest r) {
	if (threads == null) {
	    threads = new ExecuteThread[getThreadCount()];
	    for (int i = 0; i < threads.length; i++) {
		threads[i] = new ExecuteThread(this, "ExecuteThread-" + i);
		threads[i].start();
	    }
	}
	queue.addElement(r);
	notifyAll();
    }

    // Blocks until a request can run; null tells the thread to end.
    synchronized ExecuteRequest take() {
	while (!down && (!enabled || queue.isEmpty())) {
	    try {
		wait();
	    } catch (InterruptedException e) {
		return null;
	    }
	}
	if (down) return null;
	ExecuteRequest r = (ExecuteRequest)queue.elementAt(0);
	queue.removeElementAt(0);
	served++;
	return r;
    }

    public synchronized void disable() {
	enabled = false;
    }

    public synchronized void enable() {
	enabled = true;
	notifyAll();
    }

    public synchronized void shutdown() {
	down = true;
	queue.removeAllElements();
	notifyAll();
    }
}
