package weblogic.com;

import java.util.EventListener;

/**
 * TengahListener is an extended listener for the WL server
 */

public interface TengahListener extends EventListener { 
    
    /**
     * tengahEventOccurred informs the listener that an event has occured
     * to which it has subscribed
     */
    public void tengahEventOccurred(TengahEvent tevent);
}
