/*
 * Wraps a UUID for storage: writeExternal and readExternal pass the UUID through the object stream
 * as a single object, and equality, hashing and the string form all delegate to the wrapped UUID.
 */
package COM.dradevo._79;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._4._996;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
	Stored-format wrapper around a UUID. The class keeps its name because
	it is registered and looked up through CLASS_NAME.
 */
public class _503 implements _996
{
	private UUID			uuid;
    public static final int FORMAT_NUMBER = 16516;
    public static final String CLASS_NAME = "COM.dradevo._79._503";
	/**
	 * Computed once when the class loads, from FORMAT_NUMBER, and shared by every instance.
	 */
	private static final byte[] formatId = _904.getFormatId(_503.FORMAT_NUMBER);
    
	public _503( UUID uuid )
	{
		this.uuid = uuid;
	}

	/**
	 * Leaves uuid unset until readExternal assigns it.
	 */
	public _503()
	{}

	// Externalizable interface

	public void writeExternal( ObjectOutput out ) throws IOException 
	{
		out.writeObject( uuid );
	}

	public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
	{
        // Reads back the single object that writeExternal wrote.
        uuid = (UUID) in.readObject();
	}

	public byte[] getFormatId()
	{
		return formatId;
	}
    
    public int hashCode()   { return uuid.hashCode(); }
    public boolean equals( Object other )
    {
        if ( other instanceof _503 )
        {
            _503 that = (_503) other;
            return this.uuid.equals( that.uuid );
        }
        else
        {
            return false;
        }
    }
    public String   toString()  { return uuid.toString(); }
}
