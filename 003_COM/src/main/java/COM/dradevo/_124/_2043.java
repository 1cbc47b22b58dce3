package COM.dradevo._124;

import COM.dradevo._10._904;

/**
	Base class for tokens that store the data of a row or row fragment.
 */

public class _2043 extends AbstractRowToken 	{

	public static final int FORMAT_NUMBER = 16439;
	public static final String CLASS_NAME = "COM.dradevo._124._2043";
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);


	/**
	 * @see _1903#getTokenType
	 */
	public short getTokenType()
	{
		// Type 3. _2036 inherits this type and differs only in its format id.
		return 3;
	}

	public byte[] getFormatId() { return FORMAT_ID; }
}
