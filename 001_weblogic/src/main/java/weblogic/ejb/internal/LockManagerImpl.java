package weblogic.ejb.internal;

import com.sun.java.util.collections.Collections;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Map;

import java.rmi.NoSuchObjectException;

import weblogic.ejb.extensions.LockTimedOutException;

/**
 * Per-primary-key lock owned by a transaction; the same transaction may lock again and must unlock
 * once per lock.
 */
final class LockManagerImpl implements LockManager
{
	private static final boolean debug = false;

	/**
	 * Synchronized so the unsynchronized lookups in lock, unlock and getOwner see a consistent
	 * map.
	 */
	private Map locks = Collections.synchronizedMap(new HashMap());

	/**
	 * Assumes that the thread holds the lock on lockEntry.
	 */
	private void waitForLock(LockEntry lockEntry, Object tx, int timeOut)
		throws LockTimedOutException, NoSuchObjectException
	{
		// Caller holds the monitor of lockEntry; wait releases it and it is held again on return,
		// so the caller can take ownership without a race.
		Object primaryKey = lockEntry.getPrimaryKey();
		long endTime = 0;
		// -1 means wait without a deadline
		if (timeOut == -1)
		{
			// wait(0) waits until notified, and endTime 0 keeps the loop going until the lock
			// frees or the entry is removed.
			timeOut = 0;
		} else {
			endTime = System.currentTimeMillis() + timeOut;
		}

		do {
			if (lockEntry.getOwner() == null) {
					// we now hold the lock
					return;
			}
			try {
				lockEntry.waitWithtimeout(timeOut);
			} catch (InterruptedException ie) {
			}

			// at this point we must make sure the lock will never be
			// deleted until we leave this locked ... releasing
			// the monitor by blocking in wait doesn't count ...
		} while ((lockEntry.getOwner() == null) || endTime <= 0
			|| (System.currentTimeMillis() <= endTime));

		throw new LockTimedOutException(
			"Lock for primaryKey:" + primaryKey + " timed out after "
			+ timeOut + " ms.");
	}

	public Object getOwner(Object primaryKey)
	{
		LockEntry lockEntry = (LockEntry) locks.get(primaryKey);
		if (lockEntry != null)
			return lockEntry.getOwner();
		else
			return null;
	}

	public void lockIfExists(Object primaryKey, Object tx, int timeOut)
		throws LockTimedOutException, NoSuchObjectException
	{
		lock(primaryKey, tx, timeOut, false);
	}

	public void lock(Object primaryKey, Object tx, int timeOut)
		throws LockTimedOutException, NoSuchObjectException
	{
		lock(primaryKey, tx, timeOut, true);
	}

	public void lock(Object primaryKey, Object tx, int timeOut,
						boolean createLockIfNecessary)
		throws LockTimedOutException, NoSuchObjectException
	{
		// Checked again under this, so two threads can't each put a new entry for the same key.
		LockEntry lockEntry = (LockEntry) locks.get(primaryKey);

		if (lockEntry == null)
		{
			// don't let others create in the middle of our creation
			synchronized(this)
			{
				lockEntry = (LockEntry) locks.get(primaryKey);

				if (lockEntry == null)
				{
					if (! createLockIfNecessary)
					{
						throw new NoSuchObjectException("Couldn't find the lock");
					}
					lockEntry = new LockEntry(primaryKey);
					locks.put(primaryKey, lockEntry);
				}
			}
		}

		synchronized (lockEntry)
		{
			Object owner = lockEntry.getOwner();

			// Reentrant: a matching owner (by equals) just bumps the count.
			if ((owner == null) || owner.equals(tx))
			{
				lockEntry.incrementOwners();
				lockEntry.setOwner(tx);
				return;
			} else
			{
				// 0 means don't wait, -1 means wait with no deadline, otherwise milliseconds.
				if (timeOut == 0)
				{
					// we didn't get the lock and no waiting was allowed.
					throw new LockTimedOutException(
						"Lock for primaryKey:" + primaryKey
						+ " could not be acquired without waiting.");
				} else
				{
					waitForLock(lockEntry, tx, timeOut);
					// we now hold the lock
					lockEntry.incrementOwners();
					lockEntry.setOwner(tx);
					return;
				}
			}
		}
	}

	/**
	 * The key must have an entry. The last unlock clears the owner, drops an entry marked removed
	 * and wakes one waiter.
	 */
	public void unlock(Object primaryKey, Object tx)
	{
		LockEntry lockEntry = (LockEntry) locks.get(primaryKey);

		synchronized (lockEntry)
		{
		lockEntry.decrementOwners();
		if (lockEntry.owner_count == 0)
		{
			lockEntry.setOwner(null);

			if (lockEntry.isRemoved())
			{
				locks.remove(primaryKey);
			}

			lockEntry.wakeUp();
		}
		}
	}

	/**
	 * Only marks the entry; waiters woken later get NoSuchObjectException.
	 */
	public void remove(Object primaryKey, Object tx)
	{
		LockEntry lockEntry = (LockEntry) locks.get(primaryKey);

		lockEntry.setRemoved();
	}

	public int countWaiters(Object primaryKey)
	{
		LockEntry lockEntry = (LockEntry) locks.get(primaryKey);
		if (lockEntry == null) return 0;
		return lockEntry.countWaiters();
	}

	private static final class LockEntry
	{
		// this is volitile since it is read without synchronization in
		// at least one place
		private volatile Object owner;
		private final Object primaryKey;

		private boolean removed = false;
		// this is volitile since it is read without synchronization in
		// at least one place
		private volatile int numWaiters;

		private int owner_count;

		private static final boolean debug = false;

		LockEntry(Object primaryKey)
		{
			this.primaryKey = primaryKey;
		}

		final void incrementOwners()
		{
			owner_count++;
		}

		final void decrementOwners()
		{
			owner_count--;
		}

		final synchronized void wakeUp()
		{
			notify();
		}

		final int countWaiters()
		{
			return numWaiters;
		}

		/**
		 * Caller must hold this monitor. numWaiters is restored even on interrupt or removal.
		 */
		final void waitWithtimeout(long timeout)
			throws InterruptedException, NoSuchObjectException
		{
			try {
				// its ok to increment/decrement
				// atomically since we're the only thread
				// who holds it's monitor.
				numWaiters++;

				wait(timeout);

				// re-validate
				if (removed) throw new NoSuchObjectException("Bean with primary key "
					+ primaryKey + " has been deleted.");

			} finally {
				numWaiters--;
			}
		}

		final void setRemoved()
		{
			removed = true;
		}

		final boolean isRemoved()
		{
			return removed;
		}

		final void setOwner(Object o)
		{
			owner = o;
		}

		final Object getOwner()
		{
			return owner;
		}

		final Object getPrimaryKey()
		{
			return primaryKey;
		}

		public String toString()
		{
			return "Lock Entry: owner: " + owner
				+ " PK: " + primaryKey
				+ " removed: " + removed;
		}
	}
}
