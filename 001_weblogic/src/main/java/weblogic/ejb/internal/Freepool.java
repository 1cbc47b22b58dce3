package weblogic.ejb.internal;

import java.util.Vector;

import weblogic.ejb.extensions.EJBContext;

/**
 * The free pool of a stateless session home: contexts with a ready bean
 * that any call may use. A call takes a free context, or a new one while
 * fewer than the maximum exist, or else waits for one to be released.
 */
final class Freepool
{
	private StatelessEJBHome home;
	private Vector free = new Vector();
	private int initialSize;
	private int maximumSize;
	private int poolSize;
	private long waiters;
	private long timeouts;

	Freepool(StatelessEJBHome home, int initialSize, int maximumSize) {
		this.home = home;
		this.initialSize = initialSize;
		this.maximumSize = maximumSize;
		for (int i = 0; i < initialSize && i < maximumSize; i++) {
			free.addElement(new SessionEJBContext(home));
			poolSize++;
		}
	}

	int getInitialSize() { return initialSize; }
	int getPoolSize() { return poolSize; }
	int getCurrentSize() { return free.size(); }
	int getMaximumSize() { return maximumSize; }
	void setMaximumSize(int max) { maximumSize = max; }
	long getWaiters() { return waiters; }
	long getTimeouts() { return timeouts; }

	/**
	 * Waits at most timeoutMillis (0: no limit) for a context.
	 */
	synchronized EJBContext allocateEJBContext(long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (free.isEmpty() && poolSize >= maximumSize) {
			long left = end - System.currentTimeMillis();
			if (timeoutMillis > 0 && left <= 0) {
				timeouts++;
				throw new RuntimeException("Timed out after " + timeoutMillis
					+ " ms waiting for a bean in the free pool of " + home);
			}
			waiters++;
			try {
				wait(timeoutMillis > 0 ? left : 0);
			} catch (InterruptedException e) {
				throw new RuntimeException("Interrupted waiting for the free pool of " + home);
			} finally {
				waiters--;
			}
		}
		if (!free.isEmpty()) {
			EJBContext ctx = (EJBContext) free.lastElement();
			free.removeElementAt(free.size() - 1);
			return ctx;
		}
		poolSize++;
		return new SessionEJBContext(home);
	}

	/**
	 * An invalid context is dropped and its bean released; a valid one goes
	 * back to the pool.
	 */
	synchronized void releaseEJBContext(BaseEJBContext ctx) {
		if (ctx.isInvalid() || free.size() >= maximumSize) {
			poolSize--;
			ctx.release();
		} else {
			free.addElement(ctx);
		}
		notify();
	}
}
