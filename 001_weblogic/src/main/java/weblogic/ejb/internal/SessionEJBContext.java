package weblogic.ejb.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.EnterpriseBean;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.SessionSynchronization;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import weblogic.ejb.pstore.ExtendedPersistentStore;
import weblogic.transaction.utils.TxUtils;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Context object for stateful and stateless session beans
 */
final class SessionEJBContext extends BaseEJBContext implements
		SessionContext, PlatformConstants {
	// debugging constants
	private static final boolean debug = false;

	public SessionEJBContext(EJBHomeImpl ejbHome) {
		super(ejbHome);
	}

	/**
	 * Sets this context on the bean with any current transaction suspended.
	 */
	public void callSetEJBContext() {
		// The bean callback runs with any caller transaction suspended, and the finally block puts
		// that transaction back.
		EnterpriseBean bean = getBean();
        Transaction tx = null;
		try {
            tx = TxUtils.getTransactionManager().suspend();
			((SessionBean) bean).setSessionContext(this);
		} catch (Exception re) {
			super.ejbHome
					.log("Ignoring exception while setting context on bean: "
							+ EOL
							+ StackTraceUtils.throwable2StackTrace(re));
		} finally {
            try {
                // suspend() gives null when no transaction was associated, so there is nothing to
                // resume. A transaction whose status reads NO_TRANSACTION is also left unresumed.
                if ((tx != null) && 
                    (tx.getStatus() != Status.STATUS_NO_TRANSACTION)) {
                    TxUtils.getTransactionManager().resume(tx);
                }
            } catch (Exception re) {
    			super.ejbHome
        				.log("Unable to resume transaction:" + EOL
        						+ StackTraceUtils.throwable2StackTrace(re));
            }
        }
	}

	/**
	 * This should get called only for stateless session beans. A new bean
	 * gets its context set and its ejbCreate() invoked.
	 */
	private void createBeanIfNecessary() throws RemoteException {
		if (isNew()) {
			EnterpriseBean bean;
            Transaction tx = null;
			try {
                tx = TxUtils.getTransactionManager().suspend();

				bean = getBean();

				// The transaction is already suspended here, so the nested suspend in
				// callSetEJBContext finds none and resumes nothing.
				callSetEJBContext();
				// ejbCreate is not declared by SessionBean, so the public no-argument method is
				// found by reflection.
				Method ejbCreate = bean.getClass().getMethod("ejbCreate",
						null);

				ejbCreate.invoke(bean, null);

				// This is reached only if ejbCreate returned normally.
				setReady();
			} catch (NoSuchMethodException no) {
				throw new weblogic.utils.AssertionError(
						"Stateless session bean did not implement public ejbCreate()");
			} catch (IllegalAccessException ia) {
				throw new weblogic.utils.AssertionError(
						"Stateless session bean threw IllegalAccessException when we invoked its ejbCreate()");
			} catch (InvocationTargetException ite) {
				// A RemoteException from the bean is rethrown as is; any other throwable is
				// wrapped.
				Throwable t = ite.getTargetException();
				if (t instanceof RemoteException)
					throw (RemoteException) t;
				throw new RemoteException("Exception thrown in ejbCreate()", t);
			} catch (SystemException se) {
				throw new RemoteException("Exception thrown in ejbCreate()", se);
			} finally {
                try {
                    if ((tx != null) && 
                        (tx.getStatus() != Status.STATUS_NO_TRANSACTION)) {
                        TxUtils.getTransactionManager().resume(tx);
                    }
                } catch (Exception re) {
        			super.ejbHome
            				.log("Unable to resume transaction:" + EOL
            						+ StackTraceUtils.throwable2StackTrace(re));
                }
            }
		}
	}

	/**
	 * Calls ejbRemove() on a stateless session bean so it can clean up;
	 * stateful session beans are left alone.
	 */
	public void release() {
		//if the bean is a stateful session bean we should just return
		if (super.ejbHome.isStatefulSessionBean())
			return;

        Transaction tx = null;
		try {
            tx = TxUtils.getTransactionManager().suspend();
			((SessionBean) getBean()).ejbRemove();
		} catch (Exception re) {
			super.ejbHome
					.log("Ignoring exception while removing bean: " + EOL
							+ StackTraceUtils.throwable2StackTrace(re));
		} finally {
            try {
                if ((tx != null) && 
                    (tx.getStatus() != Status.STATUS_NO_TRANSACTION)) {
                    TxUtils.getTransactionManager().resume(tx);
                }
            } catch (Exception re) {
    			super.ejbHome
        				.log("Unable to resume transaction:" + EOL
        						+ StackTraceUtils.throwable2StackTrace(re));
            }
        }
	}

	/**
	 * Restores a passivated stateful session bean from the store and
	 * activates it. Does nothing for stateless session beans.
	 */
	public void activate() throws RemoteException {
		//this should never be called unless we have a
		//Stateful Session Bean.
		if (super.ejbHome.isStatelessSessionBean()) {
			return;
		}

		SessionBean bean;
		Object key = getPrimaryKey();

		Transaction tx = null;
		try {
            tx = TxUtils.getTransactionManager().suspend();
			ExtendedPersistentStore store;

			store = (ExtendedPersistentStore) super.ejbHome.getEJBStore();
			if (!store.exists(key)) {
				throw new NoSuchObjectException("Bean has been deleted");
			}
			// The entry is removed only after retrieve succeeds, so a failed retrieve leaves the
			// passivated state in the store.
			bean = (SessionBean) store.retrieve(key, this);
			store.remove(key);

			// The context must refer to the restored instance before ejbActivate runs on it.
			setBean(bean);

			bean.ejbActivate();

			//at this point (if nothing thrown)
			//this bean is deemed complete
			setReady();

		} catch (RemoteException re) {
			// NoSuchObjectException from the existence check leaves here unwrapped. Any other
			// exception is logged and wrapped.
			throw re;
		} catch (Exception re) {
			super.ejbHome
					.log("Exception raised while activating:" + EOL
							+ StackTraceUtils.throwable2StackTrace(re));
			throw new RemoteException("Exception raised while activating:" + EOL
					+ StackTraceUtils.throwable2StackTrace(re));
		} finally {
            try {
                if ((tx != null) && 
                    (tx.getStatus() != Status.STATUS_NO_TRANSACTION)) {
                    TxUtils.getTransactionManager().resume(tx);
                }
            } catch (Exception re) {
    			super.ejbHome
        				.log("Unable to resume transaction:" + EOL
        						+ StackTraceUtils.throwable2StackTrace(re));
            }
        }
	}

	/**
	 * Passivates the bean instance into the store. This is only done for
	 * stateful session beans; stateless session beans are never passivated.
	 */
	public void passivate() {
		//this should never be called unless we have a
		//Stateful Session Bean.
		if (super.ejbHome.isStatelessSessionBean()) {
			return;
		}

		//if this is being removed, we do not want this to be passivated
		//as, we would have to persist the data, only to remove it
		if (isBeingRemoved())
			return;

		SessionBean bean = (SessionBean) getBean();
		Object key = getPrimaryKey();

		Transaction tx = null;
		try {
			// The environment is popped in the finally block even if suspend or ejbPassivate
			// throws.
			super.ejbHome.pushEnvironment();

            tx = TxUtils.getTransactionManager().suspend();
			// Notify the bean
			bean.ejbPassivate();

			((ExtendedPersistentStore) super.ejbHome
					.getEJBStore()).store(key, bean);

			// The bean is dropped only after store() succeeds. On failure the exception is logged,
			// and the bean stays attached and is not marked passivated.
			setBean(null);

			setPassivated();
		} catch (Exception re) {
			super.ejbHome
					.log("Ignoring exception raised while passivating:" + EOL
							+ StackTraceUtils.throwable2StackTrace(re));
		} finally {
			super.ejbHome.popEnvironment();
            try {
                if ((tx != null) && 
                    (tx.getStatus() != Status.STATUS_NO_TRANSACTION)) {
                    TxUtils.getTransactionManager().resume(tx);
                }
            } catch (Exception re) {
    			super.ejbHome
        				.log("Unable to resume transaction:" + EOL
        						+ StackTraceUtils.throwable2StackTrace(re));
            }
        }
	}

	/**
	 * This only marks the state; no bean callback is made.
	 */
	public void create() {
		setBeingCreated();
	}

	public void remove() throws Exception {

		//we cannot remove Stateful Session EJBs if they are participating in a transaction
		if (super.ejbHome.isStatefulSessionBean()
				&& TxUtils.getTransaction() != null) {
			throw new RemoveException(
					"Illegal attempt to remove a stateful session"
							+ " bean while it is participating in a transaciton");
		}

		// The mark is set before ejbRemove, so passivate() skips this context even if ejbRemove
		// throws.
		setBeingRemoved();

		((SessionBean) getBean()).ejbRemove();
	}

	/**
	 * Register the bean with the current transaction.
	 */
	public void afterBegin() throws Exception {
		//StatelessSessionBeans take a simple route
		//check if the bean has been created
		if (super.ejbHome.isStatelessSessionBean()) {
			// Stateless beans are created lazily on first use, and only then.
			createBeanIfNecessary();
		}

		if (super.ejbHome.isStatefulSessionBean()) {
			//was there a bean loaded to the cache
			//if this this is not just created anew
			if (getPrimaryKey() != null && (isPassivated() || isNew())) {
				activate();
			}

			Transaction tx;
			// Resume the associated transaction

			tx = getAssociatedTransaction();

			// The associated transaction is resumed first so the registration below attaches to
			// it.
			if (tx != null) {
				int status = tx.getStatus();
				if (status != Status.STATUS_NO_TRANSACTION)
                    TxUtils.getTransactionManager().resume(tx);
			}

			// The current transaction is re-read after the resume. With none, no synchronization
			// callbacks are registered.
			tx = TxUtils.getTransaction();
			if (tx != null) {
				if (super.ejbHome.needsSynchronization()) {
					((SessionSynchronization) getBean()).afterBegin();
				}
				tx.registerSynchronization(this);
			}
		}

	}

	//--------------------------------------------
	// implements Synchronization
	//--------------------------------------------
	/*
	 * This is called by the transaction manager prior to the commit protocol
	 */
	public void beforeCompletion() {
		Exception ex = null;
		if (super.ejbHome.needsSynchronization()) {
			try {
				 // Without a current transaction the bean callback is skipped.
				 if ( TxUtils.getTransaction() != null )
                     ((SessionSynchronization) getBean()).beforeCompletion();
			} catch (RemoteException re) {
				ex = re;
			} catch (SystemException se) {
				ex = se;
			}
		}

		if (ex != null) {
			String msg = "Unexpected transaction error in beforeCompletion. "
					+ "Ctx = " + this + EOL;
			super.ejbHome.log(msg + StackTraceUtils.throwable2StackTrace(ex));
			// The failure is propagated to the transaction manager as an unchecked exception.
			throw new NestedRuntimeException(msg, ex);
		}
	}

	/*
	 * This is called to inform the SessionSynchronization session bean that the
	 * current transaction has completed
	 */
	public void afterCompletion(int status) {
		// Any status other than COMMITTED, such as rolled back or unknown, is reported to the bean
		// as false.
		boolean commit = (status == Status.STATUS_COMMITTED);
		if (super.ejbHome.needsSynchronization()) {
			try {
				if ( TxUtils.getTransaction() != null )
					((SessionSynchronization) getBean()).afterCompletion(commit);
			} catch (Exception re) {
				super.ejbHome
						.log("Ignored exception in bean.afterCompletion(): "
								+ EOL
								+ StackTraceUtils.throwable2StackTrace(re));
			}
		}
		super.afterCompletion(status);
	}

}
