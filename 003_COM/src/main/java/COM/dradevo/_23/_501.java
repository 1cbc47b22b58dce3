package COM.dradevo._23;

import COM.dradevo._49._183;
import COM.dradevo._73._324;
import java.sql.Timestamp;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _501
{
	public void close();

	public void finish();

	public Timestamp getBeginExecutionTimestamp();

	public Timestamp getEndExecutionTimestamp();

	public long getExecuteTime();

	public _183 getNextRow() throws _324;

	public _205 getResultDescription();

	public void open() throws _324;

	public boolean returnsRows();
}
