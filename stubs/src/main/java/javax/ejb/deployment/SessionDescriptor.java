/*
 * Stand-in for javax.ejb.deployment.SessionDescriptor of the EJB 1.0 API:
 * the deployment descriptor of a session bean.
 */
package javax.ejb.deployment;

public class SessionDescriptor extends DeploymentDescriptor {

  private int sessionTimeout;
  private int stateManagementType;

  public int getSessionTimeout() { return sessionTimeout; }
  public void setSessionTimeout(int v) { sessionTimeout = v; }
  public int getStateManagementType() { return stateManagementType; }
  public void setStateManagementType(int v) { stateManagementType = v; }
}
