package weblogic.logging;

import java.io.IOException;

/** A Logger writes log messages to some destination. It is used
 * by the local LogManager (see LogManager for details).
 */
public interface Logger {

    /** Log Categories. */
    
    /** system is unusable */
    static public final int EMERGENCY = 1;

    /** action must be taken immediately */
    static public final int ALERT     = 2;

    /** critical condition */
    static public final int CRITICAL  = 4;

    /** error condition */
    static public final int ERROR     = 8;

    /** normal but significant condition */
    static public final int NOTICE    = 16;

    /** warning condition */
    static public final int WARNING   = 32;

    /** informational */
    static public final int INFO      = 64;

    /** debug messages */
    static public final int DEBUG     = 128;


    /** Open - called when the logger is being brought on-line.
     * If open() fails, the logger isn't added.
     */
    public void open() throws IOException;
    
    /** flushes all buffers */
    public void flush() throws IOException;

    /** close - called when the logger is being taken
     * off-line. close() should flush and close all external connections.
     */
    public void close() throws IOException;

    /** Log msg to the logger */
    public void log(int category, String channel, long timeStamp, String msg)
        throws IOException;
    
    /** Log msg to the logger with an exception */
    public void log(int category, 
		    String channel,
		    long timeStamp,
		    String msg, 
		    Throwable t) 
	throws IOException;
    
}
