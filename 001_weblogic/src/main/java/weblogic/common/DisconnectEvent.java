package weblogic.common;

import java.util.EventObject;

/**
 * The loss of a T3 client's connection; its source is the T3Client.
 */
public class DisconnectEvent extends EventObject {

    public DisconnectEvent(Object source) {
	super(source);
    }
}
