package COM.dradevo._124;

import COM.dradevo._10._904;
import COM.dradevo._140._1891;
import COM.dradevo._47._159;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * <p>
 * Implementation of a replication token which signals the end of a transaction context.
 * </p>
 */
public class _1870 implements _1891
{
	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTANTS
	//
	////////////////////////////////////////////////////////////////////////
	
	public	static	final	int		FORMAT_NUMBER = 16448;
	public	static	final	String	CLASS_NAME = "COM.dradevo._124._1870";
	
	/**
	 * Shared by every instance; callers of getFormatId must not change it.
	 */
	private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );
	
	////////////////////////////////////////////////////////////////////////
	//
	//	TOKEN BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * @return the short encoding of the token type (REP_END_XACT).
	 */
	public short getTokenType()
	{
		// Must stay equal to the index of "REP_END_XACT" in RepTokenNames.
		return 11;
	}

	/**
	 * @return the short encoding of the parse sense.
	 */
	public short getParseSense() { return 1; }

	////////////////////////////////////////////////////////////////////////
	//
	//	EXTERNALIZABLE BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
	}
	/**
	 * The token carries no data: nothing follows its format id in the stream, and the format id
	 * alone identifies it.
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
	}

	/**
	 * Getter method used to link to the stored form and the class.
	 *
	 * @return the format id which corresponds to this class.
	 */	
	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}


	/**
	 * {@inheritDoc}  
	 */
	public void trace(_159 iDoc, int traceLevel)
	{
		iDoc.printlnWithHeader("_1870");
	}

}
