package COM.dradevo._89;

/**
 * The context service: hands out context managers and knows which one is
 * current in each thread.
 */
public interface _506
{
	public _701 newContextManager();

	public _701 getCurrentContextManager();

	/** Makes cm current in this thread; null leaves the thread with none. */
	public void setCurrentContextManager(_701 cm);

	/**
	 * Interrupts every other thread whose current context manager holds
	 * context, so that those threads notice the context is going away.
	 */
	public void notifyAllActiveThreads(_1058 context, String reason);
}
