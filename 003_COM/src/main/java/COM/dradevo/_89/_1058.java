package COM.dradevo._89;

import COM.dradevo._73._324;

/**
 * A context: state of a thread's work (a database, a connection, a
 * transaction) kept on its context manager's stack under an id.
 */
public interface _1058
{
	/**
	 * Cleans up after error; a context that cannot go on pops itself.
	 */
	public void cleanupOnError(Throwable error) throws _324;

	/** True when this context is the last one to see an error of this severity. */
	public boolean isLastHandler(int severity);
}
