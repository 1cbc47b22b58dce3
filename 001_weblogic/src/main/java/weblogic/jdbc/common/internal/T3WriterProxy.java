/*
 * Executes T3WriterMsg requests against the Writer stored under streamid in the writers map of the
 * ConnectionEnv found by conncontextid, holding the env's monitor throughout. Close and flush
 * reuse the output-stream verb numbers. They mean writer operations here because this proxy looks
 * in writers rather than streams. Success returns "OK", and an empty write returns "NO DATA".
 */
package weblogic.jdbc.common.internal;

import java.io.Writer;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;

public class T3WriterProxy implements T3Executable, Msg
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
	T3WriterMsg msg = (T3WriterMsg) o;
	Object result = null;

	ConnectionEnv ce = (ConnectionEnv) ctx.get(msg.conncontextid);
	if (ce == null)
	    throw new T3Exception("Missing ConnectionEnv " + msg.conncontextid +
				  " - " +
				  T3WriterMsg.getMethodVerb(msg.method));

	try
	{
	    synchronized (ce)
	    {
		if (ce.isPooled())
		    ce.checkIfEnabled();

		switch (msg.method)
		{
		case T3WriterMsg.T3CLOSESTREAM:

		    // this is a noop if msg.streamid not found
		    if (ce.writers.containsKey(msg.streamid))
		    {
			Writer w = (Writer) ce.writers.get(msg.streamid);
			w.close();
			ce.writers.remove(msg.streamid);
		    }
		    result = "OK";
		    break;

		case T3WriterMsg.T3FLUSHSTREAM:

		    // A flush of an unknown id throws, while a close of one is a no-op.
		    if (ce.writers.containsKey(msg.streamid))
		    {
			Writer w = (Writer) ce.writers.get(msg.streamid);
			w.flush();
			result = "OK";
		    }
		    else
			throw new Exception("Error Writer not found for: " + msg.streamid);
		    break;

		case T3WriterMsg.T3WRITECHARS:
		    // A databuflen of zero or less skips the lookup entirely. Otherwise the first
		    // databuflen chars of databuf are written, so a databuflen of 5 writes databuf[0]
		    // through databuf[4].
		    if (msg.databuflen <= 0)
		    {
			result = "NO DATA";
		    }
		    else
		    {
			if (ce.writers.containsKey(msg.streamid))
			{
			    Writer w = (Writer) ce.writers.get(msg.streamid);
			    w.write(msg.databuf, 0, msg.databuflen);
			    result = "OK";
			}
			else
			    throw new Exception("Error Writer not found for: " + msg.streamid);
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
