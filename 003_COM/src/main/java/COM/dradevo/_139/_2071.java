package COM.dradevo._139;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2071
{
	public void close();
	public void commit() throws _324;
	public void markRestorableInstant() throws _324;
}
