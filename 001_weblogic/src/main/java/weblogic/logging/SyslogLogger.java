/*
 * Sends log messages to the Unix syslog through native methods. Each message is prefixed with its
 * channel, and the level goes to the native side unchanged.
 */
package weblogic.logging;

import java.io.IOException;

import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Logs messages to the Unix syslog.
 */
public class SyslogLogger
    implements Logger
{
    public native void open() throws IOException;

    /** Syslog is unbuffered, so doesn't need to flush */
    public void flush()
    {}
    
    public native void close() throws IOException;

    public void log(int level, String channel, long timeStamp, String msg)
	throws IOException
    { 
	// Produces the same "<channel> message" form as the event-log logger. The timestamp is
	// dropped.
	StringBuffer m = new StringBuffer();
	m.append('<');
	m.append(channel);
	m.append('>');
	m.append(' ');
	m.append(msg);
	// The level is not validated or translated here; any int is passed to the native call.
	log0(level, m.toString());
    }
    
    public void log(int level, 
		    String channel,
		    long timeStamp,
		    String msg,
		    Throwable t)
        throws IOException
    {
	// The stack trace follows a line separator within the same message.
	log(level, channel, timeStamp, msg+PlatformConstants.EOL+
	    StackTraceUtils.throwable2StackTrace(t));
    }

    private native void log0(int level, String msg)
	throws IOException;
}
