package weblogic.ejb.ui.common;

import weblogic.ejb.deployment.dd.SessionBeanDescriptor;

/**
 * Exposes session descriptor settings as the bound properties STATEFUL and
 * BEAN_MANAGED_TRANSACTIONS.
 */
public class SessionDescriptorAdapter
	extends BeanDescriptorAdapter
{

	private SessionBeanDescriptor sessionDescriptor;

	// Property names associated with bound properties
	public static final String STATEFUL= "stateful";
	public static final String BEAN_MANAGED_TRANSACTIONS = "beanManagedTransactions";


	public SessionDescriptorAdapter(SessionBeanDescriptor sessionDescriptor) {
		super(sessionDescriptor);
		this.sessionDescriptor = sessionDescriptor;
	}


	/**
	 * @return weblogic.ejb.deployment.dd.SessionBeanDescriptor - the underlying
	 * session bean descriptor that this object represents
	 */
	public SessionBeanDescriptor getSessionDescriptor() {
		return sessionDescriptor;
	}


	/**
	 * @return boolean - return true if this is a stateful session bean
	 */
	public boolean isStateful() {
		return sessionDescriptor.isStateful();
	}


	/**
	 * Set this session bean to be stateful or stateless
	 *
	 * @param boolean - true if this session bean is stateful
	 */
	public void setStateful(boolean value) {
		// The old value is captured before the descriptor changes, so listeners receive the prior
		// and new values as Booleans.
		Boolean oldValue = new Boolean(isStateful());
		sessionDescriptor.setStateful(value);
		firePropertyChange(STATEFUL, oldValue, new Boolean(value));
	}


	/**
	 * @return boolean - return true if this bean uses bean managed transactions
	 */
	public boolean usesBeanManagedTx() {
		return sessionDescriptor.usesBeanManagedTx();
	}


	/**
	 * Set the transaction contrcts of this bean to bean managed.
	 *
	 * @param boolean - set true if this bean is bean managed
	 */
	public void setBeanManagedTx(boolean value) {
		// Same order as setStateful: read the old value, update the descriptor, then fire.
		Boolean oldValue = new Boolean(usesBeanManagedTx());
		sessionDescriptor.setBeanManagedTx(value);
		firePropertyChange(BEAN_MANAGED_TRANSACTIONS, oldValue, new
		Boolean(value));
	}

}
