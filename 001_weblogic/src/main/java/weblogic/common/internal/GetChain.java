package weblogic.common.internal;

import weblogic.common.GetMonitor;
import weblogic.common.Getable;
import weblogic.common.MonitorException;

/**
 * The GetMonitors of a readable target around its private_get().
 */
public final class GetChain extends MonitorChain {
    public Object monitored_operation(Getable target) throws MonitorException {
	return run(target);
    }

    void pre(Object m, Object t) {
	((GetMonitor)m).preGet((Getable)t, null);
    }

    Object operate(Object t) {
	return ((Getable)t).private_get();
    }

    void post(Object m, Object t, Exception e) {
	((GetMonitor)m).postGet((Getable)t, null, e);
    }
}
