package COM.dradevo._39;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._73._324;

import java.util.Properties;

/**
 * The transaction of the access layer.
 */
public interface _1117
{
	/** Commits; returns the instant of the commit. */
	public DatabaseInstant commit() throws _324;

	/** Commits without waiting for the log to reach the disk. */
	public void commitNoSync() throws _324;

	/** Ends the transaction, releasing everything it holds. */
	public void destroy();

	/** The database's stored properties. */
	public Properties getProperties() throws _324;
}
