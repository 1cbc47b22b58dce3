package weblogic.time.common.internal;

import java.util.Date;
import java.util.Vector;

import weblogic.common.internal.LogOutputStream;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

/**
 * The JVM's timer: one thread that fires queued ScheduledTriggers in time order. It also serves
 * the server's time services.
 */
public final class TimeEventGenerator extends Thread implements TimeServicesDef {
    private static final long launch = System.currentTimeMillis();
    private static TimeEventGenerator theOne;

    // queued triggers, earliest first
    private Vector queue = new Vector();
    private LogOutputStream log;

    private TimeEventGenerator(int tid, ThreadGroup tg) {
        super(tg, "TimeEventGenerator-" + tid);
        setDaemon(true);
    }

    /**
     * Creates and starts the timer in the given thread group, unless there is one already.
     */
    public static synchronized TimeEventGenerator init(int tid, ThreadGroup tg) {
        if (theOne == null) {
            theOne = new TimeEventGenerator(tid, tg);
            theOne.start();
        }
        return theOne;
    }

    /**
     * The timer, started in the current thread's group if none was started yet.
     */
    public static TimeEventGenerator getOne() {
        return init(0, Thread.currentThread().getThreadGroup());
    }

    public static Date getLaunch() {
        return new Date(launch);
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds since then, at least 1.
     */
    public static int deltaMillis(long then) {
        long d = getCurrentMillis() - then;
        return d < 1 ? 1 : (int) Math.min(d, Integer.MAX_VALUE);
    }

    public void setLog(LogOutputStream log) {
        this.log = log;
    }

    public ScheduledTriggerDef getScheduledTrigger(Schedulable sched, Triggerable trig)
        throws TimeTriggerException {
        return new weblogic.time.server.ScheduledTrigger(sched, trig, this);
    }

    public long currentTimeMillis() {
        return getCurrentMillis();
    }

    synchronized void insert(ScheduledTrigger st, long when) {
        queue.removeElement(st);
        st.when = when;
        int i = 0;
        while (i < queue.size() && ((ScheduledTrigger) queue.elementAt(i)).when <= when) i++;
        queue.insertElementAt(st, i);
        notifyAll();
    }

    synchronized boolean remove(ScheduledTrigger st) {
        return queue.removeElement(st);
    }

    private synchronized ScheduledTrigger nextDue() throws InterruptedException {
        while (true) {
            if (queue.isEmpty()) {
                wait();
                continue;
            }
            ScheduledTrigger st = (ScheduledTrigger) queue.elementAt(0);
            long wait = st.when - getCurrentMillis();
            if (wait <= 0) {
                queue.removeElementAt(0);
                return st;
            }
            wait(wait);
        }
    }

    public void run() {
        while (true) {
            ScheduledTrigger st;
            try {
                st = nextDue();
            } catch (InterruptedException e) {
                return;
            }
            try {
                st.fire();
            } catch (Throwable t) {
                if (log != null) log.error("Trigger failed: " + st, t);
                else t.printStackTrace();
            }
            // a trigger cancelled while it fired is not queued again
            long next = st.cancelled ? 0 : st.next(getCurrentMillis());
            if (next > 0) insert(st, next);
        }
    }
}
