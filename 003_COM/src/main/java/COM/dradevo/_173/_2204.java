package COM.dradevo._173;

import COM.dradevo._146._1924;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;

/**
	Holds a read or write lock on a given lock object.
*/
public class _2204
{
	protected final static int NONE = 0;
	protected final static int READ = 1;
	protected final static int WRITE = 2;

	_1924 lock;
	protected int state;
	/**
	 * When true, releaseLock(tc) commits before releasing.
	 */
	private boolean commitOnRelease;

	public _2204( _1924 lock, boolean commitOnRelease )
	{
		state = NONE;
		this.lock = lock;
		this.commitOnRelease = commitOnRelease;
	}

	public void acquireReadLock() throws _324
	{
		// With no lock object both acquire methods do nothing and state stays NONE, so releaseLock
		// does nothing as well.
		if (lock == null) { return; }
		// The lock is taken only from NONE. A second call, or asking for write while holding read,
		// keeps the lock already held.
		if (state == NONE)
		{
			lock.getReadLock(this);
			state = READ;
		}
	}

	public void acquireWriteLock() throws _324
	{
		if (lock == null) { return; }
		if (state == NONE)
		{
			lock.getWriteLock(this);
			state = WRITE;
		}
	}

	public	void	releaseLock() 
	{
		switch (state)
		{
			case READ:
				lock.releaseReadLock(this);
				state = NONE;
				break;
			case WRITE:
				lock.releaseWriteLock(this);
				state = NONE;
				break;
			case NONE:
				break;
		}
	}	
	
	public void releaseLock(_1117 tc) throws _324
	{
		// The commit happens while the lock is still held, and the release follows it.
		if (commitOnRelease) { tc.commit(); }
		releaseLock();
	}
}
