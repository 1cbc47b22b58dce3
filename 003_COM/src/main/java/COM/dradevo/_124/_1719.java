package COM.dradevo._124;

import COM.dradevo._10._904;
import COM.dradevo._140._1767;

/**
 * <p>
 * Replication token holding the column descriptors of an update row signature.
 * </p>
 */
public class _1719 extends AbstractRepRow
{
	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTANTS
	//
	////////////////////////////////////////////////////////////////////////
	
	public	static	final	int		FORMAT_NUMBER = 16438;
	public	static	final	String	CLASS_NAME = "COM.dradevo._124._1719";

	/**
	 * Built once for the class; getFormatId returns this same array, so a caller that changes it
	 * changes it for every instance.
	 */
	private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );

	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	////////////////////////////////////////////////////////////////////////

    public _1719()
    {
		// Descriptors stay null until readExternal fills them; getColumnCount reports 0 meanwhile.
		super();
    }

    public _1719( _1767[] columnDescriptors )
    {
		super( columnDescriptors );
    }

	////////////////////////////////////////////////////////////////////////
	//
	//	TOKEN BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * @return the short encoding of the token type (REP_UPDATE_ROW_SIGNATURE).
	 */
	public short getTokenType()
	{
		// Must stay equal to the index of "REP_UPDATE_ROW_SIGNATURE" in RepTokenNames, which trace
		// uses to name this token.
		return 7;
	}

	////////////////////////////////////////////////////////////////////////
	//
	//	STORABLE BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////
	
	/**
	 * Getter method used to link to the stored form and the class.
	 *
	 * @return the format id which corresponds to this class.
	 */	
	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}
	
	
} // End _1719
