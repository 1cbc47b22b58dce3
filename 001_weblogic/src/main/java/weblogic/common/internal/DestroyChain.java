package weblogic.common.internal;

import weblogic.common.DestroyMonitor;
import weblogic.common.Destroyable;
import weblogic.common.MonitorException;

/**
 * The DestroyMonitors of a destroyable target around its private_destroy().
 */
public final class DestroyChain extends MonitorChain {
    public Object monitored_operation(Destroyable target) throws MonitorException {
	return run(target);
    }

    void pre(Object m, Object t) {
	((DestroyMonitor)m).preDestroy((Destroyable)t, null);
    }

    Object operate(Object t) {
	return ((Destroyable)t).private_destroy();
    }

    void post(Object m, Object t, Exception e) {
	((DestroyMonitor)m).postDestroy((Destroyable)t, null, e);
    }
}
