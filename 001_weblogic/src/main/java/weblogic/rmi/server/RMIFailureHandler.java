package weblogic.rmi.server;

/**
 *  <p>Handler notified when the RMI runtime encounters a failure,
 *  e.g. of its server socket.</p>
 */
public interface RMIFailureHandler {

  /**
   *  Handles the given failure; returns true if it was handled.
   */
  public boolean failure(Exception ex);
  
}
