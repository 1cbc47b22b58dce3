package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Request for close, flush and char writes on Writers held by a connection, run by T3WriterProxy.
 * A write carries its chars in databuf.
 */
public class T3WriterMsg implements Msg, WLSerializable
{
    /**
     * verbs for writer related methods
     * along the lines of the input & output streams, this is a special '-indie'
     * version of the Writer as they can occur 'independent' of a particular result
     * set (no resultset proxy can know about them at runtime)
     */

    // in this case, we are re-using the close & flush verbs defined for the output stream
    public static final short T3CLOSESTREAM	= T3OutputStreamIndieMsg.T3CLOSESTREAM;
    /**
     * Close and flush take their values from T3OutputStreamIndieMsg (11000 and 11051).
     * T3WriterProxy handles them against the writers map, not streams.
     */
    public static final short T3FLUSHSTREAM	= T3OutputStreamIndieMsg.T3FLUSHSTREAM;

    /**
     * Writer verbs sit at 112xx.
     */
    public static final short T3WRITECHARS	= 11200;

    public short method = -1;
    public String conncontextid;
    public int columnnum = -1;
    public String streamid;
    /**
     * Count of valid chars in databuf; the proxy writes only the first databuflen chars.
     */
    public int databuflen;
    public char[] databuf;

    public static String getMethodVerb(short m)
    {
	String v;

	switch (m)
	{
	case T3CLOSESTREAM:
	    v = "T3CLOSESTREAM";
	    break;
	case T3FLUSHSTREAM:
	    v = "T3FLUSHSTREAM";
	    break;
	case T3WRITECHARS:
	    v = "T3WRITECHARS";
	    break;
	default:
	    v = Integer.toString((int) m);
	}
	return v;
    }

    public String toString()
    {
	return "T3WriterMsg " + getMethodVerb(method);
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
    public T3WriterMsg()
    {
    }

    // constructr
    public T3WriterMsg(String id)
    {
	conncontextid = id;
    }

    // Msg Interface Method
    public String executeClassName()
    {
	return "weblogic.jdbc.common.internal.T3WriterProxy";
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

	// Chars follow on the wire only when databuflen > 0. Order must mirror writeObject.
	databuflen = in.readInt();
	if (databuflen > 0)
	    databuf = in.readCharArray();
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
	// The whole databuf array is sent, so it may be longer than databuflen.
	if (databuflen > 0)
	    out.writeCharArray(databuf);
    }
}
