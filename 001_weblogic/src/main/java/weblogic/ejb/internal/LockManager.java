package weblogic.ejb.internal;

import java.rmi.NoSuchObjectException;

import weblogic.ejb.extensions.LockTimedOutException;

/**
 * Exclusive locks on entity beans by primary key, owned by a transaction (or
 * thread). A lock is waited for up to timeOut milliseconds.
 */
public interface LockManager
{
	Object getOwner(Object primaryKey);

	void lockIfExists(Object primaryKey, Object tx, int timeOut)
		throws LockTimedOutException, NoSuchObjectException;

	void lock(Object primaryKey, Object tx, int timeOut)
		throws LockTimedOutException, NoSuchObjectException;

	void unlock(Object primaryKey, Object tx);

	void remove(Object primaryKey, Object tx);

	int countWaiters(Object primaryKey);
}
