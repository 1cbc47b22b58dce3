/*
 * Reads an old-format checkpoint into fields inherited from _81 and refuses to write one.
 * readExternal reads two longs into redoLWM and undoLWM, then an int count followed by that many
 * pairs of a UUID and a long, each wrapped into a _304; the reads must follow exactly this order
 * to match the stored layout.
 */
package COM.dradevo._64;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._24._272;
import COM.dradevo._26._1073;
import COM.dradevo._26._304;
import COM.dradevo._26._81;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LegacyCheckpoint extends _81 {
    //////////////////////////////////////////////////////////////
    //
    // CONSTANTS
    //
    //////////////////////////////////////////////////////////////
    public static final int FORMAT_NUMBER = 16483;
    public static final String CLASS_NAME = "COM.dradevo._64._663";
    private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER);

    //////////////////////////////////////////////////////////////
    //
    // Externalizable BEHAVIOR
    //
    //////////////////////////////////////////////////////////////
	/**
	  Prevent this class from being serialized.
	  */
    public void writeExternal(ObjectOutput out)
		throws IOException
    {
		// Always throwing means instances of this class can only be read back, never written.
		throw new IOException( "writing out old log format");
	}

	/**
	  Read an old-format checkpoint.
	  */
	public	void	readExternal(	ObjectInput in )
		throws IOException, ClassNotFoundException
	{
		redoLWM = _272.readLong( in );
		undoLWM = _272.readLong( in );

		int numTrans = _272.readInt( in );
		// A count of zero leaves truncationLWM null rather than an empty array, so readers must
		// handle null.
		if ( numTrans != 0 )
		{
			truncationLWM = new _304[ numTrans ];
            
			for ( int i = 0; i < numTrans; i++ )
			{
				UUID    undoXactId = (UUID) in.readObject();
				long        firstUpdateInstant = _272.readLong( in );

				truncationLWM[ i ] = new _304
                    ( undoXactId, new _1073( firstUpdateInstant ) );
			}
		}
		else { truncationLWM = null; }

        // Nothing in the stream fills transactionTable, so it is always set to null here.
        transactionTable = null;
	}

    /** Deserialized old-style log records have no printable form.
	  */
	public	String	toString()	{ return null; }
}
