/*
 * Writes log messages to the Windows event log through native methods in the wlntlog library. The
 * eight Logger levels collapse into three event kinds: error, warning and information. The
 * timestamp argument is not used.
 */
package weblogic.logging;

import java.io.IOException;

import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/** This is an NT Event Logger */
public class NTEventLogger
    implements Logger
{
    public NTEventLogger()
    {
	// The native library must be loaded before open, close or any log call can reach the native
	// methods, so it is loaded in the constructor.
	System.loadLibrary("wlntlog");
    }
    
    public native void open() throws IOException;

    public void flush()
    {}
    
    public native void close() throws IOException;

    public void log(int level, String channel, long timeStamp, String msg)
	throws IOException
    { 
	// Builds "<channel> message". For example, channel "Logging" and message "started" give
	// "<Logging> started".
	StringBuffer m = new StringBuffer(128);
	m.append('<');
	m.append(channel);
	m.append('>');
	m.append(' ');
	m.append(msg);

	// EMERGENCY through ERROR map to error events, and NOTICE, INFO and DEBUG map to information
	// events. Only WARNING maps to a warning event.
	switch(level) {
	case EMERGENCY:
	case ALERT:
	case CRITICAL:
	case ERROR:
	    logError(m.toString());
	    break;
	case NOTICE:
	case INFO:
	case DEBUG:
	    logInfo(m.toString());
	    break;
	case WARNING:
	    logWarning(m.toString());
	    break;
	default:
	    // A level outside the eight constants, such as 3, throws an AssertionError instead of
	    // being logged.
	    throw new weblogic.utils.AssertionError(
		"Unknown log category: '"+level+"'");  
	}
    }

    public void log(int level, 
		    String channel,
		    long timeStamp,
		    String msg,
		    Throwable t)
        throws IOException
    {
	// The stack trace follows the message after a platform line separator, all as one event.
	log(level, channel, timeStamp, msg+PlatformConstants.EOL+
	    StackTraceUtils.throwable2StackTrace(t));
    }
    
    private native void logError(String msg)
        throws IOException;
    
    private native void logWarning(String msg)
        throws IOException;
    
    private native void logInfo(String msg)
        throws IOException;
}
