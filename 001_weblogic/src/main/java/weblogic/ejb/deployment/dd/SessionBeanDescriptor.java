package weblogic.ejb.deployment.dd;

/**
 * The descriptor of a session bean: stateful or stateless, and whether it
 * demarcates its own transactions.
 */
public class SessionBeanDescriptor extends BeanDescriptor {

	private boolean stateful;
	private boolean beanManagedTx;

	public boolean isStateful() { return stateful; }
	public void setStateful(boolean b) { stateful = b; }

	public boolean usesBeanManagedTx() { return beanManagedTx; }
	public void setBeanManagedTx(boolean b) { beanManagedTx = b; }
}
