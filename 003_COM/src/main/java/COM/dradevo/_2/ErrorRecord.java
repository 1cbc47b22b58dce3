package COM.dradevo._2;

import COM.telvarel.types.ErrorInfo;
import COM.telvarel.types.UUID;
import COM.dradevo._12._331;

import java.sql.Timestamp;

/**
  Describes a recorded error.
*/

public class ErrorRecord implements _331
{
	private UUID	   errorId;
    private Timestamp  errorTime;
	private UUID	   transactionDbId;
	private ErrorInfo  errorInfo;

	/**
	  @param	errorId		The unique id of the error
	  @param	errorTime	The time the error occurred
	  @param	transDbId	The id of the transaction
	  @param	errorInfo	Object describing the error
	 */
    public ErrorRecord( UUID errorId, Timestamp errorTime, UUID transDbId, ErrorInfo errorInfo)
    {
		this.errorId        = errorId;
		this.errorTime      = errorTime;
		this.transactionDbId = transDbId;

		this.errorInfo		= errorInfo;
    }

    public UUID getErrorId() { return errorId;}

    /** @see _331# getErrorTime */
	public Timestamp getErrorTime() { return errorTime;}

    public UUID getTransactionDbId() { return transactionDbId;}
	
    /** @see _331# getErrorInfo */
	public ErrorInfo getErrorInfo() { return errorInfo;}

    public String toString()
    {
		// 100 is only a starting capacity; the buffer grows as needed.
		StringBuffer buf = new StringBuffer( 100);

		buf.append( "errorId: " + errorId + "\n");
		buf.append( "errorTime: " + errorTime + "\n");
		buf.append( "transactionDbId: " + transactionDbId + "\n");
		buf.append( "errorInfo: " + errorInfo + "\n");
		// The trailing blank line keeps records apart when several are printed in a row.
		buf.append( "\n");
					
		return buf.toString();
	}
}
