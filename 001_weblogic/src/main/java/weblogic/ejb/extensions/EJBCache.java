package weblogic.ejb.extensions;

import java.rmi.RemoteException;

import weblogic.ejb.deployment.dd.BeanDescriptor;

/**
 * The container's cache of bean contexts for one home. bind hands an
 * EJBObject the context it is to run in, for the given transaction or
 * thread; unbind gives it back.
 */
public interface EJBCache {
  void setup(EJBHome ejbHome, BeanDescriptor bd, boolean flag);
  int getSize();
  int getCapacity();
  void setCapacity(int capacity);
  EJBContext bind(EJBObject eo, EJBContext ctx, Object owner, int waitMillis)
    throws CacheFullException, LockTimedOutException, RemoteException;
  void unbind(EJBObject eo, EJBContext ctx, Object owner);
}
