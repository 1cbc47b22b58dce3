package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._12._537;
import COM.dradevo._140._1834;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * This class packages up the parameters
 * in a signature for a publication.
*/
public class _2054 extends _1856 
implements _1834
{
	public static final int FORMAT_NUMBER = 16452;
	public static final String CLASS_NAME = "COM.dradevo._124._2054";
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	UUID objectId;
	String name;
	boolean drop;
	
	// unused if "drop" is true
    _537[] paramDescriptors;
	
	public _2054() {}
	
	public _2054(_537[] paramDescriptors, 
									 UUID objectId, 
									 String name) {
		this.objectId = objectId;
		this.name = name;
		this.paramDescriptors = paramDescriptors;
		this.drop = false;
	}
	
	/**
	 * The drop form carries no parameters. paramDescriptors stays null, so getParamCount() returns
	 * 0 and getParamDescriptor returns null.
	 */
	public _2054( UUID objectId, String name )
	{
		this.objectId = objectId;
		this.name = name;
		this.drop = true;
	}

	public String	toString()
	{
		StringBuffer text = new StringBuffer();
		int count;
		
		// A null descriptor array prints as an empty list, for example "_2054
		// = p(  )".
		if ( paramDescriptors == null ) { count = 0; }
		else { count = paramDescriptors.length; }

		text.append( "_2054 = " + name + "( " );

		for ( int i = 0; i < count; i++ )
		{
			if ( i > 0 ) { text.append( ", " ); }
			
			text.append( paramDescriptors[ i ].getParameterName() );
		}
		
		text.append( " )" );

		return text.toString();
	}

	public UUID getObjectId() { return objectId; }
	
	public String getName() { return name; }

	/**
	 * Get the number of parameters in our signature
	 * @return zero if there is no signature
	 */
	public int getParamCount()
	{
		return (paramDescriptors == null) ? 0 : paramDescriptors.length;
	}

	/**
	 * Return the descriptor of a parameter
	 * @param id in the range 1-nParams
	 */
	public _537 getParamDescriptor(int id)
	{
		// id is 1-based: 1 maps to index 0. Values outside 1 to nParams throw
		// ArrayIndexOutOfBoundsException when descriptors exist.
		return (paramDescriptors == null) ? null : paramDescriptors[id - 1];
	}

	// _1903 methods

	public short getTokenType()
	{
		return 13;
	}

	public short getParseSense()
	{
		return 3;
	}

	public byte[] getFormatId() { return FORMAT_ID; }
	
	// Externalizable methods

	public void readExternal( ObjectInput in )
		throws IOException, ClassNotFoundException
	{
		try
		{
			objectId = (UUID)in.readObject();
			name = (String)in.readObject();
			drop = in.readBoolean();
			// Descriptors appear in the stream only when drop is false. The order must match
			// writeExternal: id, name, drop flag, then the length and items.
			if ( ! drop )
			{
				paramDescriptors = new _537[ _911.readArrayLength( in ) ];
				_911.readArrayItems( in, paramDescriptors );
			}
        }
        catch (ClassCastException cce)      { throw new StreamCorruptedException(cce.getMessage()); }

	}

	public void writeExternal( ObjectOutput out ) throws IOException
	{
		out.writeObject( objectId );
		out.writeObject( name );
		out.writeBoolean( drop );
		// For a drop, nothing follows the flag. readExternal relies on this to leave
		// paramDescriptors unread.
		if ( ! drop )
		{
			_911.writeArrayLength( out, paramDescriptors );
			_911.writeArrayItems( out, paramDescriptors );
		}
	}

	/**
	 * @see _1834#isDrop
	 */
	public boolean isDrop() {
		return drop;
	}

}
