package weblogic.common;

import java.util.EventListener;

/**
 * Told when a T3 client loses its connection to the server.
 */
public interface DisconnectListener extends EventListener {

    public void disconnectOccurred(DisconnectEvent event);
}
