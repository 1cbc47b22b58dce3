package weblogic.ejb.common;

/**
 * Told by the EJBManager of each deployment it adds, deploys or undeploys.
 */
public interface EJBDeploymentListener {
  void notifyAdd(EJBDeployment d);
  void notifyDeployed(EJBDeployment d);
  void notifyUndeployed(EJBDeployment d);
}
