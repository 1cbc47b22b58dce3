package weblogic.ejb.internal;


import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.transaction.Status;
import javax.transaction.Transaction;

import weblogic.transaction.utils.TxUtils;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * The context of an entity bean instance. The bean's state is loaded when
 * it joins a transaction (ejbActivate and ejbLoad, or the home's store for
 * container-managed persistence) and stored before the transaction
 * completes, when the home says the bean was modified.
 */
final class EntityEJBContext extends BaseEJBContext implements
		EntityContext, PlatformConstants {

	private boolean loaded;

	public EntityEJBContext(StatefulEJBHome ejbHome) {
		super(ejbHome);
	}

	private EntityBean entity() {
		return (EntityBean) getBean();
	}

	public void callSetEJBContext() {
		try {
			entity().setEntityContext(this);
		} catch (Exception e) {
			ejbHome.log("Ignoring exception while setting context on bean: " + EOL
				+ StackTraceUtils.throwable2StackTrace(e));
		}
	}

	private void load() throws Exception {
		if (loaded || getPrimaryKey() == null || isBeingRemoved()) return;
		if (isNew() || isPassivated()) entity().ejbActivate();
		if (ejbHome.isPersistentStore()) ejbHome.getEJBStore().load(this);
		entity().ejbLoad();
		loaded = true;
		setReady();
	}

	private void store() throws Exception {
		if (!loaded || isRemoved() || getPrimaryKey() == null) return;
		if (!ejbHome.beanIsModified(getBean())) return;
		entity().ejbStore();
		if (ejbHome.isPersistentStore()) ejbHome.getEJBStore().store(this);
	}

	public void afterBegin() throws Exception {
		Transaction tx = TxUtils.getTransaction();
		boolean joins = tx != null && tx.getStatus() == Status.STATUS_ACTIVE && getAssociatedTransaction() != tx;
		if (joins) {
			setAssociatedTransaction(tx);
			loaded = false;
		}
		load();
		// Registered once loaded: a context that fails to load is completed by its caller, so the
		// transaction must not complete it again.
		if (joins) tx.registerSynchronization(this);
	}

	void afterInvoke() throws Exception {
		super.afterInvoke();
		if (getAssociatedTransaction() == null) {
			store();
			loaded = false;
		}
	}

	public void beforeCompletion() {
		try {
			store();
		} catch (Exception e) {
			String msg = "Exception storing entity bean before commit. Ctx = " + this + EOL;
			ejbHome.log(msg + StackTraceUtils.throwable2StackTrace(e));
			throw new NestedRuntimeException(msg, e);
		}
	}

	public void afterCompletion(int status) {
		loaded = false;
		super.afterCompletion(status);
	}

	public void create() throws Exception {
		setBeingCreated();
		loaded = true;
		if (ejbHome.isPersistentStore()) ejbHome.getEJBStore().create(this);
	}

	public void remove() throws Exception {
		load();
		setBeingRemoved();
		entity().ejbRemove();
		if (ejbHome.isPersistentStore()) ejbHome.getEJBStore().remove(getPrimaryKey());
	}

	public void passivate() {
		try {
			if (!isRemoved()) {
				store();
				entity().ejbPassivate();
			}
			loaded = false;
			setPassivated();
		} catch (Exception e) {
			ejbHome.log("Ignoring exception raised while passivating:" + EOL
				+ StackTraceUtils.throwable2StackTrace(e));
		}
	}

	public void release() {
		try {
			entity().unsetEntityContext();
		} catch (Exception e) {
			ejbHome.log("Ignoring exception while releasing bean: " + EOL
				+ StackTraceUtils.throwable2StackTrace(e));
		}
	}
}
