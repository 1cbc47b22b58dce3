package COM.dradevo._124;

import COM.dradevo._10._904;

/**
 * This class is set up to be used with Formatable
 *
 */
public class _2042 extends AbstractRowToken 	{

	public static final int FORMAT_NUMBER = 16440;
	public static final String CLASS_NAME = "COM.dradevo._124._2042";
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);


	/**
	 * Return the type for this token.
	 * 
	 * @return The type of this token.
	 */

	public short getTokenType()
	{
		// Type 5 separates replicated rows from base rows (3) and row markers (4). The values must
		// stay distinct across token classes.
		return 5;
	}

	public byte[] getFormatId() { return FORMAT_ID; }

}
