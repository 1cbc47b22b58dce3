package weblogic.com;

import java.util.EventListener;

/**
 * ServerListener is an extended listener for the WL server
 */

public interface ServerListener extends EventListener {
    /**
     * tengahEventOccurred informs the listener that a server event
     * has occurred
     */
    public void tengahEventOccurred(TengahEvent tevent);
}
