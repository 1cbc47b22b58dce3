package COM.dradevo._178;

import COM.dradevo._39._1117;
import COM.dradevo._73._324;
import COM.telvarel.types.DatabaseInstant;

/**
 * Written from the calls made on it.
 */
public interface _2244
{
	public void _5638(DatabaseInstant a) throws _324;
	public _1117 getLogSniffTransaction() throws _324;
	public boolean isShuttingDown();
	public DatabaseInstant markAndCommitTransaction(_1117 a) throws _324;
}
