package weblogic.library.beans;

/**
 * TengahBeanDelegate can be assigned to a TengahBeanAdapter
 * in order to capture the received input events
 */
public interface TengahBeanDelegate {
	/**
	 * Provides new event value.  A delegate is supplied only
	 * if one is specifically assinged to the TengahBeanAdapter
	 */
	public void inputEventReceived(
		TengahBeanEvent e, TengahBeanAdapter bean
	);
}
