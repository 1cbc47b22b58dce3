package COM.dradevo._26;

import COM.dradevo._10._288;
import COM.dradevo._24._1067;
import COM.dradevo._60._219;
import COM.dradevo._60._765;
import COM.dradevo._73._324;
import COM.dradevo._84._640;

import java.io.IOException;

/**
 * getInstant and getLogRecordEnd both describe the record most recently returned by getNextRecord.
 * Read them after that call and before the next one, because the next call moves them on. After
 * resetPosition, the next getNextRecord starts from the given instant rather than continuing.
 */
public interface _2415 extends _765 {
	
	/**
	 * Get the next log record from the log, in the direction of the scan.
	 * @param ftran The <code>_1067</code> used by the caller to 
	 * access this method.
	 * @param tran The <code>_288</code> of the caller. 
	 * @param logRecord The <code>_640</code> used for the get operation.
	 * @param flags Flags used to control the get operation.
	 * @return The next record.
	 * @throws IOException
	 * @throws _324 if there is an error accessing the log
	 * */ 
	
	_1072 getNextRecord
	(
		  _1067         ftran,
                  _288             tran,
		_640 logRecord, 
		int             flags
	) throws _324, IOException;
	
	/**
	 * Get the time (instant) responsible for the last log record returned.
	 * @return Instant chosen to represent the time responsible for
	 * the action represented by the last log record returned.
	 */
	public long getInstant();
	
	/**
	 * Get the instant immediately after the last log record returned. 
	 * @return The instant after the last log record returned by
	 * <code>getNextRecord()</code>.
	 */

	long getLogRecordEnd();
	
	
	/**
	    Return the next log instant.
	*/

	_219 getLogInstant();


	/**
	    Reset the scan to a particular place in the log.  After calling this
		method, the next call to <code>getNextRecord()</code>
		will retrieve the log record at the position given.

		@see #getNextRecord 

		@param newLog the instant of the log record to reposition the scan to 

		@exception IOException if an IO error happens
		@exception _324 if there is an error when resetting the log-position
	 */
	void resetPosition( _219 newLog)
		throws IOException, _324;

	
	/**
	 * Close the log scan.
	 */
	void close();
}
