package COM.dradevo._124;

import COM.dradevo._10._904;

/**
	Marker token for marking in the transaction logstream.
 */
public class _2044 extends AbstractRowToken 	{

	public static final int FORMAT_NUMBER = 16441;
	public static final String CLASS_NAME = "COM.dradevo._124._2044";
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);


	/**
	 * @see _1903#getTokenType
	 */
	public short getTokenType() {
		// Type 4. This token carries no row values, because storeData is inherited empty.
		return 4;
	}

	public byte[] getFormatId() { return FORMAT_ID; }
}
