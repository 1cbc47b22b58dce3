package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Request for close, flush and write on output streams held by a connection, run by
 * T3OutputStreamIndieProxy. A write carries its bytes in databuf.
 */
public class T3OutputStreamIndieMsg implements Msg, WLSerializable
{
    /**
     * verbs for stream related methods, there is a special '-indie' output
     * stream & output stream proxy for stream-related messages, as they can
     * occur 'independent' of a particular result set (no resultset proxy can
     * know about them at runtime)
     */
    public static final short T3CLOSESTREAM	= 11000;
    /**
     * T3WriterMsg reuses T3CLOSESTREAM and T3FLUSHSTREAM from here, so changing these values
     * changes the writer verbs too.
     */
    public static final short T3WRITEBYTES	= 11050; // other stream methods at 110xx
    public static final short T3FLUSHSTREAM	= 11051; // other stream methods at 110xx

    public short method = -1;
    public String conncontextid;
    public int columnnum = -1;
    public String streamid;
    /**
     * Count of valid bytes in databuf; only the first databuflen bytes are sent and written.
     */
    public int databuflen;
    public byte[] databuf;

    public static String getMethodVerb(short m)
    {
	String v;

	switch (m)
	{
	case T3CLOSESTREAM:
	    v = "T3CLOSESTREAM";
	    break;
	case T3WRITEBYTES:
	    v = "T3WRITEBYTES";
	    break;
	case T3FLUSHSTREAM:
	    v = "T3FLUSHSTREAM";
	    break;
	default:
	    v = Integer.toString((int) m);
	}
	return v;
    }

    public String toString()
    {
	return "T3OutputStreamIndieMsg " + getMethodVerb(method);
    }

    public void verb(short method, int columnnum)
    {
	this.verb(method);
	this.columnnum = columnnum;
    }

    public void verb(short method)
    {
	this.method = method;
    }

    // default constructr (required for serialization)
    public T3OutputStreamIndieMsg()
    {
    }

    // constructr
    public T3OutputStreamIndieMsg(String id)
    {
	conncontextid = id;
    }

    // Msg Interface Method
    public String executeClassName()
    {
	return "weblogic.jdbc.common.internal.T3OutputStreamIndieProxy";
    }

    // Msg Interface Method
    public void initialize()
    {
	method = -1;
	conncontextid = null;
	streamid = null;
	columnnum = -1;
	// The payload is cleared with the other fields so a reused message carries no old data.
	databuflen = 0;
	databuf = null;
    }

    // Msg Interface Method
    public void destroy()
    {
	method = -1;
	conncontextid = null;
	streamid = null;
	columnnum = -1;
	databuflen = 0;
	databuf = null;
    }

    // WLSerializable Interface Method
    public void readObject(WLObjectInput in)
	throws IOException, ClassNotFoundException
    {
	method = in.readShorter();
	conncontextid = in.readAbbrevString();
	streamid = in.readAbbrevString();
	columnnum = in.readInteger();

	// Bytes follow on the wire only when databuflen > 0. With zero or a negative length, databuf
	// is not read. Order must mirror writeObject.
	databuflen = in.readInt();
	if (databuflen > 0)
	    databuf = in.readBytes();
    }

    // WLSerializable Interface Method
    public void writeObject(WLObjectOutput out)
	throws IOException
    {
	out.writeShorter(method);
	out.writeAbbrevString(conncontextid);
	out.writeAbbrevString(streamid);
	out.writeInteger(columnnum);

	out.writeInt(databuflen);
	// The length goes first so readObject knows whether a byte block follows.
	if (databuflen > 0)
	    out.writeBytes(databuf, databuflen);
    }
}
