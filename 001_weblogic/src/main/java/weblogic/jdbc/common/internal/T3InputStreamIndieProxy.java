/*
 * Runs on the server for a T3InputStreamIndieMsg, whose executeClassName names this class. execute
 * finds the ConnectionEnv named by the message's conncontextid in the ExecutionContext. It then
 * closes or reads the InputStream registered under streamid in that env's streams map. All of this
 * work holds the env's monitor, so it cannot interleave with other code synchronized on the same
 * env. A fetch returns a T3StreamData and a close returns "OK".
 */
package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;

public class T3InputStreamIndieProxy implements T3Executable, Msg
{
    // largest number of bytes handed back by a single fetch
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
	T3InputStreamIndieMsg msg = (T3InputStreamIndieMsg) o;
	Object result = null;

	ConnectionEnv ce = (ConnectionEnv) ctx.get(msg.conncontextid);
	if (ce == null)
	    throw new T3Exception("Missing ConnectionEnv " + msg.conncontextid +
				  " - " +
				  T3InputStreamIndieMsg.getMethodVerb(msg.method));

	try
	{
	    synchronized (ce)
	    {
		// Pooled envs go through checkIfEnabled first, so any exception it raises stops the
		// request before any stream is touched.
		if (ce.isPooled())
		    ce.checkIfEnabled();

		switch (msg.method)
		{
		case T3InputStreamIndieMsg.T3CLOSESTREAM:

		    // this is a noop if msg.streamid not found
		    if (ce.streams.containsKey(msg.streamid))
		    {
			InputStream is = (InputStream) ce.streams.get(msg.streamid);
			is.close();
			ce.streams.remove(msg.streamid);
		    }
		    result = "OK";
		    break;

		case T3InputStreamIndieMsg.T3FETCHBYTES:

		    InputStream is = (InputStream) ce.streams.get(msg.streamid);
		    if (is == null)
			throw new T3Exception("Missing stream " + msg.streamid + " - " +
					      T3InputStreamIndieMsg.getMethodVerb(msg.method));
		    T3StreamData streamdata = new T3StreamData();
		    // columnnum carries the requested byte count and is capped at MAX_FETCH_SIZE, so
		    // 100000 yields a 65536-byte buffer. read may fill fewer bytes than that, and numbytes
		    // records the real count that writeObject sends.
		    if (msg.columnnum < 0)
			throw new T3Exception("Illegal fetch length: " + msg.columnnum);
		    int fetchlen = Math.min(msg.columnnum, MAX_FETCH_SIZE);
		    streamdata.streambytes = new byte[fetchlen];
		    streamdata.numbytes = is.read(streamdata.streambytes, 0, fetchlen);

		    // A count of -1 marks the end of the stream. The stream is closed and dropped from the
		    // map, and the returned T3StreamData serializes only the -1.
		    if (streamdata.numbytes == -1)
		    {
			// reached end of stream, being nice - close & nuke the stream
			is.close();
			ce.streams.remove(msg.streamid);
		    }

		    result = streamdata;
		    break;

		default:
		    throw new T3Exception("Illegal method: " + msg.method);
		}
	    }
	}
	catch (SQLWarning sqlw)
	{
	    throw DriverProxy.getWLSQLFromSQLWarning(sqlw);
	}
	catch (SQLException sqle)
	{
	    throw DriverProxy.getWLSQLFromSQLException(sqle);
	}
	return result;
    }

}
