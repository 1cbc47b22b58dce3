package weblogic.library.beans;

import java.util.EventListener;

/**
 * Listener for events sent by TengahBeans
 */
public interface TengahBeanListener extends EventListener {
	/**
	 * Called for each output event of a bean this listener is registered with.
	 */
	public void inputReceived(TengahBeanEvent e);
}
