/*
 * Lets a thread release a Lock, sleep on this object's monitor until signal or signalAll wakes it,
 * and then retake the lock before returning.
 */
package com.soldarex.CORBA.util;

public final class Condition 
{
	public void wait(Lock p_lock)
    	{
		synchronized (this)
		{
        		// Unlocking while holding this monitor means a signal sent right after the unlock
        		// must wait for the monitor, so it cannot slip in before the wait starts.
        		p_lock.unlock();
			boolean interrupted = false;
			// keep waiting until a wait completes without interruption
			while (!interrupted)
			try
			{
				super.wait();
				interrupted = true;
			}
			catch (InterruptedException IntEx)
			{
			}	
		}

		p_lock.lock();
	}

	public void wait(Lock p_lock, int p_timeout) throws InterruptedException
    	{
		InterruptedException intEx = null;
		synchronized (this)
		{
        		p_lock.unlock();
			try
			{
				super.wait(p_timeout);
			}
			catch (InterruptedException e)
			{
				intEx = e;
			}
		}

		// The lock is retaken even when the timed wait was interrupted, so the caller holds it
		// again before the exception reaches it.
		p_lock.lock();
		if (intEx != null)
			throw intEx;
	}

    	public synchronized void signal()
    	{
        	super.notify();
    	}

    	public synchronized void signalAll()
    	{
        	super.notifyAll();
    	}
}
