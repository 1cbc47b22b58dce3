package COM.dradevo._10;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * A _278 stream supports Java and Cloudscape storable objects,
 * Cloudscape externalizable objects and Java serializable objects by writing
 * out a recognizable class identifier, then its data representation.
 *
 */
public class _278 extends DataOutputStream implements ObjectOutput
{
	/**
	 * These three ids must equal those in TypedObjectInput, or the reader cannot recognise null,
	 * string and serialized values.
	 */
	private static final byte[]	NULL_ID = _904.getFormatId( 16384 );
	private static final byte[]	STRING_ID = _904.getFormatId( 16385 );
	private static final byte[]	SERIALIZED_ID = _904.getFormatId( 16386 );

	public _278(OutputStream out) {
		super(out);
	}

	/**
	 * Write an object to the stream, writing either a Java or Cloudscape
	 * representation of the object on the stream. Optimizations are done for
     * certain standard types like strings. If all else fails, stream the object
     * out as a <code>java.io.Serializable</code>.
     *
	 * @param o the object to write to the stream
	 */
	public void writeObject(Object o) throws IOException
	{
		/*
		** If the instance is null or a string, handle those specially.  Otherwise
		** ask the instance for its class-descriptor id, and then ask the instance
		** to write itself to the stream.
		*/
		if( o == null )
			_904.writeFormatId( this, NULL_ID );
		else if( o instanceof String )
		{
			String string = (String) o;

			_904.writeFormatId( this, STRING_ID );
			// writeUTF rejects strings whose encoded form exceeds 65535 bytes with
			// UTFDataFormatException.
			writeUTF( string );
		}
        // Storables have to be written back in particular ways
		else if( o instanceof _905 )
		{
			_905 storable = (_905) o;

            byte[] formatID = storable.getFormatId();
			_904.writeFormatId( this, formatID );

            // Have to write a flag for any null Storable
			boolean isNull = storable.isNull();
			// The flag follows the id even for a null instance, because the reader takes this
			// boolean for every _905 before any body.
			writeBoolean( isNull );
			
			// Have to toss body for any null Storable
			if( !isNull ) { storable.writeExternal( this ); }
		}
	    else if ( o instanceof _903 ) 
        { 
			// No null flag is written here, and the reader reads none for _903 instances.
			_903 storable = (_903) o;
            byte[] formatID = storable.getFormatId();
			_904.writeFormatId( this, formatID );
			storable.writeExternal( this ); 
		}
		else
		{
			_904.writeFormatId( this, SERIALIZED_ID );
			// Each call writes a fresh serialization header, matching the fresh ObjectInputStream
			// the reader creates per object. The flush pushes block data into this stream before
			// returning.
			ObjectOutputStream objOut = new ObjectOutputStream( this );
			objOut.writeObject(o);
			objOut.flush();
		}
	}

	/**
	 * Sets the new output stream to write to. Before setting the new stream,
	 * any data on the buffer is flushed and the byte count reset.
	 *
	 * @param out new stream to write to
	 *
	 * @exception IOException an IO error occurred writing out the buffer
	 */
	public void setOutput( OutputStream out ) throws IOException
	{
		// The flush sends pending bytes to the old stream before the switch. Resetting written
		// makes size() count from the new stream.
		if( this.out != null) { flush(); }
		this.out = out;
		written = 0;
	}
}
