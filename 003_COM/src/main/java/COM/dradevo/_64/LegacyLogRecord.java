package COM.dradevo._64;

import COM.dradevo._10._904;
import COM.dradevo._25._1035;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Reads log records written in the older format. Such records can be read but never written back,
 * because writeExternal always throws.
 */
public class LegacyLogRecord extends _1035 {
    //////////////////////////////////////////////////////////////
    //
    // CONSTANTS
    //
    //////////////////////////////////////////////////////////////
    public static final int FORMAT_NUMBER = 16484;
    public static final String CLASS_NAME = "COM.dradevo._64._269";
    /**
     * Computed once from FORMAT_NUMBER. getFormatId hands out this same array on every call.
     */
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
		throw new IOException( "writing out old log format");
	}

    /**
	  Read an old-format log record.
	  */
    public void readExternal(ObjectInput in)
		throws IOException, ClassNotFoundException
	{
        // Clear the flag before the superclass reads the record.
		hasCreateByteArray = false;

		// The flag must already be false when the superclass reads.
		super.readExternal( in );

	}
    public byte[]   getFormatId() { return FORMAT_ID; }

    /** Deserialized old-style log records have no printable form.
	  */
	public	String	toString()	{ return null; }

}
