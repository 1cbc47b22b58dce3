package weblogic.time.server;

import weblogic.t3.srvr.ExecutionContext;
import weblogic.time.common.Schedulable;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.TimeEventGenerator;

/**
 * A server trigger; it may be given the execution context its work runs in.
 */
public class ScheduledTrigger extends weblogic.time.common.internal.ScheduledTrigger {
    private ExecutionContext execCon;

    public ScheduledTrigger(Schedulable sched, Triggerable trig, TimeEventGenerator timer) {
        super(sched, trig, timer);
    }

    public void setExecCon(ExecutionContext execCon) {
        this.execCon = execCon;
    }

    public ExecutionContext getExecCon() {
        return execCon;
    }
}
