/*
 * Gives callers a per-channel facade over the kernel's LogManager. Each method passes its fixed
 * level and the stored channel name to manager.log. Each level has two forms, one for a message
 * and one that also carries a Throwable.
 */
package weblogic.logging;

import weblogic.kernel.Kernel;
import weblogic.utils.Debug;

/**
 * Logs messages on a named channel through the kernel's LogManager.
 */
public class LogOutputStream {
    private final static boolean debug = true;

    private final String channel;
    private final LogManager manager;

    public LogOutputStream(String channel) {
	// A null channel is replaced with "Unknown", so the manager never receives a null channel
	// name.
	if (channel == null)
	    this.channel = "Unknown";
	else
	    this.channel = channel;

	// The manager is looked up once, here. A LogManager installed in the kernel later is not seen
	// by existing instances.
	manager = Kernel.getLogManager();
	Debug.assert_(manager != null);
    }

    /**
     * Uses the most severe level, 1, in the Logger constants. The levels below grow by powers of
     * two down to DEBUG at 128.
     */
    public void emergency(String message) {
	manager.log(Logger.EMERGENCY, channel, message);
    }

    /**
     * The Throwable is handed on to the manager, and each logger decides how to render it.
     */
    public void emergency(String message, Throwable t) {
	manager.log(Logger.EMERGENCY, channel, message, t);
    }

    public void alert(String message) {
	manager.log(Logger.ALERT, channel, message);
    }

    public void alert(String message, Throwable t) {
	manager.log(Logger.ALERT, channel, message, t);
    }

    public void critical(String message) {
	manager.log(Logger.CRITICAL, channel, message);
    }

    public void critical(String message, Throwable t) {
	manager.log(Logger.CRITICAL, channel, message, t);
    }

    public void error(String message) {
	manager.log(Logger.ERROR, channel, message);
    }

    public void error(String message, Throwable t) {
	manager.log(Logger.ERROR, channel, message, t);
    }

    public void notice(String message) {
	manager.log(Logger.NOTICE, channel, message);
    }

    public void notice(String message, Throwable t) {
	manager.log(Logger.NOTICE, channel, message, t);
    }

    public void warning(String message) {
	manager.log(Logger.WARNING, channel, message);
    }

    public void warning(String message, Throwable t) {
	manager.log(Logger.WARNING, channel, message, t);
    }

    public void info(String message) {
	manager.log(Logger.INFO, channel, message);
    }

    public void info(String message, Throwable t) {
	manager.log(Logger.INFO, channel, message, t);
    }

    public void debug(String message) {
	manager.log(Logger.DEBUG, channel, message);
    }

    /**
     * Uses the least severe level, DEBUG. Nothing here filters by level, so every message reaches
     * the manager.
     */
    public void debug(String message, Throwable t) {
	manager.log(Logger.DEBUG, channel, message, t);
    }
}
