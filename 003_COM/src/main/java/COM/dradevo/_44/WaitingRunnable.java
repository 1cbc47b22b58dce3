package COM.dradevo._44;

class WaitingRunnable implements Runnable
{
	boolean goAway;
	private Object target;

	WaitingRunnable(Object t) { target = t; }
	
	/**
	 * Waits, ignoring interrupts, until goAway is set and the
	 * thread is woken.
	 */
	public void
	run()
	{
		// Clearing goAway on entry discards any earlier request to stop.
		for (goAway = false;;)
		{
			synchronized(this)
			{
				if (goAway) return;
				// Interrupts and spurious wakeups just loop back, so stopping needs goAway set
				// under this lock, then a notify.
				try { wait(); }
				catch(InterruptedException e) {}
			}
		}
	}
}
