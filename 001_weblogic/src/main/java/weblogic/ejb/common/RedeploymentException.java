package weblogic.ejb.common;

/**
 * Thrown when an attempt is made to redeploy a bean.
 */

public class RedeploymentException extends java.rmi.RemoteException
{

  /**
   * Uses the fixed message "Redeployment".
   */
  public RedeploymentException() {
    super("Redeployment");
  }

  /**
   * The message is passed unchanged to RemoteException.
   */
  public RedeploymentException(String msg) {
    super(msg);
  }
}
