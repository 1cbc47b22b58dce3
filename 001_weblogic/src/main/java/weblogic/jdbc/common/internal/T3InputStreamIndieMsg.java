package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Request for close and fetch on input streams held by a connection. T3InputStreamIndieProxy,
 * named by executeClassName, runs it on the server.
 */
public class T3InputStreamIndieMsg implements Msg, WLSerializable
{
    /**
     * verbs for stream related methods, there is a special '-indie' input
     * stream & output stream proxy for stream-related messages, as they can
     * occur 'independent' of a particular result set (no resultset proxy can
     * know about them at runtime)
     */
    public static final short T3CLOSESTREAM	= 11000;
    /**
     * T3CLOSESTREAM is 11000 here and in T3OutputStreamIndieMsg; the proxy that handles the
     * message tells them apart.
     */
    public static final short T3FETCHBYTES	= 11001;

    public short method = -1;
    public String conncontextid;
    /**
     * For T3FETCHBYTES this holds the requested byte count, not a column index; the proxy rejects
     * negatives.
     */
    public int columnnum = -1;
    public String streamid;

    public static String getMethodVerb(short m)
    {
	String v;

	switch (m)
	{
	case T3CLOSESTREAM:
	    v = "T3CLOSESTREAM";
	    break;
	case T3FETCHBYTES:
	    v = "T3FETCHBYTES";
	    break;
	default:
	    // An unknown verb prints as its number, e.g. 42 gives "42".
	    v = Integer.toString((int) m);
	}
	return v;
    }

    public String toString()
    {
	return "T3InputStreamIndieMsg " + getMethodVerb(method);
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
    public T3InputStreamIndieMsg()
    {
    }

    // constructr
    public T3InputStreamIndieMsg(String id)
    {
	conncontextid = id;
    }

    // Msg Interface Method
    public String executeClassName()
    {
	return "weblogic.jdbc.common.internal.T3InputStreamIndieProxy";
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
