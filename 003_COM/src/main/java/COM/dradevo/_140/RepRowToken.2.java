package COM.dradevo._140;

import COM.dradevo._106._1169;
import COM.dradevo._47._159;
import COM.dradevo._49._183;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Holder class for a table row in the replication stream.
 *	
 */
public interface RepRowToken
	extends RepToken, _1169
{

	/**
	 * Call this before getRow, because getRow throws _324 until a row has been instantiated.
	 */
	public	void setRow( _183 dvd ) throws _324;

	/**
	 * @return a row.
	 * 
	 * @exception _324   if the row has not been instantiated.
	 */
	public	_183 getRow() throws _324;

	/** Write the row's fields to a stream.
	  * @exception _324 Thrown on error.
	  */
	public void     storeData( ObjectOutput out ) throws _324, IOException;
	/** Read the row's fields from a stream.
	  * @exception _324 Thrown on error.
	  */
	public void     restoreData( ObjectInput in ) throws _324, IOException;

	/**
	 * Unlike storeData and restoreData, this declares no checked exceptions.
	 */
	public	void traceData( _159 trace );

}
