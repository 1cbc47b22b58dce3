package COM.dradevo._66;

import COM.dradevo._85.Subscription;
import COM.dradevo._85._641;
import COM.dradevo._89._506;

/**
 * <p/>
 * This is a service thread which calls on a client to service one or more assignments.
 */
public class ServiceDaemon extends _641 implements Runnable {

    ///////////////////////////////////////////////////////////////////////////////////
    //
    //	STATE
    //
    ///////////////////////////////////////////////////////////////////////////////////

    // length of time in milliseconds between service passes
    int delay;

    // true if the daemon has been awakened since the last service pass
    boolean awakened;

    // we are paused but we may still be running
    boolean inPause;

    // true if client is busy servicing an assignment (even if the
    // daemon is pausing the client)
    boolean running;

    // true if client has been asked to stop
    boolean stopRequested;

    // true if client has been permanently stopped
    boolean stopped;

    ///////////////////////////////////////////////////////////////////////////////////
    //
    //	CONTROL BEHAVIOR
    //
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Construct from a name, a context service and the delay between service passes.
     */
    public ServiceDaemon(String name, _506 contextService, int delay) {
        super(name, contextService);
        this.delay = delay;
        awakened = false;
        inPause = false;
        running = false;
        stopRequested = false;
        stopped = false;
    }

    /**
     * Return when the stop() method has been called.
     * Repeatedly waits for something to do, services all pending assignments, and then
     * checks stop requests and pause requests.
     */
    public void run() {
        // Stop is checked both before and after the wait. A stop that arrives during the wait ends
        // the loop without another service pass.
        while (true) {
            if (isStopRequested()) {
                break;
            }

            // True when wakeUp() was called during the wait and awaitWakeUp did not throttle it.
            // It is passed on as the force flag.
            boolean    else_branch = awaitWakeUp();

            if (isStopRequested()) {
                break;
            } else if (!isInPause()) { serviceAssignments(else_branch); }
        }

        // let the stop() method know that we've stopped
        synchronized (this) {
            running = false;
            // Once stopped is true, stop() returns at once.
            stopped = true;
        }
    }

    /**
     * Pause the service thread and wait for the client to finish
     * servicing the current assignment before returning.
     */
    public void pause() {
        synchronized (this) {
            // Set before waiting, so serviceAssignments starts no further assignment while this
            // thread waits for running to clear.
            inPause = true;

            while (running) {
                // Interrupts are swallowed and running is checked again.
                try { wait(); }
                catch (InterruptedException ie) {}
            }
        }
    }

    /**
     * Resume the service thread.
     */
    public void resume() { synchronized (this) { inPause = false; } }

    /**
     * Shut down the service thread.
     */
    public void stop() {
        if (stopped) { return; }

        synchronized (this) {
            // notifyAll wakes run() out of wait(delay), so the request is seen without waiting out
            // the delay.
            stopRequested = true;
            notifyAll();
        }

        //
        // If we are in fact going to shutdown, this will prevent any more
        // service passes from running.
        //
        pause();
    }

    /**
     * True if stop() has been called.
     */
    private synchronized boolean isStopRequested() { return stopRequested; }

    /**
     * True if we are trying to pause.
     */
    private synchronized boolean isInPause() { return inPause; }

    /**
     * Notify daemon service thread that this queue's client has
     * something to do.
     */
    protected void wakeUp() {
        synchronized (this) {
            awakened = true;
            // Counts wake-ups since the last throttle. awaitWakeUp acts once the count passes 10.
            wakeCount++;
            notifyAll();
        }
    }

    private long lastWakeTime = System.currentTimeMillis();
    private int wakeCount = 0;

    /**
     * Wait for the delay time and then recheck the wakeup flag.
     */
    private boolean awaitWakeUp() {
        synchronized (this) {
            // Returns on a notifyAll from wakeUp or stop, or after delay ms. A delay of 0 waits
            // until notified.
            try { if (!awakened) { wait(delay); } }
            catch (InterruptedException ie) {}
        }

        //
        // If we are awoken by multiple post's in a
        // timeslice, then treat this as one long timeslice.
        // Otherwise, we end up constantly looping without
        // yielding the processor.
        //
        boolean result;
        boolean doYield = false;
        synchronized (this) {
            result = awakened;
            // Example with delay 10000, lastWakeTime 0, now 12000 and wakeCount 11: this pass
            // returns false and lastWakeTime becomes 12000. Within 10000 ms it stays true.
            if (result && wakeCount > 10) {
                    wakeCount = 0;
                    doYield = true;
            }
            // Cleared every pass, so one burst of wake-ups forces at most one pass.
            awakened = false;
        }
        if (doYield) {
            int               yielding = 0;
            long    now = System.currentTimeMillis();
            if ((now - lastWakeTime) > delay) {
                lastWakeTime = now;
                result = false;
            }
        }
        return result;
    }

    /*
     * The actual servicing method
     */
    private void serviceAssignments(boolean force) {
        // Only the first call of a pass passes true as the second argument.
        Subscription assignment = nextAssignment(force, true );
        while( assignment != null )
        {
            synchronized( this )
            {
                // Checked under the lock before setting running, so pause() cannot return while an
                // assignment is starting.
                if ( inPause || stopRequested ) { return; }
                running = true;
            }

            try {
                serviceClient(assignment);
            } finally {
                // The finally block clears running and wakes pause() even when serviceClient
                // throws.
                synchronized (this) {
                    running = false;
                    notifyAll();
                }
            }

            synchronized (this) {
                if (inPause || stopRequested) { return; }
            }

            yieldToOthers();

            assignment = nextAssignment( force, false );
        }
    }

    /*
     * Give the clients at the same or lower priority level a chance to run.
     */
    private void yieldToOthers() {
        Thread daemon = Thread.currentThread();
        int priority = daemon.getPriority();

        // Already at the minimum, so lowering the priority would change nothing.
        if (priority <= Thread.MIN_PRIORITY) {
            Thread.yield();
        } else {
            // Dropping to MIN_PRIORITY lets lower-priority threads run during the yield. The old
            // priority is restored afterwards.
            daemon.setPriority(Thread.MIN_PRIORITY);
            Thread.yield();
            daemon.setPriority(priority);
        }
    }

}
