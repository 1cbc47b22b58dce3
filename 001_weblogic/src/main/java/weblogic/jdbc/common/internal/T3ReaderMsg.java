package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Request for close and fetch on Readers held by a connection, run by T3ReaderProxy.
 */
public class T3ReaderMsg implements Msg, WLSerializable
{
    /**
     * verbs for reader related methods
     * like the InputStream methods, these need special '-indie' versions as they
     * can occur 'independent' of a particular result set (no resultset proxy can
     * know about them at runtime)
     */
    public static final short READER_CLOSE		= 11100;
    /**
     * Reader verbs sit at 111xx, apart from the 110xx stream verbs.
     */
    public static final short READER_FETCHCHARS		= 11101;

    public short method = -1;
    public String conncontextid;
    /**
     * For READER_FETCHCHARS this holds the requested char count, not a column index; the proxy
     * rejects negatives.
     */
    public int columnnum = -1;
    public String streamid;

    public static String getMethodVerb(short m)
    {
	String v;

	switch (m)
	{
	case READER_CLOSE:
	    v = "READER_CLOSE";
	    break;
	case READER_FETCHCHARS:
	    v = "READER_FETCHCHARS";
	    break;
	default:
	    // An unknown verb prints as its number.
	    v = Integer.toString((int) m);
	}
	return v;
    }

    public String toString()
    {
	return "T3ReaderMsg " + getMethodVerb(method);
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
    public T3ReaderMsg()
    {
    }

    // constructr
    public T3ReaderMsg(String id)
    {
	conncontextid = id;
    }

    // Msg Interface Method
    public String executeClassName()
    {
	return "weblogic.jdbc.common.internal.T3ReaderProxy";
    }

    // Msg Interface Method
    public void initialize()
    {
	// initialize and destroy reset to the same defaults so an instance can be reused.
	method = -1;
	conncontextid = null;
	streamid = null;
	columnnum = -1;
    }

    // Msg Interface Method
    public void destroy()
    {
	method = -1;
	conncontextid = null;
	streamid = null;
	columnnum = -1;
    }

    // WLSerializable Interface Method
    public void readObject(WLObjectInput in)
	throws IOException, ClassNotFoundException
    {
	// Field order must match writeObject exactly.
	method = in.readShorter();
	conncontextid = in.readAbbrevString();
	streamid = in.readAbbrevString();
	columnnum = in.readInteger();
    }

    // WLSerializable Interface Method
    public void writeObject(WLObjectOutput out)
	throws IOException
    {
	out.writeShorter(method);
	out.writeAbbrevString(conncontextid);
	out.writeAbbrevString(streamid);
	out.writeInteger(columnnum);
    }
}
