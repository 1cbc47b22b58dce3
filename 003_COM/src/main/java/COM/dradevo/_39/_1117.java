package COM.dradevo._39;

import COM.dradevo._4._140;
import COM.dradevo._4._129;
import COM.telvarel.types.UUID;
import java.io.File;
import java.io.Serializable;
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

	public UUID getProperty(String a) throws _324;

	public void setProperty(String a, Serializable b) throws _324;

	public _202 openConglomerate(Object a, int b, int c, int d) throws _324;

	public _352 openScan(Object a, boolean b, int c, int d, int e, Object f, Object g, Object[] h, Object i, int j, Object k, Object l, int m) throws _324;

	public File getFileHandler() throws _324;

	public boolean isPristine() throws _324;

	public void logAndDo(_140 a) throws _324;

	public Object setTransactionForRRR(_129 a) throws _324;

	public long createConglomerate(String a, Object[] b, Properties c, int d) throws _324;
}
