package weblogic.common.internal;

import java.util.Vector;

import weblogic.common.Monitor;
import weblogic.common.MonitorDef;
import weblogic.common.MonitorException;
import weblogic.t3.srvr.T3Srvr;

/**
 * The monitors set on one operation of a workspace or a value, run in the order added around
 * the operation, each as the server-side instance that its Monitor makes. A monitor that fails
 * before the operation stops it.
 */
abstract class MonitorChain {

    private final Vector monitors = new Vector();   // Monitor
    private final Vector instances = new Vector();  // MonitorDef made from it

    public void addMonitor(Monitor m) throws MonitorException {
	MonitorDef d = m.newInstance(T3Srvr.getT3Srvr().getT3Services());
	synchronized (this) {
	    monitors.addElement(m);
	    instances.addElement(d);
	}
    }

    /** Removes every entry equal to m and returns how many there were. */
    public synchronized int removeMonitor(Monitor m) {
	int n = 0;
	for (int i; (i = monitors.indexOf(m)) >= 0; n++) {
	    monitors.removeElementAt(i);
	    instances.removeElementAt(i);
	}
	return n;
    }

    abstract void pre(Object monitor, Object target);
    abstract Object operate(Object target);
    abstract void post(Object monitor, Object target, Exception e);

    final Object run(Object target) throws MonitorException {
	Object[] ms;
	synchronized (this) {
	    ms = new Object[instances.size()];
	    instances.copyInto(ms);
	}
	for (int i = 0; i < ms.length; i++) {
	    try {
		pre(ms[i], target);
	    } catch (RuntimeException e) {
		throw new MonitorException("Monitor " + ms[i].getClass().getName() + " refused the operation", e);
	    }
	}
	RuntimeException ex = null;
	Object r = null;
	try {
	    r = operate(target);
	} catch (RuntimeException e) {
	    ex = e;
	}
	for (int i = 0; i < ms.length; i++) post(ms[i], target, ex);
	if (ex != null) throw ex;
	return r;
    }
}
