package examples.ejb.subclass;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This example shows how a session bean's subclass's methods are
 * exposed in the remote interface.  To illustrate this, we make a
 * plain parent bean with a couple of methods, and then make
 * a child bean that overrides one of the parent's non-private methods,
 * as well as adds a new method of its own.
 */
public interface Parent extends EJBObject
{
  /**
   * Overridden by ChildBean, so a Child reference returns the child's greeting.
   */
  public String sayHello()
    throws RemoteException;
  /**
   * Not overridden, so Child callers run ParentBean's version.
   */
  public String nonOverloadedMethod()
    throws RemoteException;
}
