package weblogic.ejb.extensions;

/**
 * Thrown when a bean stays locked by another transaction longer than the
 * caller may wait.
 */
public class LockTimedOutException extends java.rmi.RemoteException {

  public LockTimedOutException(String msg) {
    super(msg);
  }
}
