package weblogic.ejb.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.transaction.Status;
import javax.transaction.Transaction;
import javax.transaction.TransactionRolledbackException;

import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBHome;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * EJBObject implementation class for stateless session beans. This maps client EJBObject 
 * method calls to signals on the bean, taking instances from the cache as necessary.
 */
public abstract class StatelessEJBObject extends BaseEJBObject implements Remote
{
    private static final boolean debug = false;

    protected StatelessEJBObject()
    {
    }
    
    protected StatelessEJBObject(EJBHomeImpl home)
    {
	super(home);
    }

    /**
     * A stateless EJBObject has no context of its own, so both context accessors always throw.
     */
    public final EJBContext getEJBContext() 
    {
	throw new weblogic.utils.AssertionError(
	    "Illegal operation on stateless eo");
    }

    public final void setEJBContext(javax.ejb.EJBContext ctx)
    {
	throw new weblogic.utils.AssertionError(
	    "Illegal operation on stateless eo");
    }

    /**
     * Setting a key is silently ignored, while reading one always throws RemoteException.
     */
    public final void setPrimaryKey(Object pk) 
    {
    }

    public final Object getPrimaryKey()
        throws RemoteException
    {
	throw new RemoteException("Illegal call to "+
	    " getPrimaryKey() on a" +
	    " stateless session's EJBObject");
    }
    
    /**
     * The JavaSOFT spec (1.0-EJB) for this method is:
     * <PRE>
     *   public boolean isIdentical(EJBObject other)
     *     throws RemoteException;
     * </PRE>
     * 
     * <P>
     * Since all EJBObjects are deployed via EJBHomes, we can use the JNDI name
     * of those Home objects and compare it to the other object's value.
     * <P>
     * 
     * For stateless beans we simply determine if the EJB (and therefore bean
     * instance) type is identical rather than the object identity, which is
     * irrelevant.
     */
    public final boolean isIdentical(EJBObject other)
	throws RemoteException
    {

	checkIfActive();

	if (other == null)
            return false;

        EJBHome myHome = (EJBHome)getEJBHome();
        EJBHome otherHome = (EJBHome)other.getEJBHome();

        String myHomeName = myHome.getJNDINameAsString();
        String otherHomeName = otherHome.getJNDINameAsString();

	// Only the home names are compared; any two objects from the same home are identical.
	if (myHomeName.equals(otherHomeName)) {
            return true;
	}

	return false;

    }

    final BaseEJBContext getContextForInvoke(
            MethodInfo mi, 
	    int postOp) throws Exception 
    {
	// The current thread serves as lock owner. Bind timeout is 0.
	Thread thisT = Thread.currentThread();
	BaseEJBContext ctx = (BaseEJBContext)
	    super.ejbHome.getEJBCache().bind(this, 
	    	null, thisT, 0);

	// Unlike the stateful path, beforeInvoke runs inside the try. A failure marks the context
	// invalid and unbinds it, which hands it back to the home.
	try {
	    ctx.afterBegin();
	    ctx.beforeInvoke(mi, postOp);
	    return ctx;
        } catch (Exception ex) {
	    ctx.setInvalid();
	    super.ejbHome.getEJBCache().unbind(this, ctx, thisT);
	    throw ex;
	}
    }

    /**
     * The JavaSOFT spec (1.0-EJB) for this method is:
     * <PRE>
     *   public void remove()
     *     throws RemoteException,
     *       RemoveException;
     * </PRE>
     */
    protected final void remove(MethodInfo mi)
	throws RemoteException,
	    RemoveException {
        // This is valid but does nothing
        return;
    }

    final void postInvokeOurTx(
	    BaseEJBContext ctx, Transaction mytx) 
	    throws Exception {
	// Outcome mapping: a successful commit gives STATUS_COMMITTED, a
	// TransactionRolledbackException (including an undeployed home) gives STATUS_ROLLEDBACK, and
	// anything else gives STATUS_UNKNOWN. Each failure is logged and rethrown.
	try {
	    if ( super.ejbHome.isUndeployed())
	        throw new TransactionRolledbackException(
		    "home has been undeployed");
	    mytx.commit();
	    ctx.afterCompletion(Status.STATUS_COMMITTED);
	} catch (TransactionRolledbackException trex) {
	        super.ejbHome.log(
			"Exception during commit of transaction: '" + mytx + 
			"'"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(trex));
    		ctx.afterCompletion(Status.STATUS_ROLLEDBACK);
		throw trex;
	} catch (Exception ex) {
	    	super.ejbHome.log(
			"Exception during commit of transaction: '" + mytx + 
			"'"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(ex));
		ctx.afterCompletion(Status.STATUS_UNKNOWN);
		throw ex;
	}
    }

    /*
	The following method applies *only* to transactions started and managed
	by the bean.  A stateless bean must not leave such a transaction open,
	so it is rolled back and an exception is thrown.
    */

    final void postInvokeBeanTx( BaseEJBContext context, Transaction mytx)
		throws Exception {

	if ( super.ejbHome.isUndeployed()) {
		throw new TransactionRolledbackException(
			"home has been undeployed");
	} 

	// Reaching this method always rolls back the bean's transaction and always throws.
	TransactionRolledbackException trex =
		new TransactionRolledbackException(
			"TX_BEAN_MANAGED stateless session bean: '"+
			context.getBean()+"' did not clean up " +
			"transaction: '" + mytx + "'");

	// rollback also reports STATUS_ROLLEDBACK to the context, so it must not be reported again
	// here.
	rollback(context, mytx, trex);

	throw trex;
    }

    // No transaction at all 
    final void postInvokeNoTx(BaseEJBContext ctx) 
		throws Exception
    {
	// An undeployed home gives STATUS_ROLLEDBACK; any other failure gives STATUS_UNKNOWN. The
	// exception is rethrown in both cases.
	try {
	    if ( super.ejbHome.isUndeployed())
	        throw new DeploymentException(
		    "home has been undeployed");
		// Final code before bean invocation ends
	    ctx.afterCompletion(Status.STATUS_COMMITTED);
	} catch (DeploymentException d) {
		ctx.afterCompletion(Status.STATUS_ROLLEDBACK);
		throw d;
	} catch (Exception ex) {
		ctx.afterCompletion(Status.STATUS_UNKNOWN);
		throw ex;
	}
    }

    final void rollback(BaseEJBContext ctx, Transaction tx, Throwable problem) {
	if (tx != null) {
	  try {
	    if (tx.getStatus() == Status.STATUS_ACTIVE) {
	      tx.rollback();
	      super.ejbHome.log(
			"Transaction: '" + tx + "' rolled back due to EJB "+
			"exception:"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(problem));
	    }
	  } catch (Exception abc) {
	      super.ejbHome.log(
		  "Ignoring exception during rollback of transaction: '" +
		  tx + "', rollback was triggered by "+
		  "EJB exception:"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(problem)+
		  PlatformConstants.EOL+
		  "rollback exception:"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(abc)+
		  PlatformConstants.EOL);
	  }
	}
	// Unlike the stateful version, this rollback notifies the context, even when there is no
	// transaction.
	if (ctx != null) {
		ctx.afterCompletion(Status.STATUS_ROLLEDBACK);
	}
    }
}
