package weblogic.library.beans;

/**
 * TengahBeanAdapter is a convenience class for subclassing a data consuming
 * bean that also implements InfoBusMember.
 */
public class TengahBeanAdapter extends TengahBean {

	/**
	 * Null means input events are ignored.
	 */
	private TengahBeanDelegate delegate;

	/**
	 * Constructor
	 */
	public TengahBeanAdapter() { }

	/**
	 * Use to assign (or remove) a delegate of TengahBean
	 */
	public void setDelegate(TengahBeanDelegate delegate) {
		this.delegate = delegate;
	}
	public TengahBeanDelegate getDelegate() {
		return this.delegate;
	}

	/**
	 * If a delegate has been registered, this delegates
	 * the call to the delegate.
	 */
	public void inputEventReceived(TengahBeanEvent e) {
		// With no delegate set, received input is dropped.
		if (delegate != null) 
			delegate.inputEventReceived(e, this);
	}
}
