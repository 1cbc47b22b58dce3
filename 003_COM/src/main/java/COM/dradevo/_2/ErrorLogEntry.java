/*
 * Carries one error log entry: its error id, time, transaction UUID and ErrorInfo. The constructor
 * sets these fields and only getters read them.
 */
package COM.dradevo._2;

import COM.telvarel.types.ErrorInfo;
import COM.telvarel.types.UUID;
import COM.dradevo._12._331;

import java.sql.Timestamp;

/**
  An entry in a system error log.
  */
public class ErrorLogEntry implements _331
{
	private UUID errorId;
	private Timestamp errorTime;
	private UUID transactionDbId;
	private ErrorInfo errorInfo;

	public ErrorLogEntry(
		UUID errorId, 
		Timestamp errorTime, 
		UUID transactionDbId, 
		ErrorInfo errorInfo)
	{
		this.errorId = errorId;
		this.errorTime = errorTime;
		this.transactionDbId = transactionDbId;
		this.errorInfo = errorInfo;
	}

	public UUID getErrorId()
	{
		return this.errorId;
	}

	public Timestamp getErrorTime()
	{
		return this.errorTime;
	}

	public UUID getTransactionDbId()
	{
		return this.transactionDbId;
	}

	public ErrorInfo getErrorInfo()
	{
		return this.errorInfo;
	}

	/**
	 Debugging.
	 */
	public String toString()
	{
		// return the string representation of this
		String result = null;

			// The capacity of 100 is only a sizing hint. Each field becomes a labelled line, a
			// null field prints as "null", and an extra blank line ends the text.
			StringBuffer sb = new StringBuffer( 100);
			sb.append( "errorId: " + this.errorId + "\n");
			sb.append( "errorTime: " + this.errorTime + "\n");
			sb.append( "transactionDbId: " + this.transactionDbId + "\n");
			sb.append( "errorInfo: " + this.errorInfo + "\n");
			sb.append( "\n");
			result = sb.toString();

		return result;
	}
}
