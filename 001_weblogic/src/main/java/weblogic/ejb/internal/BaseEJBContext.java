package weblogic.ejb.internal;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EnterpriseBean;
import javax.ejb.TimerService;
import javax.naming.NamingException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBObject;
import weblogic.security.acl.Security;
import weblogic.transaction.utils.TxUtils;

/**
 * The context of one bean instance in the container: the bean, its primary
 * key and EJBObject, the transaction it is enlisted in, and its life-cycle
 * state. The session and entity contexts add what their kind of bean does at
 * each step of the life cycle.
 */
public abstract class BaseEJBContext implements EJBContext, Synchronization {

  private static final int NEW = 0;
  private static final int BEING_CREATED = 1;
  private static final int READY = 2;
  private static final int PASSIVATING = 3;
  private static final int PASSIVATED = 4;
  private static final int BEING_REMOVED = 5;
  private static final int REMOVED = 6;

  protected EJBHomeImpl ejbHome;
  private EnterpriseBean bean;
  private Object primaryKey;
  private EJBObject ejbObject;
  private Transaction associatedTx;
  private int state = NEW;
  private boolean invalid;
  private boolean cached;
  private int pins;
  private int busy;
  private MethodInfo currentMethod;

  public BaseEJBContext(EJBHomeImpl ejbHome) {
    this.ejbHome = ejbHome;
  }

  /**
   * The bean instance; a new one is made on first use.
   */
  public EnterpriseBean getBean() {
    if (bean == null) bean = ejbHome.allocateBean();
    return bean;
  }
  public void setBean(EnterpriseBean bean) { this.bean = bean; }

  public Object getPrimaryKey() { return primaryKey; }
  public void setPrimaryKey(Object pk) { primaryKey = pk; }

  public javax.ejb.EJBObject getEJBObject() { return ejbObject; }
  public void setEJBObject(EJBObject eo) { ejbObject = eo; }

  public Transaction getAssociatedTransaction() { return associatedTx; }
  public void setAssociatedTransaction(Transaction tx) { associatedTx = tx; }

  boolean isNew() { return state == NEW; }
  void setBeingCreated() { state = BEING_CREATED; }
  void setReady() { state = READY; }
  void setPassivating() { state = PASSIVATING; }
  boolean isPassivated() { return state == PASSIVATED; }
  void setPassivated() { state = PASSIVATED; }
  void setBeingRemoved() { state = BEING_REMOVED; }
  boolean isBeingRemoved() { return state == BEING_REMOVED; }
  boolean isRemoved() { return state == REMOVED || state == BEING_REMOVED; }

  /**
   * An invalid context is discarded instead of being returned to its cache or pool.
   */
  public void setInvalid() { invalid = true; }
  public boolean isInvalid() { return invalid; }

  public boolean isCached() { return cached; }
  public void setCached(boolean cached) { this.cached = cached; }

  synchronized void pin() { pins++; }
  synchronized void unpin() { if (pins > 0) pins--; }
  synchronized boolean pinned() { return pins > 0; }

  boolean isBusy() { return busy > 0; }

  void beforeInvoke(MethodInfo mi, int methodType) {
    busy++;
    currentMethod = mi;
  }

  void afterInvoke() throws Exception {
    if (busy > 0) busy--;
    if (state == BEING_CREATED) state = READY;
    if (state == BEING_REMOVED) state = REMOVED;
  }

  MethodInfo getCurrentMethod() { return currentMethod; }

  public abstract void callSetEJBContext();
  public abstract void afterBegin() throws Exception;
  public abstract void create() throws Exception;
  public abstract void remove() throws Exception;
  public abstract void release();
  public abstract void passivate();

  public void beforeCompletion() {}

  /**
   * The transaction (or the call made without one) is over: the context is no longer enlisted
   * in it and goes back to the stateful cache, which drops the lock its transaction or thread held.
   */
  public void afterCompletion(int status) {
    Transaction tx = associatedTx;
    associatedTx = null;
    if (status == Status.STATUS_ROLLEDBACK && state == BEING_CREATED) setInvalid();
    if (isCached() && ejbHome.getEJBCache() instanceof StatefulEJBCache)
      ejbHome.getEJBCache().unbind(ejbObject, this, ejbHome.isSessionBean()
        ? BaseEJBObject.getSessionLockClient(tx, ejbHome.isStatefulSessionBean() && ejbHome.usesBeanManagedTx())
        : BaseEJBObject.getEntityLockClient(tx));
  }

  // javax.ejb.EJBContext

  public EJBHome getEJBHome() { return (EJBHome) ejbHome; }

  public Properties getEnvironment() { return new Properties(); }

  public Principal getCallerPrincipal() { return Security.getCurrentUser(); }

  public Identity getCallerIdentity() {
    throw new IllegalStateException("getCallerIdentity is replaced by getCallerPrincipal");
  }

  public boolean isCallerInRole(Identity role) {
    return isCallerInRole(role.getName());
  }

  public boolean isCallerInRole(String roleName) {
    return ejbHome.getSecurityRoleMapping().isPrincipalInRole(getCallerPrincipal(), roleName);
  }

  public UserTransaction getUserTransaction() {
    if (!ejbHome.usesBeanManagedTx())
      throw new IllegalStateException("Only beans with bean-managed transactions may use a UserTransaction");
    try {
      return TxUtils.getUserTransaction();
    } catch (SystemException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public void setRollbackOnly() {
    try {
      Transaction tx = TxUtils.getTransaction();
      if (tx == null) throw new IllegalStateException("No transaction");
      tx.setRollbackOnly();
    } catch (SystemException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public boolean getRollbackOnly() {
    try {
      Transaction tx = TxUtils.getTransaction();
      if (tx == null) throw new IllegalStateException("No transaction");
      return tx.getStatus() == Status.STATUS_MARKED_ROLLBACK;
    } catch (SystemException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public Object lookup(String name) {
    try {
      return ejbHome.getEnvironmentContext().lookup(name);
    } catch (NamingException e) {
      throw new IllegalArgumentException(name + ": " + e);
    }
  }

  // EJB 2 and later members of the served javax.ejb interfaces, which EJB 1.1 beans do not have

  public EJBLocalHome getEJBLocalHome() { throw new IllegalStateException("no local home"); }
  public EJBLocalObject getEJBLocalObject() { throw new IllegalStateException("no local object"); }
  public TimerService getTimerService() { throw new IllegalStateException("no timer service"); }
  public javax.xml.rpc.handler.MessageContext getMessageContext() { throw new IllegalStateException("no message context"); }
  public <T> T getBusinessObject(Class<T> c) { throw new IllegalStateException("no business interface"); }
  public Class getInvokedBusinessInterface() { throw new IllegalStateException("no business interface"); }
}
