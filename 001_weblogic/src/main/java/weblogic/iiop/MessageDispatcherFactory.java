package weblogic.iiop;

import weblogic.socket.MessageDispatcher;

/**
 * Gives the dispatcher that IIOP messages read from a socket are handed to.
 */
public interface MessageDispatcherFactory {
    /** The dispatcher, or null when none can be had. */
    MessageDispatcher findOrCreateDispatcher();
}
