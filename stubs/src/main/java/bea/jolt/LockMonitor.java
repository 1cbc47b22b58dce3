/*
 * Stand-in for the client library of a transaction monitor (no such server can be had here):
 * a plain stand-in that lets the session pool run. Called members only.
 */
package bea.jolt;

/** An exclusive lock that one thread holds at a time. */
public class LockMonitor {
    private Thread owner;

    public synchronized void getExclLock() {
        while (owner != null && owner != Thread.currentThread()) {
            try {
                wait();
            } catch (InterruptedException e) {
                throw new SessionException("interrupted", e);
            }
        }
        owner = Thread.currentThread();
    }

    public synchronized void releaseLock() {
        owner = null;
        notifyAll();
    }
}
