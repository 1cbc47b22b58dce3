package COM.dradevo._4;

import COM.dradevo._73._324;

/**
 * A transaction of the raw store.
 */
public interface _129
{
	/** Logs the operation and does it. */
	public void logAndDo(_140 operation) throws _324;

	public void abort() throws _324;

	public void close() throws _324;
}
