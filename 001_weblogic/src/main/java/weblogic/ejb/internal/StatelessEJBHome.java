/*
 * Home for stateless session beans, which serves one shared EJBObject and a pool of bean contexts.
 * setup marks the home stateless, runs the base setup, installs a StatelessEJBCache, builds the
 * Freepool from the descriptor's initial and maximum sizes, then creates the EJBObject and binds
 * it in JNDI. Contexts are taken from and returned to that pool through allocateEJBContext and
 * releaseEJBContext. The pool accessors and allocateEJBObject depend on setup having run first,
 * because freepool and ejbObject stay null until then.
 */
package weblogic.ejb.internal;

import java.rmi.Remote;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.managedobject.PropertyChangeException;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBObject;
import weblogic.ejb.utils.StubUtils;
import weblogic.jndi.Environment;

public abstract class StatelessEJBHome extends EJBHomeImpl implements Remote
{
    // The home for stateless session beans manages a singleton EJBObject
    // rather than a pool.
    private EJBObject ejbObject;

    // However, between calls the actual bean does retain variables and object
    // pressence.  A pool of these variables is managed.
    private Freepool freepool;

    public final int getInitialSize() {
		return freepool.getInitialSize();
    }

    public final int getPoolSize() {
		return freepool.getPoolSize();
    }

    public final int getCurrentSize() {
		return freepool.getCurrentSize();
    }

        public final int getMaxBeansInFreePool() {
		return freepool.getMaximumSize();
        }

    /**
     * Locks both the home and the pool. A maximum below the current pool size is refused: with 5
     * beans pooled, a max of 3 throws with "5" as the message argument, while a max of 5 is
     * accepted.
     */
    public final synchronized void setMaxBeansInFreePool(int max) 
		throws PropertyChangeException
    {
		synchronized(freepool) { // Sync between this and allocate
		if (freepool.getCurrentSize() > max) {
			Object[] args = new Object[1];
			args[0] = String.valueOf(freepool.getCurrentSize());
				throw new PropertyChangeException(
			"FreePoolMaxTooSmall",
			"Free pool max must be greater than current number of beans"+
			"in the free pool, which is currently {0}",
			args);
		}
		freepool.setMaximumSize(max);
		}
   }

   final long getFreepoolWaiters() {
	return freepool.getWaiters();
   }

   final long getFreepoolTimeouts() {
	return freepool.getTimeouts();
   }

    /**
     * Every caller gets the same instance, the one JNDI returned during setup.
     */
    public final EJBObject allocateEJBObject() {

	return ejbObject;
    }

    public final EJBContext allocateEJBContext() {
	// The home's transaction timeout in milliseconds is handed to the pool along with the request.
	return freepool.allocateEJBContext(
	       		((EJBHomeImpl)this).getTransactionTimeoutMS());
    }

    public final void releaseEJBContext(EJBContext ctx) {
        freepool.releaseEJBContext((BaseEJBContext)ctx);
    }

    /**
     * Stateless beans have no primary key, so a lookup by key always fails.
     */
    public final EJBObject findSessionByPrimaryKey(Object pk)
    {
		throw new weblogic.utils.AssertionError("Illegal call on stateless session bean home");
    }

    /**
     * Returns the object unchanged; no wrapping is applied here.
     */
    protected final javax.ejb.EJBObject wrapEJBObject(javax.ejb.EJBObject eo)
    {
		return eo;
    }

    protected final void setup(
	NamingConvention ncon, BeanDescriptor bd, Properties env)
	throws weblogic.ejb.common.DeploymentException
    {
        // The stateless flag is set before the base setup runs.
        this.setStatelessSessionBean();
	super.setup(ncon, bd, env);

	// now that the env is setup, we are ready to instantiate beans
	((EJBHomeImpl)this).setEJBCache(new StatelessEJBCache(this));

	// !!!!!! NOTE: The EJBCache MUST be created before the EJBObjects 
	// !!!!!! are created

	try {

            BeanDescriptor beanDescriptor = ((EJBHomeImpl)this).getBeanDescriptor();
	    int initialPoolSize = 
            	beanDescriptor.getCacheDescriptor().getInitialBeansInFreePool();
	    int maxPoolSize = 
            	beanDescriptor.getCacheDescriptor().getMaxBeansInFreePool();

	    freepool = new Freepool(this, initialPoolSize, maxPoolSize);

	    ejbObject = (EJBObject)super.ejbObjectClass.newInstance();
	    ejbObject.setEJBHome(this);

	    // Without call-by-reference, the bean object is replaced by its stub.
	    if (!beanDescriptor.getCallByReference()) {
			ejbObject = (EJBObject)StubUtils.getStubForObject(ejbObject);
	    }

	    // The singleton EJBObject is bound into JNDI under the
	    // home's JNDI name with an "_EO" suffix.
	    String moniker = getEoJNDIName();

        Environment envg = new Environment();
		envg.setCreateIntermediateContexts( true);
        Context ictx = envg.getInitialContext();

	    try {
	    // rebind replaces any earlier binding under this name, and the lookup makes ejbObject the
	    // instance that JNDI hands back. The context is closed even if either call fails.
	    ictx.rebind(moniker, ejbObject);

	    ejbObject = (EJBObject)ictx.lookup(moniker);
	    } finally {
		ictx.close();
	    }


	} catch (Exception ex) {
	    // Any failure, naming errors included, is reported as a DeploymentException for this
	    // descriptor.
	    throw new DeploymentException(
	        "Could not instantiate EJBObject.", ex, bd);
	} 
    }

    public String getEoJNDIName() {
		// A home bound as foo.Bar yields foo.Bar_EO.
		return ((EJBHomeImpl)this).getJNDIName() + "_EO";
    }
 
    public void undeploy() 
	throws DeploymentException
    {
		// The base undeploy runs before the EO name is unbound; a naming failure surfaces as a
		// DeploymentException.
		super.undeploy();

		// Undeploy stateless bean
		try {
		    Environment env = new Environment();
	            InitialContext ic = new InitialContext(env.getProperties());
		    try {
			ic.unbind(getEoJNDIName());
		    } finally {
			ic.close();
		    }
		} catch ( NamingException ne ) {
		    throw new DeploymentException(
			"unbinding statless EO JNDI name "+getEoJNDIName(),ne);
		}
    }
}
