/*
 * Holds the details a target needs while loading a refresh copy: the creator's version string, the
 * publication's name, id and parameter values, the source server address, database name and id,
 * and a set of pre-boot properties. The getters return the fields as stored. writeExternal and
 * readExternal move the fields through an object stream in one fixed order.
 */
package COM.dradevo._127;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._12._537;
import COM.dradevo._142._1939;
import COM.dradevo._24._639;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * <p>
 * RepCopyPreamble contains information that needs to be available
 * while reading a refresh copy.
 * </p>
 */

public class RepCopyPreamble implements _1939
{
    private String creatorProductVersion;
	private String publicationName;
	private UUID publicationId;
	/**
	 * May be null; the external form keeps null distinct from an empty array.
	 */
	private _537[] parameterValues;
    private String sourceServerAddress;
	private String sourceDatabaseName;
	private UUID sourceDatabaseId;
	private _639 preBootProperties;

	public final static int FORMAT_NUMBER = 16453;
	public final static String CLASS_NAME = "COM.dradevo._127._1801";
	private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER);

	/**
	 * Leaves every field null until readExternal fills it in.
	 */
	public RepCopyPreamble()
	{
	}

	public RepCopyPreamble
		(
		String creatorProductVersion,
		String publicationName,
		UUID publicationId,
		_537[] parameterValues,
		String sourceServerAddress,
		String sourceDatabaseName,
		UUID sourceDatabaseId,
		_639 preBootProperties
		)
	{
        this.creatorProductVersion = creatorProductVersion;
		this.publicationName = publicationName;
		this.publicationId = publicationId;
		this.parameterValues = parameterValues;
        this.sourceServerAddress = sourceServerAddress;
		this.sourceDatabaseName = sourceDatabaseName;
		this.sourceDatabaseId = sourceDatabaseId;
		this.preBootProperties = preBootProperties;
	}

	/**
	 * @see COM.dradevo._142._1939#getPublicationName
	 */
	public String getPublicationName() throws _324
	{
		return publicationName;
	}

	/**
	 * @see COM.dradevo._142._1939#getPublicationID
	 */
	public UUID getPublicationID() throws _324
	{
		return publicationId;
	}

	/**
	 * @see COM.dradevo._142._1939#getParameterValues
	 */
	public _537[] getParameterValues()
		throws _324
	{
		// Returns the stored array itself, so any change the caller makes shows in this preamble.
		return parameterValues;
	}

	/**
	 * @see COM.dradevo._142._1939#getSourceServerAddress
	 */
	public String getSourceServerAddress() throws _324
	{
		return sourceServerAddress;
	}

	/**
	 * @see COM.dradevo._142._1939#getSourceDatabaseName
	 */
	public String getSourceDatabaseName() throws _324
	{
		return sourceDatabaseName;
	}

	/**
	 * @see COM.dradevo._142._1939#getSourceDatabaseID
	 */
	public UUID getSourceDatabaseID() throws _324
	{
		return sourceDatabaseId;
	}

	/**
	 * @see COM.dradevo._142._1939#getCreatorProductVersionString
	 */
	public String getCreatorProductVersionString()  throws _324
	{
		return creatorProductVersion;
	}

	public _639 getPreBootProperties()  { return preBootProperties; }

	public void readExternal( ObjectInput in)
		throws IOException, ClassNotFoundException
	{
		try
		{
            // Reads must follow exactly the order writeExternal uses, since fields carry no tags;
            // a read that falls out of step gets an object of the wrong type, which is reported as
            // a corrupt stream.
            creatorProductVersion = (String) in.readObject();
			publicationName = (String) in.readObject();
			publicationId = (UUID) in.readObject();
			// A false flag means the writer held a null array. True is followed by the length and
			// then the items, so an empty array comes back empty rather than null.
			if ( in.readBoolean())
			{
				parameterValues = new
					_537[ _911.readArrayLength( in)];
				_911.readArrayItems
					( in, parameterValues);
			}
			else
			{
				parameterValues = null;
			}
			sourceServerAddress = (String) in.readObject();
			sourceDatabaseName = (String) in.readObject();
			sourceDatabaseId = (UUID) in.readObject();
			preBootProperties = (_639) in.readObject();
		}
		catch ( ClassCastException cce)
		{
			throw new StreamCorruptedException
				( cce.getMessage());
		}
	}


	/**
	 * Writes the seven object fields with writeObject, and the parameter array as a presence flag
	 * followed by its length and items, in the order readExternal expects.
	 */
	public void	writeExternal(  ObjectOutput out	   ) throws IOException
	{
        out.writeObject( creatorProductVersion);
		out.writeObject( publicationName);
		out.writeObject( publicationId);
		if ( parameterValues == null)
		{
			out.writeBoolean( false);
		}
		else
		{
			out.writeBoolean( true);
			_911.writeArrayLength
				( out, parameterValues);
			_911.writeArrayItems
				( out, parameterValues);
		}
		out.writeObject( sourceServerAddress);
		out.writeObject( sourceDatabaseName);
		out.writeObject( sourceDatabaseId);
		out.writeObject( preBootProperties);
	}

	/**
	 * Return the stored format id of this class.
	 */
	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	public String toString()
	{
		// Only the publication id and the parameter values appear; a null id leaves its label
		// empty, and each parameter goes on its own line.
		StringBuffer buff = new StringBuffer( 100);
		buff.append( "RepCopyPreambleImpl:");
		buff.append( "\n    PublicationID = ");
		if ( publicationId != null)
		{
			buff.append( publicationId.toString());
		}
		buff.append( "\n\n    ParameterValues =");
		if ( parameterValues != null)
		{
			for ( int ix = 0; ix < parameterValues.length; ix++)
			{
				buff.append( "\n");
				buff.append( parameterValues[ix].toString());
			}
		}
		return buff.toString();
	}
}
