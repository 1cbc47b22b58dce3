package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._140._2029;
import COM.dradevo._47._159;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * RepMarker is an Transaction Parse Token used to show that data
 * modification actions prior to the marker were made by a companion
 * transaction.
 */
public class _2040 implements _2029 {

	public static final int FORMAT_NUMBER = 16447;
	public static final String CLASS_NAME = "COM.dradevo._124._2040";
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    UUID myUuid;

    /**
     * Used when the token is read back. myUuid stays null until readExternal runs.
     */
    public _2040(){}

	/**
	 * Construct a Marker Token.
	 *
	 * @param uuid UUID of the companion transaction.
	 */
    public _2040(UUID uuid)
    {
	myUuid = uuid;
    }

	/**
	 * Get the serial number of this marker
	 *
	 * @return The UUID of this marker's companion transaction.
	 */
    public UUID getSerialNumber()
    {
	return myUuid;
    }

	/**
	 * Return the type for this token.
	 * 
	 * @return The type of this token.
	 */

	public short getTokenType()
	{
		return 12;
	}

	/**
	 * Return a value to determine if this token should be added to the xact
	 * table for a forward or reverse scan, or both.
	 * 
	 * @return int value to determine forward/reverse insertions/deletions
	 */
	public short getParseSense()
	{
		return 3;
	}


    public void readExternal( ObjectInput in )
	throws IOException, ClassNotFoundException
    {
	// This must read exactly what writeExternal writes: one object, the UUID.
	myUuid = (UUID) in.readObject();
    }

    public void writeExternal( ObjectOutput out ) throws IOException
    {
	out.writeObject( myUuid );
    }

    public byte[] getFormatId() { return FORMAT_ID; }

	/**
	 * @see _1903#trace
	 */
	public void trace(_159 stream,
					  int				detail)
	{
		stream.printlnWithHeader("RepMarker: " + myUuid);
	}

	public String	toString() { return "RepMarker: " + myUuid; }

	/**
	 * @see _2029#equals(Object)
	 */
    public boolean equals(Object uuid)
    {
		// Any _2029 is compared only by its serial number, so a marker of another class with the
		// same UUID counts as equal.
		if ( ! (uuid instanceof _2029) ) { return false; }

		UUID that = ((_2029) uuid).getSerialNumber();
		
		// Two null UUIDs are equal. A null UUID and a non-null UUID are never equal.
		if ( (myUuid == null) || (that == null) ) { return myUuid == that; } // one or the other is null
		else									  { return myUuid.equals(that); }
    }

    public int hashCode()
    {
		return (myUuid == null) ? 0 : myUuid.hashCode();
    }


}
