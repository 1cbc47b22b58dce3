package COM.dradevo._164;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._140._1865;
import COM.dradevo._140._1866;
import COM.dradevo._73._324;

import java.io.InputStream;

/**
 * A session appending one transaction to the stage.
 */
public interface _2364 {
    /**
     * Append the data read from the stream to the stage.
     */
    public void appendData(InputStream ins) throws _324;

    /**
     * Append a stage control row to the stage.
     */
	public void appendStageCtl(_1865 ctl) throws _324;

	/** Mark a replicated transaction as stranded. */
    public void startStranded(DatabaseInstant xactInstant,
			_1866 transaction) throws _324;

    /**
     * Roll back the appended operations to the position passed.
     */
    public void rollbackToSavepoint(_2362 savepoint)
        throws _324;

    /**
     * Takes a DatabaseInstant, the same type that appendBegin received as the commit instant.
     */
    public void commit(DatabaseInstant sequenceNumber) throws _324;

    /**
     * Unlike rollbackToSavepoint, this takes no position to stop at.
     */
    public void rollback() throws _324;
}
