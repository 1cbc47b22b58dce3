package weblogic.logging;

import java.io.IOException;

import weblogic.kernel.Kernel;
import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerPropertyDef;
import weblogic.t3.services.OutputFilePropertyDef;

/** The LogManager logs messages to one or more Loggers. By default
 * these are a ConsoleLogger and, once opened, a FileStreamLogger.
 */
public class LogManager {

    /**
     * Default false; when false, open() discards all current loggers, including the console.
     */
    public static final BooleanPropertyDef consoleProp = Kernel.getBooleanProperty(
	"weblogic.system.enableConsole",
	"Enables logging to console window",
	false, true);

    public static final OutputFilePropertyDef logfileProp = Kernel.getOutputFileProperty(
	"weblogic.system.logFile",
	"Name of the WebLogic logfile",
	"", "weblogic.log");

    /**
     * Read by FileStreamLogger on every log call, so changes take effect without reopening.
     */
    public static final IntegerPropertyDef maxLogfileSize = Kernel.getIntegerProperty(
	"weblogic.system.maxLogFileSize",
	"Maximum logfile size in K before rotation. " +
	    "0 means no limit.",
	0,0,Integer.MAX_VALUE);
    
    public static final BooleanPropertyDef abbreviateLogHeaderProp = Kernel.getBooleanProperty(
		"weblogic.system.abbreviateLogHeader",
		"Enables abbreviation of date and time format for log messages",
		false);
    
    private FileStreamLogger fileLogger;
    
    /** The loggers. We use an array so that loggers[] is guaranteed
     * to be fixed during log calls.
     */
    private Logger[] loggers = new Logger[0];

    /** Creates a log manager that logs to the console */
    public LogManager()
    {
	try {
	    // Put in a console logger
	    Logger consoleLogger = new ConsoleLogger();
	    consoleLogger.open();
	    addLogger(consoleLogger);
	}
	catch (IOException ex) {
	    throw new weblogic.utils.AssertionError("Console log failed"+
                " to open", ex);
	}
	
    }
    
    public static void declareProperties(ConfigDef config) throws ConfigurationException {

	// logfile property
	config.addProperty(logfileProp);

	// console
	config.addProperty(consoleProp);
	
	// max rotating logfile size
	config.addProperty(maxLogfileSize);
	
	config.addProperty(abbreviateLogHeaderProp.setPrivate(true));
    }
    
    /** This transforms the log manager: adds and removes loggers
     * according to the specified properties
     */
    public synchronized void open() throws java.io.IOException
    {	
	// Closing empties the logger list, so the console logger is dropped before the file logger is
	// added.
	if (consoleProp.getValue() == false) {
	    flush();
	    close();
	}

	// Is there a local LogFile Logger
	if (logfileProp.getValue() != null) {
	    try {
		fileLogger = new FileStreamLogger(logfileProp.getValue());
		fileLogger.open();
		addLogger(fileLogger);
		log(Logger.INFO, "Logging", "FileLogger initialized.");
	    } catch(IOException ioex) {
		// Reported only to the loggers still present.
		log(Logger.CRITICAL, "Logging", "FileLogger not initialized.", ioex);
	    }
	}
    }

    public FileStreamLogger getFileLogger()
    {
	return fileLogger;
    }

    /** Call flush on each logger */
    public synchronized void flush()
        throws IOException
    {
	int i = loggers.length;
	// Counting down matters: removing loggers[i] during log shifts only the higher entries, so
	// lower indices stay valid.
	while(--i >= 0)
	    loggers[i].flush();
    }

    
    /** Closes all the loggers */
    public synchronized void close() throws IOException
    {
	int i = loggers.length;
	while(--i >= 0) {
	    loggers[i].close();
	}

	// Loggers are closed but the array is replaced rather than cleared, keeping the copy-on-write
	// rule.
	loggers = new Logger[0];
    }

    /** Call log on each logger. */
    public synchronized void log(int level, String channel, String msg)
    {
	long timeStamp = System.currentTimeMillis();
	int i = loggers.length;
	while(--i >= 0) {
	    try {
		loggers[i].log(level, channel, timeStamp, msg);
	    }
	    catch (IOException ex) {
		/* If a logger fails, remove it and report the failure. */
		Logger failedLogger = loggers[i];
		// The recursive call uses the shrunk array, so the failed logger never sees its own
		// failure report. The lock is reentrant.
		removeLogger(failedLogger);
		log(Logger.CRITICAL, "Logging","Logger: '"+failedLogger+"' raised exception, shutting it down.", ex);
	    }
	}
    }

    /** Call log on each logger, passing the exception along.
     */
    public synchronized void log(int level, String channel, String msg, Throwable t)
    {
	long timeStamp = System.currentTimeMillis();
	int i = loggers.length;
	while(--i >= 0) {
	    try {
		loggers[i].log(level, channel, timeStamp, msg,t);
	    }
	    catch (IOException ex) {
		/* If a logger fails, remove it and report the failure. */
		Logger failedLogger = loggers[i];
		removeLogger(failedLogger);
		log(Logger.CRITICAL,"Logging","Logger: '"+failedLogger+"' raised exception, shutting it down.", ex);
	    }
	}
    }

    /** Adds a new (open) logger to the channel
     */
    public synchronized void addLogger(Logger newLogger)
    {
	// Copy-on-write: a loop that already read the old array keeps iterating a stable one. For
	// example, 2 loggers become a new array of 3.
	Logger[] newloggers = new Logger[loggers.length+1];
	System.arraycopy(loggers, 0, newloggers, 0, loggers.length);
	newloggers[loggers.length] = newLogger;
	loggers = newloggers;
    }

    /** Removes a logger from the channel */
    public synchronized void removeLogger(Logger oldLogger)
    {
	Logger[] newloggers = new Logger[loggers.length-1];
	// If oldLogger is not present, loggers is left unchanged.
	for(int i=loggers.length; --i>=0; ) {
	    if (loggers[i] == oldLogger) {
		// Copy the array, excluding this one
		System.arraycopy(
		    loggers, 0, newloggers, 0, i);
		System.arraycopy(
		    loggers, i+1, newloggers, i,
		    loggers.length-i-1);
		loggers = newloggers;
		break;
	    }
	}
    }
}
