package weblogic.common.internal;

import weblogic.common.SetMonitor;
import weblogic.common.Setable;
import weblogic.common.MonitorException;

/**
 * The SetMonitors of a settable target around its private_set().
 */
public final class SetChain extends MonitorChain {
    public Object monitored_operation(Setable target) throws MonitorException {
	return run(target);
    }

    void pre(Object m, Object t) {
	((SetMonitor)m).preSet((Setable)t, null);
    }

    Object operate(Object t) {
	return ((Setable)t).private_set();
    }

    void post(Object m, Object t, Exception e) {
	((SetMonitor)m).postSet((Setable)t, null, e);
    }
}
