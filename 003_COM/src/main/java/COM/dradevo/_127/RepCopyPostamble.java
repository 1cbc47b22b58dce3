/*
 * Carries the source copy instant that follows the statements of a refresh copy, and writes or
 * reads it as a single object in the external form.
 */
package COM.dradevo._127;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._10._904;
import COM.dradevo._142._1936;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * <p>
 * RepCopyPostamble contains information that needs to be available
 * after reading all statements of a refresh copy.
 * </p>
 */

public class RepCopyPostamble implements _1936
{
	private DatabaseInstant sourceCopyInstant;

	public final static int FORMAT_NUMBER = 16454;
	public final static String CLASS_NAME = "COM.dradevo._127._1812";
	private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER);

	/**
	 * Leaves the instant null until readExternal fills it in.
	 */
	public RepCopyPostamble()
	{
	}

	public RepCopyPostamble( DatabaseInstant sourceCopyInstant)
	{
		this.sourceCopyInstant = sourceCopyInstant;
	}

	/**
	 * @see COM.dradevo._142._1936#getSourceCopyInstant
	 */
	public DatabaseInstant getSourceCopyInstant()
	{
		return sourceCopyInstant;
	}

	public void readExternal( ObjectInput in)
		throws IOException, ClassNotFoundException
	{
		try
		{
			sourceCopyInstant = (DatabaseInstant) in.readObject();
		}
		catch ( ClassCastException cce)
		{
			// A stored object of the wrong type is reported as a corrupt stream rather than as a
			// cast failure.
			throw new StreamCorruptedException
				( cce.getMessage());
		}
	}

	public void	writeExternal(  ObjectOutput out	) throws IOException
	{
		out.writeObject( sourceCopyInstant);
	}

	/**
	 * Return the stored format id of this class.
	 */
	public byte[] getFormatId()
	{
		// Every caller gets the same array, built once from FORMAT_NUMBER.
		return FORMAT_ID;
	}

	public String toString()
	{
		StringBuffer buff = new StringBuffer( 100);
		buff.append( "RepCopyPostambleImpl:");
		buff.append( "\n    sourceCopyInstant = ");
		// A missing instant prints as the word null.
		if ( sourceCopyInstant != null)
			buff.append( sourceCopyInstant.toString());
		else
			buff.append( "null");
		return buff.toString();
	}
}
