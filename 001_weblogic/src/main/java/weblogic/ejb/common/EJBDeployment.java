package weblogic.ejb.common;

/**
 * A unit of deployment of the EJB container: one or more beans deployed
 * and undeployed together. Its status is -1 when not deployed, 0 after an
 * error and 1 when deployed.
 */
public interface EJBDeployment {
  String getName();
  Object getSource();
  String getSourceInfo();
  int getStatus();
  boolean isDeployed();
  String[] getEJBJndiNames();
  void deploy() throws DeploymentException;
  void undeploy() throws DeploymentException;
}
