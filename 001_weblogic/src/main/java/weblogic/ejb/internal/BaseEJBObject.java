package weblogic.ejb.internal;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.TransactionRequiredException;
import javax.transaction.TransactionRolledbackException;

import weblogic.ejb.deployment.dd.RoleDescriptor;
import weblogic.ejb.extensions.ContainerException;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBObject;
import weblogic.ejb.utils.StubUtils;
import weblogic.security.acl.Security;
import weblogic.security.acl.User;
import weblogic.transaction.utils.TxUtils;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Base class for EJBObject implementations.
 *
 */
public abstract class BaseEJBObject implements EJBObject, PlatformConstants, MethodConstants {

    /**
     * Compile-time constant; when false, the debug tests below are removed by the compiler and
     * only verboseCalls can turn call tracing on.
     */
    private final static boolean debug = false;
    protected final static boolean verboseCalls = 
        EJBManagerImpl.callsDebugProp.getValue();

    protected EJBHomeImpl ejbHome;

    public void setEJBHome(EJBHome home) {
	this.ejbHome = (EJBHomeImpl)home;
    }

    public abstract EJBContext getEJBContext();
    public abstract void setEJBContext(javax.ejb.EJBContext ctx);
    public abstract void setPrimaryKey(Object pk);

    protected BaseEJBObject() {
    }

    protected BaseEJBObject(EJBHomeImpl ejbHome) {
	this.ejbHome = ejbHome;
    }

    /**
     * CHOICE: Use Java equality. 
     */
    public final boolean equals(Object obj) {
	return super.equals(obj);
    }

    /**
     * CHOICE: Use hashcode of this instance.  
     */
    public final int hashCode() {
	return super.hashCode();
    }


    public String toString() {
	return "EJBObject: '" + System.identityHashCode(this)+"', home: '"+
	    this.ejbHome+"'";
    }

    /**
     * Throw a java.rmi.RemoteException if the ejbHome has been
     * marked for removal.
     */
    final void checkIfActive() throws RemoteException {
	if (this.ejbHome.isUndeployed()) {
	    String tmp = "EJBHome: '"+ejbHome+"' has been undeployed or "+
		"redeployed.";
	    throw new RedeploymentException(tmp);
	}
    }

    public final javax.ejb.EJBHome getEJBHome() throws RemoteException {
	checkIfActive();

	// With call-by-reference the home itself is handed out; otherwise callers get its stub.
	if (this.ejbHome.isCallByReference())
	    return this.ejbHome;
	else 
	    return (EJBHome) StubUtils.getStubForObject(this.ejbHome);
    }

    public final Handle getHandle() throws RemoteException {
	checkIfActive();
	return (Handle) new HandleImpl(this);
    }

    public abstract Object getPrimaryKey() throws RemoteException;
    public abstract boolean isIdentical(javax.ejb.EJBObject obj) 
	throws RemoteException;
    public abstract void remove() throws RemoteException, RemoveException;
    protected abstract void remove(MethodInfo mi) 
	throws RemoteException, RemoveException;

    abstract BaseEJBContext getContextForInvoke(MethodInfo mi, int methodType)
	throws Exception;


    /**
     * An entity bean's client is the caller's transaction, or the
     * current thread if there is none.
     */
    static final Object getEntityLockClient(Transaction txCaller) {
	return (txCaller == null) ? (Object) Thread.currentThread() : txCaller;
    }

    private static final Object bmtxLockObject = new Object();

    /**
     * With bean-managed transactions all callers share one lock object.
     * Otherwise the client is the caller's transaction, or the current
     * thread if there is none.
     */
    static final Object getSessionLockClient(Transaction txCaller, 
					     boolean isBeanManagedTx) {
	if (isBeanManagedTx) {
	    return bmtxLockObject;
	} else { 
	    return (txCaller == null) ? (Object) Thread.currentThread() 
		                      : txCaller;
	}
    }

    /**
     * Throws a RemoteException if the context is already in use and
     * the home does not allow reentrant calls.
     */
    final void checkReentrance(BaseEJBContext ctx) throws RemoteException {
        if (ctx.isBusy() && (!this.ejbHome.isReentrant()) ) {
            throw new RemoteException(
                    "EJBHome: '"+this.ejbHome+"' is not reentrant");
        }
    }



    // Returns true if the method declares no roles or the current
    // user is in one of its roles.
    private boolean checkAccess(MethodInfo mi)
    {
        Collection roleDescs = mi.getAllRoleDescriptors();

        if (roleDescs==null || roleDescs.size() == 0)
	    return true;

	User user = Security.getCurrentUser();
	SecurityRoleMapping securityRoleMapping = this.ejbHome.getSecurityRoleMapping();

	for (Iterator i = roleDescs.iterator(); i.hasNext();) {
	    RoleDescriptor desc = (RoleDescriptor) i.next();
	    if (securityRoleMapping.isPrincipalInRole(user, desc.getName()))
		return true;
	}
	return false;
    }

    // serializable isolation level
    private final int isolationLevel = java.sql.Connection.TRANSACTION_SERIALIZABLE;

    /**
     * If a Transaction is provided, it is active, and it has rolled back,
     * throw TransactionRolledBackException.  If a Transaction is provided
     * and it is completed or almost completed, throw
     * InvalidTransactionException.
     */
    private void checkTxValid(Transaction caller) 
    throws TransactionRolledbackException, 
           InvalidTransactionException,
	       SystemException {

	if (caller != null) {
            switch (caller.getStatus()) {
                case Status.STATUS_ACTIVE:
                    return;
                case Status.STATUS_MARKED_ROLLBACK:
                case Status.STATUS_ROLLEDBACK:
                case Status.STATUS_ROLLING_BACK:
                    throw new TransactionRolledbackException(
                                "Transaction: '" +caller+
                                "' has been rolled back");
                case Status.STATUS_COMMITTING:
                case Status.STATUS_PREPARING:
                case Status.STATUS_PREPARED:
                case Status.STATUS_COMMITTED:
                case Status.STATUS_NO_TRANSACTION:
                case Status.STATUS_UNKNOWN:
                    throw new InvalidTransactionException("Transaction: '" +
                                caller + "' is invalid or already completed");
            } //end of switch
        } // end of if
    }

    private short getTransactionAttribute(MethodInfo mi) {
        short tx = mi.getTransactionAttribute();
        // -1 means no attribute was declared; 2 is TX_SUPPORTS in the switch in setupTransaction.
        if (tx == -1)   // not declared: TX_SUPPORTS
            return 2;
        return tx;
    }

    /**
     * Setup the correct transaction depending on the Transaction Attribute
     * for the method and the transaction context of the calling thread.
     */
    private void setupTransaction(Transaction txCaller, MethodInfo methodInfo,
                 int methodType) 
			throws TransactionRolledbackException, RemoteException, 
			       SystemException {
        // Validated before any suspend, so a dead caller transaction is rejected rather than
        // silently suspended.
        checkTxValid(txCaller);

        // Session bean methods of these kinds run outside any transaction
        if (ejbHome.isSessionBean() && ((methodType & (CREATE_METHOD | REMOVE_METHOD))!=0)) {
            TxUtils.getTransactionManager().suspend();
            return;
        }

        // Bean Managed Transactions
        // Tx is not supported if user called a method from within a tx
	if (ejbHome.usesBeanManagedTx()) {
            // The caller's transaction is suspended, not propagated. postInvoke resumes it when
            // the call ends.
            TxUtils.getTransactionManager().suspend();
            return;
        }

        // Container Managed Transactions
        short txAttr = getTransactionAttribute(methodInfo);
        // A read-only bean always runs outside a transaction, whatever attribute its method
        // declares.
        if (ejbHome.isReadOnlyEJB()) {
            txAttr = 0; // TX_NOT_SUPPORTED
        }
        
	switch(txAttr) {

            case 0: // TX_NOT_SUPPORTED: suspend cur tx, invoke outside

                TxUtils.getTransactionManager().suspend();
                return;

            case 1: // TX_REQUIRED

                if (txCaller == null) {       // Create new transaction.
		    TransactionManager tmgr = 
			TxUtils.getTransactionManager();
		    // Timeout is whole seconds, truncated: 30500 ms gives 30. Under 1000 ms gives 0, which
		    // under JTA restores the default timeout.
		    tmgr.setTransactionTimeout((int)(ejbHome.getTransactionTimeoutMS()/1000));

                    try {
                        // A NotSupportedException from begin() is reported as
                        // InvalidTransactionException, which is a RemoteException.
                        tmgr.begin();
                    } catch (javax.transaction.NotSupportedException e) {
                        throw new InvalidTransactionException(
                                "Transaction could not begin:\n"+e.getMessage());
                    }

                    // Pick up new transaction (set with transaction manager)
                    Transaction txNew = tmgr.getTransaction();

		    if (ejbHome.isPersistentStore())  {
			// install the isolation  level
			((weblogic.jts.common.Transaction) txNew).setProperty(
					weblogic.jts.common.TxConstants.ISOLATION_LEVEL, new Integer(isolationLevel));	
		    }

                    return;
                } else {
		    // With a caller transaction the method simply runs in it.
		    return;
		}

            case 2: // TX_SUPPORTS, the default...
		return;

            case 3: // TX_REQUIRES_NEW

                // Suspend current transaction (if any)
		TxUtils.getTransactionManager().suspend();
                // Create new transaction.
		TransactionManager tmgr2 = 
		    TxUtils.getTransactionManager();
		tmgr2.setTransactionTimeout((int)(ejbHome.getTransactionTimeoutMS()/1000));

                try {
                    tmgr2.begin();
                } catch (javax.transaction.NotSupportedException e) {
                    throw new InvalidTransactionException(
                            "Transaction could not begin:\n"+e.getMessage());
                }

		// Pick up new transaction (set with transaction manager)
		Transaction txNew2 = tmgr2.getTransaction();

		if (ejbHome.isPersistentStore())  {
		    // install the isolation  level
		    ((weblogic.jts.common.Transaction) txNew2).setProperty(
			weblogic.jts.common.TxConstants.ISOLATION_LEVEL, new Integer(isolationLevel));
		}

                return;

            case 4: // TX_MANDATORY

                if (txCaller == null) {
                    throw new TransactionRequiredException("MethodInfo: '"+this+
							   "' specifies transaction attribute as "+
							   "TX_MANDATORY");
                }
		return;

            case 5: // TX_NEVER

                if (txCaller != null) {
                    throw new RemoteException(
                            "Method "+methodInfo.getMethodName()+" is "+"marked TX_NEVER, "+
                            "but was called within a transaction.");
                }
		return;

            default:	// This will never happen if the deployer did
			// a good job ...
                throw new weblogic.utils.AssertionError(
                            "Transaction attribute: '" +
                            methodInfo.getTransactionAttribute()+ 
                            "' not recognized");
        }

    }

    /**
     * An unknown signature gets a new MethodInfo on every call; it is not stored in the
     * descriptor.
     */
    protected MethodInfo findMethodInfo(String methodSig) {
	MethodInfo fromLookup = 
	    ejbHome.getBeanDescriptor().getMethodInfo(methodSig);
	if (fromLookup == null) {
	    return new MethodInfo(methodSig);
	}
        return fromLookup;
    }

    
    protected final EJBContext preInvoke(MethodInfo mi, int methodType)
        throws PreInvokeException 
    {
        Transaction txCaller = null;
        try {
	    // Pushed before anything can fail; the matching pop is in postInvoke's finally block.
	    this.ejbHome.pushEnvironment();

	    txCaller = TxUtils.getTransaction();
            if (debug || verboseCalls)
                Debug.say("preInvoke method: '"+mi.getMethodName() + 
			"', caller's tx: '"+txCaller+"'");

            checkIfActive();
            if (!checkAccess(mi))
                throw new RemoteException(
                            "Security violation: insufficient permission to access method");

            setupTransaction(txCaller, mi, methodType);
            return getContextForInvoke(mi, methodType);
        } 
        catch (Throwable t) {
	    Transaction origTx=null;
	    try {
	        // A current transaction that differs from the caller's can only be one begun in
	        // setupTransaction, so only that one is rolled back.
	        origTx = TxUtils.getTransaction();
	    } catch (SystemException e) { 
		ejbHome.log("Exception obtaining transaction: "+
		    StackTraceUtils.throwable2StackTrace(e));
	    }
	    // roll back a transaction begun here
	    if (origTx != null && origTx != txCaller) {
                rollback(null, origTx, t);
	    }
            // Wrapping lets handleException tell a setup failure from an exception thrown by the
            // bean method.
            throw new PreInvokeException(t);
        }
    }

    private void handlePreInvokeException(PreInvokeException e) 
        throws Exception 
    {
	throwAnException(e.getNested());
    }

    /**
     * Application exceptions are checked exceptions other than RemoteException and
     * ContainerException.
     */
    private boolean isAppException(Throwable t) 
    {
	if ((t instanceof RuntimeException) || (t instanceof Error) || 	     (t instanceof ContainerException) || (t instanceof RemoteException) ) {
	    return false;
	}
	return true;
    }

    private void 
    throwAnException(Throwable t) 
	throws Exception 
    {
        // Exceptions pass through unchanged. Errors and other Throwables become RemoteExceptions
        // carrying the stack trace as text.
        if (t instanceof java.lang.Exception)
            throw (java.lang.Exception) t;

	// Rethrow unexpected exceptions as RemoteExceptions
	throw new RemoteException(StackTraceUtils.throwable2StackTrace(t), t);
    }

    private void handleExceptionInOurTx(Throwable t, 
					BaseEJBContext ctx, 
					Transaction tx)
        throws Exception 
    {
        // An application exception commits the container's transaction before it is rethrown. If
        // that commit throws, the commit failure reaches the caller in its place.
        if (isAppException(t) && !ctx.getRollbackOnly()) {        
            // app exceptions don't cause the rollback
            // unless setRollbackOnly() is called explicitly
            try {
                postInvokeOurTx(ctx,tx);
            }
	    catch (Exception e) {
                throw e;
            }
	    
            throw (Exception) t;
        }
	ctx.setInvalid();
	// A rollback failure is only logged, so the exception from the bean still reaches the caller.
	try {
	    rollback(ctx, tx, t);
	} catch (Exception e) {
	    // log this exception, throwing the original exception
	    ejbHome.log("Exception during rollback of transaction: "+
		StackTraceUtils.throwable2StackTrace(e));
	}
	throwAnException(t);
    }

    private void handleExceptionInCallerTx(Throwable t, 
					   BaseEJBContext ctx, 
					   Transaction tx) 
	throws Exception
    {
	// The caller's transaction is left open for an application exception; the caller decides its
	// outcome.
	if (isAppException(t))
	    throw (Exception) t;

	// System exception -- rollback transaction and throw
	// TransactionRolledbackException to client.
	ctx.setInvalid();
	rollback(ctx, tx, t);
	throw new TransactionRolledbackException("Transaction: '"+tx+
				"' rolled back due to EJB exception:"+ EOL +
				StackTraceUtils.throwable2StackTrace(t));
    }

    private void handleExceptionInNoTx(Throwable t, 
				       BaseEJBContext ctx) 
	throws Exception
    {
	// Application exceptions are logged here too, not only system exceptions.
	String tmp = "Exception in non-transactional EJB invoke:"+ EOL +
	    StackTraceUtils.throwable2StackTrace(t);
	ejbHome.log(tmp);
	
	if (!isAppException(t)) 
	    ctx.setInvalid();

	ctx.afterCompletion(5);

	if (isAppException(t))
	    throw (Exception) t;
	else
	    throw new RemoteException(tmp,t);
	
    }

    private void handleException(BaseEJBContext ctx, 
				 Transaction txCaller, 
				 Transaction txInvoke, 
				 Throwable e) 
	throws Exception 
    {
        // Order matters: a setup failure has no usable context, so it is rethrown before any
        // transaction handling.
        if (e instanceof PreInvokeException) {
	    handlePreInvokeException((PreInvokeException) e);
	    return;
        }

	// We have started a new transaction for non bmtx beans
	if (txInvoke != null) {
	    handleExceptionInOurTx(e, ctx, txInvoke);
	    return;
	}

	// We are in the application controlled transaction
	if (txCaller != null) {
	    handleExceptionInCallerTx(e, ctx, txCaller);
	    return;
	}

	// application didn't do a tx and we didn't start a tx
	handleExceptionInNoTx(e, ctx);
    }


    protected final void postInvoke(EJBContext eCtx, Transaction txCaller, 
                    Transaction txInvoke, MethodInfo mi, Throwable t) 
        throws Exception 
    {
	try {
	    Transaction origTx = null;

            // origTx is set only for a transaction the container began, never for the caller's
            // own.
            if (txInvoke != null && txInvoke!=txCaller) {
                origTx = txInvoke;
            }

	    if (debug || verboseCalls)
		Debug.say("postInvoke method: '"+mi.getMethodName() + 
			    "', txCaller: '"   + txCaller + 
			    "', txInvoke: '"   + txInvoke + "'");
	    
	    BaseEJBContext ctx = (BaseEJBContext) eCtx; // sanity check
	
	    try {
                if (ctx!=null)
		    ctx.afterInvoke();
	    } catch (Exception afterInvokeFailed) {
	        // If ctx.afterInvoke() throws an exception, then it will be thought
		// of as an EJBException and/or a TransactionRolledbackException.
		ctx.setInvalid();
		// Without a container transaction the failure is handled below as the method's own,
		// unless the method has already failed.
		if (txInvoke != null) {
		    rollback(ctx, txInvoke, afterInvokeFailed);
		    throw new TransactionRolledbackException("Transaction: '"+txInvoke+
			    "' rolled back due to EJB exception:"+ EOL +
			    StackTraceUtils.throwable2StackTrace(afterInvokeFailed));
		}
		if (t == null)
		    t = afterInvokeFailed;
	    }

	    if (t != null) {
		// handle the exception, rolling back as needed, and
		// throw it to the user
		handleException(ctx, txCaller, origTx, t);
	    }
	    else if (ejbHome.usesBeanManagedTx()) {
		// a transaction the bean began and left active is
		// handled as a bean transaction
		int txstatus=Status.STATUS_NO_TRANSACTION;
		// A bean that began a transaction and left it active is finished as a bean transaction. A
		// bean that ended or never began one is finished as non-transactional.
		Transaction tx = TxUtils.getTransaction();
		if (tx!=null)
		   txstatus = tx.getStatus();
		if (tx!=null && txstatus == Status.STATUS_ACTIVE) {
                        postInvokeBeanTx(ctx,tx);
		}
		else {
			postInvokeNoTx(ctx);
		}
	    }
	    else if (origTx != null) {
		postInvokeOurTx(ctx,origTx); // we did a begin
	    }
	    else if (txInvoke == null || ejbHome.isStatelessSessionBean()) {
                postInvokeNoTx(ctx);
	    }
	} finally {
	    try {
		ejbHome.popEnvironment();
	    } finally {
		// The caller's transaction is resumed even if popEnvironment throws, but not once its
		// status reports no transaction.
		if ((txCaller != null) && 
		      (txCaller.getStatus() != Status.STATUS_NO_TRANSACTION))
		    TxUtils.getTransactionManager().resume(txCaller);
	    }
	}
    }

    abstract void postInvokeOurTx(BaseEJBContext ctx, Transaction origTx) throws Exception;
    abstract void postInvokeBeanTx(BaseEJBContext ctx, Transaction origTx) throws Exception;
    abstract void postInvokeNoTx(BaseEJBContext ctx) throws Exception;
    abstract void rollback(BaseEJBContext ctx, Transaction origTx, Throwable t);

    /**
     * Codes match the cases in setupTransaction.
     */
    private String tx2String(short tx) {
        switch (tx) {
            case 0:
                return "TX_NOT_SUPPORTED";
            case 1:
                return "TX_REQUIRED";
            case 2:
                return "TX_SUPPORTS";
            case 3:
                return "TX_REQUIRES_NEW";
            case 4:
                return "TX_MANDATORY";
            case 5:
                return "TX_NEVER";
        }
        return "UNKNOWN TX ATTRIBUTE " + tx;
    }
}
