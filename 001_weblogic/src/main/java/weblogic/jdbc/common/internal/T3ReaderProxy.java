/*
 * Serves T3ReaderMsg requests, the message type that names this class. execute resolves the
 * ConnectionEnv for conncontextid and, while holding its monitor, closes or reads the Reader kept
 * under streamid in the env's readers map. The flow mirrors the InputStream proxy but works in
 * chars. A fetch returns a T3ReaderData, and a close returns "OK" even when the id is unknown.
 */
package weblogic.jdbc.common.internal;

import java.io.Reader;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;

public class T3ReaderProxy implements T3Executable, Msg
{
    // largest number of chars handed back by a single fetch
    private static final int MAX_FETCH_SIZE = 65536;
    // T3Executable Interface Method
    public String executeClassName()
    {
	return null;
    }

    // T3Executable Interface Method
    public void initialize()
    {
    }

    // T3Executable Interface Method
    public void destroy()
    {
    }

    // T3Executable Interface Method
    public Object execute(ExecutionContext ctx, Object o)
	throws Exception
    {
	T3ReaderMsg msg = (T3ReaderMsg) o;
	Object result = null;

	ConnectionEnv ce = (ConnectionEnv) ctx.get(msg.conncontextid);
	if (ce == null)
	    throw new T3Exception("Missing ConnectionEnv " + msg.conncontextid +
				  " - " +
				  T3ReaderMsg.getMethodVerb(msg.method));

	try
	{
	    synchronized (ce)
	    {
		if (ce.isPooled())
		    ce.checkIfEnabled();

		switch (msg.method)
		{
		case T3ReaderMsg.READER_CLOSE:

		    // this is a noop if msg.streamid not found
		    if (ce.readers.containsKey(msg.streamid))
		    {
			Reader r = (Reader) ce.readers.get(msg.streamid);
			r.close();
			ce.readers.remove(msg.streamid);
		    }
		    result = "OK";
		    break;

		case T3ReaderMsg.READER_FETCHCHARS:

		    Reader reader = (Reader) ce.readers.get(msg.streamid);
		    if (reader == null)
			throw new T3Exception("Missing Reader " + msg.streamid + " - " +
					      T3ReaderMsg.getMethodVerb(msg.method));
		    T3ReaderData readerdata = new T3ReaderData();
		    // columnnum is the requested char count and must not be negative. It is capped at
		    // MAX_FETCH_SIZE, so 70000 yields a 65536-char buffer, and numchars records how many
		    // chars read actually filled.
		    if (msg.columnnum < 0)
			throw new T3Exception("Illegal fetch length: " + msg.columnnum);
		    int fetchlen = Math.min(msg.columnnum, MAX_FETCH_SIZE);
		    readerdata.streamchars = new char[fetchlen];
		    readerdata.numchars = reader.read(readerdata.streamchars, 0, fetchlen);

		    // On -1 the Reader is closed and removed, so a later fetch for the same id fails with
		    // "Missing Reader".
		    if (readerdata.numchars == -1)
		    {
			// reached end of stream, being nice - close & nuke the stream
			reader.close();
			ce.readers.remove(msg.streamid);
		    }

		    result = readerdata;
		    break;

		default:
		    throw new T3Exception("Illegal method: " + msg.method);
		}
	    }
	}
	catch (SQLWarning sqlw)
	{
	    // SQLWarning is a subclass of SQLException, so it is matched here first and converted
	    // separately from other SQL exceptions.
	    throw DriverProxy.getWLSQLFromSQLWarning(sqlw);
	}
	catch (SQLException sqle)
	{
	    throw DriverProxy.getWLSQLFromSQLException(sqle);
	}
	return result;
    }

}
