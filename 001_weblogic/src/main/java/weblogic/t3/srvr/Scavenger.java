package weblogic.t3.srvr;

import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerProperty;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

/**
 * Every weblogic.system.scavengeIntervalSecs seconds, destroys the client contexts whose
 * disconnect or idle timeouts have run out.
 */
final class Scavenger implements Triggerable {
    private static IntegerProperty intervalProp =
        new IntegerProperty("weblogic.system.scavengeIntervalSecs",
                            "Seconds between sweeps for timed-out client contexts", 60, 1, 3600);

    static void declareProperties(Config config) throws ConfigurationException {
        config.addProperty(intervalProp.setPrivate(true));
    }

    /**
     * Schedules the sweeps on the server's timer.
     */
    Scavenger() {
        try {
            T3Srvr.getT3Srvr().timer().getScheduledTrigger(
                new TimeRepeat(intervalProp.getValue() * 1000L), this).schedule();
        } catch (TimeTriggerException e) {
            throw new weblogic.utils.AssertionError("Could not schedule the scavenger");
        }
    }

    public void trigger(Schedulable sched) {
        ClientContext.scavengeAll(System.currentTimeMillis());
    }
}
