package weblogic.ejb.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionRolledbackException;

import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBHome;
import weblogic.transaction.utils.TxUtils;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Base server-side object representing a single bean instance, implemented by classes which 
 * implement the stateful bean interfaces.
 */

public abstract class StatefulEJBObject extends BaseEJBObject implements Remote
{
	private static final boolean debug = false;

	// The primary key of this bean instance, set at create time
	Object primaryKey;
	// DO NOT use the accessors on this outside of the setEJBContext/getEJBContext methods
	private BaseEJBContext ejbContext;

	protected StatefulEJBObject()
	{
	}
	
	protected StatefulEJBObject(EJBHomeImpl home)
	{
		super(home);
	}

	/**
	 * The context appears as its identity hash, which is 0 when no context is set.
	 */
	public String toString() 
	{
		return super.toString() +
			", ctx: '" + System.identityHashCode(getEJBContext()) +
			"', pk: '" + primaryKey + "'"
			;
	}

	public final EJBContext getEJBContext() 
	{
		return ejbContext;
	}

	public final void setEJBContext(javax.ejb.EJBContext ctx) 
	{
		if (verboseCalls) {
			Debug.say(
				"Setting ejbContext on: '" + this + 
				"' from: '" + ejbContext + 
				"' to: '" + ctx + "'"
			);
		}
		// The cast means only BaseEJBContext instances or null are accepted; any other EJBContext
		// throws ClassCastException.
		ejbContext = (BaseEJBContext)ctx;
	}

	/**
	 * The JavaSOFT spec (1.0-EJB) for this method is:
	 * <PRE>
	 *   public Object getPrimaryKey()
	 *     throws RemoteException;
	 * </PRE>
	 * 
	 */
	public final Object getPrimaryKey()
		throws RemoteException 
	{
		checkIfActive();
		return primaryKey;
	}

	public final void setPrimaryKey(Object pk) 
	{
		primaryKey = pk;
	}
	/**
	 * The JavaSOFT spec (1.0-EJB) for this method is:
	 * <PRE>
	 *   public boolean isIdentical(javax.ejb.EJBObject other)
	 *     throws RemoteException;
	 * </PRE>
	 * 
	 * <P>
	 * 
	 * Since all EJBObjects are deployed via EJBHomes, we can use the JNDI name
	 * of those Home objects and compare it to the other object's value.  If 
	 * those match and the primary keys match, then we are identical.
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

		// Identity here requires the same home JNDI name and equal primary keys.
		if (myHomeName.equals(otherHomeName) &&
			primaryKey.equals(other.getPrimaryKey()))
		{
			return true;
		}

		return false;

	}

	/**
	 * Returns the context for this call, in one of three ways: newly allocated, the one already
	 * set here if its lock owner matches, or one bound through the EJBCache. beforeInvoke always
	 * runs last, on whichever context is returned.
	 */
	final BaseEJBContext getContextForInvoke(
			MethodInfo mi, 
			int postOp) throws Exception 
	{
		BaseEJBContext ctx = null;

		if ((postOp & 1) != 0) {
			// A newly allocated instance serves this call
			ctx = (BaseEJBContext)super.ejbHome.allocateEJBContext();
			try {
				ctx.callSetEJBContext();
				ctx.afterBegin();
				// The new context is set on this EJBObject so that later
				// calls can find and reuse it.
				setEJBContext(ctx);
			} catch (Exception ex) {
				// On failure the half-built context is marked invalid, told of a rollback and
				// detached from this object so no later call reuses it; the original exception is
				// then rethrown.
				ctx.setInvalid();
				ctx.afterCompletion(Status.STATUS_ROLLEDBACK);
				setEJBContext(null);
				throw ex;
			}
		} else {
			Transaction tx = TxUtils.getTransaction();
			Object lockWho;

			if (super.ejbHome.isSessionBean()) {
				// Stateful session beans with bean-managed transactions
				// get a lock client independent of the current transaction.
				lockWho = getSessionLockClient(
					tx, (super.ejbHome.isStatefulSessionBean() &&
						super.ejbHome.usesBeanManagedTx()));

			} else {
				lockWho = getEntityLockClient(tx);
			}

			// If we have an ejbContext set and its lock owner matches
			// we'll re-use it, otherwise the bean is bound again
			// through the EJBCache.
			LockManager mgr = 
					((StatefulEJBHome)super.ejbHome).getLockManager();

			// Reuse needs both a set context and the lock manager naming this caller's lock client
			// as owner of its key. Otherwise the context is bound again through the cache.
			if (ejbContext != null 
				&& lockWho.equals(mgr.getOwner(ejbContext.getPrimaryKey())) 
				) {
				ctx = ejbContext;
				checkReentrance(ejbContext);

				// If the context has a transaction associated with it then 
				// resume it on this thread.
				if (super.ejbHome.isStatefulSessionBean()) {
					Transaction tuxTx = ctx.getAssociatedTransaction();
					if (tuxTx != null) {
						// TODO, should we prevent concurrent access of
						// beans with an associated transaction?
						TxUtils.getTransactionManager().resume(tuxTx);
					}
				}

				// An entity bean called outside a transaction is bound through the cache again
				// even after a match, with a bind timeout of 0.
				if (super.ejbHome.isEntityBean() && tx == null) {
					ctx = (BaseEJBContext)
						super.ejbHome.getEJBCache().bind(this,
						null, lockWho,
						0);
				}
			} else {
				int bindTimeout;

				// Session beans bind with timeout 0. Entity beans wait up to the transaction
				// timeout, narrowed from long to int.
				if (super.ejbHome.isSessionBean()) {
					bindTimeout =   0;
				} else {
					bindTimeout = (int) 
					super.ejbHome.getTransactionTimeoutMS();
				}
				ctx = (BaseEJBContext)
					super.ejbHome.getEJBCache().bind(this,
					null, lockWho,
					bindTimeout);
				try {
					ctx.afterBegin();
					setEJBContext(ctx);
				} catch (Exception ex) {
					ctx.setInvalid();
					ctx.afterCompletion(Status.STATUS_ROLLEDBACK);
					setEJBContext(null);
					throw ex;
				}
			}
		}

		ctx.beforeInvoke(mi, postOp);

		return ctx;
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
			RemoveException 
	{
		// mytx is read before preInvoke and oldtx after it; postInvoke receives both.
		Transaction mytx=null;
		try {
			mytx = TxUtils.getTransaction();
		} catch (SystemException se) { 
			throw new RemoteException(
				"Error obtaining current transaction context:"+PlatformConstants.EOL+
				    StackTraceUtils.throwable2StackTrace(se));
		}

		// A stateful session bean may not be removed while it takes part
		// in a transaction.
		if (super.ejbHome.isStatefulSessionBean()) {
			// This check runs before preInvoke, so a rejected remove touches no context.
			if (mytx != null) 
				throw new RemoveException(
					"Illegal attempt to remove a stateful session bean " + 
					"while it is participating in a transaciton");
		}
		Transaction oldtx=null;
		Throwable thrown=null;
		BaseEJBContext mctx=null;

		// Any throwable, including one from preInvoke, is held so postInvoke always runs; mctx can
		// still be null then.
		try {
			// Actually drive the remove
			mctx = (BaseEJBContext)preInvoke(mi, REMOVE_METHOD);
			oldtx = TxUtils.getTransaction();
			mctx.remove();
		} catch (Throwable fromInvoke) {
			// Catch anything here
			thrown = fromInvoke;
		}
		// Invoke our common postInvoke code
		try {
			// RemoveException and RemoteException pass through unchanged. Any other Exception,
			// runtime ones included, is wrapped in UnexpectedException; Errors propagate as they
			// are.
			postInvoke(mctx, mytx, oldtx, mi, thrown);
		} catch (RemoveException remEx) {
			throw remEx;
		} catch (RemoteException remEx) {
			throw remEx;
		} catch (Exception ex) {
			throw new UnexpectedException("Unexpected error in remove:"+PlatformConstants.EOL+
			StackTraceUtils.throwable2StackTrace(ex),ex);
		}
	}
	/**
	 * Completes the setup of a newly created bean instance: it sets the
	 * primary key, binds the instance into the EJBCache and drives create
	 * on it.
	 */
	protected final void postCreate(EJBContext ctx, Object pk, MethodInfo mi)
			throws Exception
	{
		Object lockWho;
		BaseEJBContext bctx;

		// A null key is rejected before any lock client or cache binding is made.
		if ( pk==null ) {
			throw new CreateException(
				"A bean primary key field may not be null after "+
				"ejbCreate has been called");
		}

		// Stateful session beans with bean managed tx get a lock client
		// that doesn't depend on the current transaction.
		boolean wasCreatedWithNullTxId = false; 
		// Same condition getContextForInvoke passes to getSessionLockClient, so creation and later
		// calls ask for a lock client the same way.
		if (super.ejbHome.isStatefulSessionBean() &&
			super.ejbHome.usesBeanManagedTx())
		{
			wasCreatedWithNullTxId = true;
			lockWho = getSessionLockClient(null, wasCreatedWithNullTxId);
		} else {
				Transaction mytx = TxUtils.getTransaction();
				if (super.ejbHome.isSessionBean()) {
					lockWho = getSessionLockClient(mytx, wasCreatedWithNullTxId);
				} else {
					lockWho = getEntityLockClient(mytx);
				}
		}

		// We set the pk here before the bind. The EJBCache can do
		//     nothing with it yet but the Locker can call equals()
		//     on it.
		setPrimaryKey(pk);

		bctx = (BaseEJBContext)ctx;

		try {
			// A bind failure is wrapped in PreInvokeException, and the context is then never set
			// on this object.
			bctx = (BaseEJBContext)super.ejbHome.getEJBCache().bind(this, bctx, lockWho, (int) super.ejbHome.getTransactionTimeoutMS());
		} catch ( Exception ex ) {
			throw new PreInvokeException(ex);
		} 

		// The context set here is the one the cache returned, which need not be the ctx passed in;
		// create runs on that same object.
		this.setEJBContext(bctx);
		// Drive privately defined create method with constructor arguments
		bctx.create();
	}


	final void postInvokeOurTx(
			BaseEJBContext ctx, Transaction mytx) 
			throws Exception 
	{
		try {
			// The undeployed check sits inside the try, so it is logged like a commit failure and
			// the commit is skipped.
			if ( super.ejbHome.isUndeployed())
				throw new TransactionRolledbackException(
							 "home has been undeployed");
			mytx.commit();
		} catch (Exception ex) {
			super.ejbHome.log(
				"Exception during commit of tx: '" + mytx + "'"+PlatformConstants.EOL+
				    StackTraceUtils.throwable2StackTrace(ex));
			throw ex;
		}
	}

	void postInvokeBeanTx(
			BaseEJBContext context, Transaction mytx) throws Exception 
	{
		if ( super.ejbHome.isUndeployed()) {
			throw new TransactionRolledbackException(
					"home has been undeployed");
		} 

		// If a bean managed transaction isn't finished we allow
		// the caller to keep using that transaction by storing that
		// transaction.
		context.setAssociatedTransaction(mytx);
	}

	// No transaction at all 
	final void postInvokeNoTx(BaseEJBContext ctx) 
		throws Exception 
	{
		if ( super.ejbHome.isUndeployed())
			throw new DeploymentException("home has been undeployed");

		ctx.setAssociatedTransaction(null);
		
		Exception syncException=null;
		int txStatus=Status.STATUS_COMMITTED;

		// A beforeCompletion failure makes the status STATUS_UNKNOWN, but afterCompletion still
		// runs. Its exception wins over any exception from afterCompletion.
		try {
			ctx.beforeCompletion();
		} catch (Exception se) {
			syncException=se;
			txStatus=Status.STATUS_UNKNOWN;
		}

		try {
			ctx.afterCompletion(txStatus);
			if (syncException != null)
				throw syncException;
		} catch (Exception abc) {
			if (syncException != null)
				throw syncException;
			else
				throw abc;
		}
	}

	final void rollback(
		BaseEJBContext ctx, Transaction tx, Throwable problem) 
	{
		if (tx != null) {
			try {
				// Only an active transaction is rolled back. Any failure is logged and swallowed
				// so the original problem is what the caller sees.
				if (tx.getStatus() == Status.STATUS_ACTIVE) {
					tx.rollback();
					super.ejbHome.log(
						"Transaction: '" + 
						tx + 
						"' rolled back due to EJB "+
						"exception:"+PlatformConstants.EOL+
						    StackTraceUtils.throwable2StackTrace(problem));
				}
			} catch (Exception abc) {
				super.ejbHome.log(
					"Ignoring exception raised during rollback of transaction: '" +
					tx + 
					"', rollback was triggered by "+
					"EJB exception:"+PlatformConstants.EOL+
					    StackTraceUtils.throwable2StackTrace(problem)+
					PlatformConstants.EOL+
					"rollback exception:"+PlatformConstants.EOL+
					    StackTraceUtils.throwable2StackTrace(abc)+PlatformConstants.EOL);
			}
		}
	}
}
