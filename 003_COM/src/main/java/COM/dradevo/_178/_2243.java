package COM.dradevo._178;

import COM.dradevo._10._904;
import COM.dradevo._164._2364;
import COM.dradevo._24._568;
import COM.dradevo._4._2165;
import COM.dradevo._73._324;

/**	A _2305 log record holding prepared log data.  */

public class _2243 extends _2305
{
	public	static		final	String	CLASS_NAME = "COM.dradevo._178._2243";

	/**
	 * Formatable data.
	 */
	private _568 preparedLog = new _568();

	public _2243()
	{
	}

	/**
	 * Get the prepared log array of this object.
	 * 
	 * @return The prepared log array of this object.
	 */
	public _568 getPreparedLog()
	{
		return preparedLog;
	}

	/**	
	 * Get the formatID which corresponds to this class.
	 *
	 *	@return	the formatID of this class
	 */
	private	static	final	byte[]	FORMAT_ID = _904.getFormatId( 16677 );
    	/**
    	 * The value 16677 must match the id registered for CLASS_NAME in
    	 * LogSniffer.registerFormatClasses.
    	 */
    	public			byte[]	getFormatId() { return FORMAT_ID; }

	void setDataForLogging(int off, int len, byte[] buffer)
		throws _324
	{
		// The setter takes the buffer first, then off and len.
		preparedLog.setBytes(buffer, off, len);
	}

	void appendOptionalData(_2364 sTxnCtx, _2165 sam)
		throws _324
	{
		byte[] optData = sam.getOptionalData();
		// The appended data comes from the scan, not from preparedLog.
		sTxnCtx.appendData(optData);
	}

}
