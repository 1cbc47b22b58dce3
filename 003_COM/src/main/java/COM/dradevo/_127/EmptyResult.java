/*
 * A _501 with nothing in it, returned as the result of a replication statement. It has no rows,
 * zero counts and times, and null descriptions, timestamps and rows. It reports itself closed and
 * finished from the moment it is created, because open, close and finish change no state.
 * RepTargetCommitStatement returns a new one from execute.
 */
package COM.dradevo._127;

import COM.dradevo._23._205;
import COM.dradevo._23._501;
import COM.dradevo._49._183;
import COM.dradevo._49._405;

import java.sql.Timestamp;

/**
 * Dummy result for Replication statements.
 * 
 *
 */

class EmptyResult implements _501
{
	public boolean returnsRows()			{ return false; }
	public int rowCount()					{ return 0; }
	public _205 getResultDescription() { return null; }
	public void open()						{ }
	/**
	 * Returns null at once, so a caller that reads until null gets no rows.
	 */
	public _183 getNextRow()					{ return null; }
	public void close()						{  }
	public void cleanUp()					{  }
	/**
	 * True even before close is called, because no method here changes state.
	 */
	public boolean isClosed()				{ return true; }
	public void putRow(_183 r)	{ }
	public void startInput() {}
	public void stopInput() {}
	public void finish() {}
	/**
	 * Finished from creation, matching isClosed.
	 */
	public boolean isFinished() { return true; }
	public long getExecuteTime() { return 0; }
	public Timestamp getBeginExecutionTimestamp() { return null; }
	public Timestamp getEndExecutionTimestamp() { return null; }
	public long getTimeSpent(int type)          { return 0; }
        public _405[] getSubqueryTrackingArray (int numSubqueries)
          { return null; }
                public String getCursorName() { return null; }
                public boolean workUnitsAllowed() { return false; }

}
