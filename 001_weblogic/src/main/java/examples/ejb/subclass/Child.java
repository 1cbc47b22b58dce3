package examples.ejb.subclass;

/**
 * This example shows how a session bean's subclass's methods are
 * exposed in the remote interface.  To illustrate this, we make a
 * plain parent bean with a couple of methods, and then make
 * a child bean that overrides one of the parent's non-private methods,
 * as well as adds a new method of its own.
 */

public interface Child extends Parent
{
  /**
   * Reachable only through Child, since Parent does not declare it. Other methods come from
   * Parent.
   */
  public String childOnlyMethod()
    throws java.rmi.RemoteException;
}
