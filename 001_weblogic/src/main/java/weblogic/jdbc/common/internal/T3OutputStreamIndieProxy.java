/*
 * Runs on the server for a T3OutputStreamIndieMsg, which names this class. It resolves the
 * ConnectionEnv by conncontextid. Then, while holding that env's monitor, it closes, flushes or
 * writes the OutputStream stored under streamid in the env's streams map, the same map the
 * input-stream proxy reads. Success yields the string "OK", and SQL exceptions leave as the
 * wrapped forms DriverProxy builds.
 */
package weblogic.jdbc.common.internal;

import java.io.OutputStream;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;

public class T3OutputStreamIndieProxy implements T3Executable, Msg
{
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
	T3OutputStreamIndieMsg msg = (T3OutputStreamIndieMsg) o;
	Object result = null;

	ConnectionEnv ce = (ConnectionEnv) ctx.get(msg.conncontextid);
	if (ce == null)
	    throw new T3Exception("Missing ConnectionEnv " + msg.conncontextid +
				  " - " +
				  T3OutputStreamIndieMsg.getMethodVerb(msg.method));

	try
	{
	    synchronized (ce)
	    {
		if (ce.isPooled())
		    ce.checkIfEnabled();

		switch (msg.method)
		{
		case T3OutputStreamIndieMsg.T3CLOSESTREAM:

		    // this is a noop if msg.streamid not found
		    if (ce.streams.containsKey(msg.streamid))
		    {
			OutputStream os = (OutputStream) ce.streams.get(msg.streamid);
			os.close();
			ce.streams.remove(msg.streamid);
		    }
		    result = "OK";
		    break;

		case T3OutputStreamIndieMsg.T3FLUSHSTREAM:

		    // Unlike close, a flush of an unknown streamid fails, and it does so with a plain
		    // Exception rather than a T3Exception.
		    if (ce.streams.containsKey(msg.streamid))
		    {
			OutputStream os = (OutputStream) ce.streams.get(msg.streamid);
			os.flush();
			result = "OK";
		    }
		    else
			throw new Exception("Error Stream not found for: " + msg.streamid);
		    break;

		case T3OutputStreamIndieMsg.T3WRITEBYTES:
		    // A databuflen of zero or less returns "NO DATA" before any lookup, so an unknown
		    // streamid is not detected on this path.
		    if (msg.databuflen <= 0)
		    {
			result = "NO DATA";
		    }
		    else
		    {
			if (ce.streams.containsKey(msg.streamid))
			{
			    OutputStream os = (OutputStream) ce.streams.get(msg.streamid);
			    // Only the first databuflen bytes are written, so a databuflen of 10 writes
			    // databuf[0] through databuf[9].
			    os.write(msg.databuf, 0, msg.databuflen);
			    result = "OK";
			}
			else
			    throw new Exception("Error Stream not found for: " + msg.streamid);
		    }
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
