package weblogic.logging;

import java.io.IOException;

import weblogic.t3.srvr.LogManagerMO;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * The GUIConsoleLogger does what you might expect. It logs to the
 * GUI console.
 */
public class GUIConsoleLogger
    extends TextStreamLogger 
{
    private Class medc_class;
    private LogManagerMO logMO=null;
    public LogManagerMO getLogMO() {
    	return logMO;
    }

    
    public GUIConsoleLogger(LogManager logman)
    {
    	try {
    		// If this class is missing, logMO stays null and every message is dropped. The failure
    		// itself is reported through the manager.
    		medc_class = 
			Class.forName("weblogic.common.managedobject.MessageDefContentsEvent");
    	 	logMO=new LogManagerMO(logman);
    	} catch (java.lang.ClassNotFoundException e) {
    			logman.log(Logger.ERROR,
				"Logging",
				"Unable to log messages to the GUI console: " + e);
    	}
    }
    
    /** No stream is used; messages go to the log managed object. */
    public void open()
    {
	// log is overridden, so the inherited stream is never written.
	stream = null;
    }
    
    /** Passes the formatted message to the log managed object */
    public void log(int level, String channel, long timeStamp, String msg)
	throws IOException
    { 
	if (logMO!= null) {
		logMO.updateContents(medc_class,formatMessage(level, channel, timeStamp, msg));
	}
	// without a managed object the message is dropped here
    }

    /** Logs the message followed by the stack trace */
    public void log(int level, 
		    String channel,
		    long timeStamp,
		    String msg,
		    Throwable t)
        throws IOException
    {
	// The stack trace is appended to the message text.
	log(level, channel, timeStamp, msg+PlatformConstants.EOL+
	    StackTraceUtils.throwable2StackTrace(t));
    }
    
    /** Flushes; the stream is not closed */
    public void close()
    {	
	flush();
    }
}
