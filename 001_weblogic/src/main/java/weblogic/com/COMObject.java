package weblogic.com;

import weblogic.rmi.Remote;

/**
 * This interface defines basic operation of
 * COM objects, generally should never be implemented
 */
public abstract interface COMObject extends Remote {
  /**
   * Release the COM object held
   */
  public void release();
  /**
   * query the COM interface to be given to
   * to the client
   * @param IClass interface class requested by the client
   */
  public Object queryInterface(Class IClass);
}
