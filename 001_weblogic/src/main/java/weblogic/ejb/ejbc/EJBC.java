package weblogic.ejb.ejbc;

import weblogic.ejb.deployment.dd.DeploymentUnit;

/**
 * The EJB compiler: generates and compiles the container classes of the
 * beans of a deployment unit.
 */
public interface EJBC {
  void setupEJB(DeploymentUnit du) throws Exception;
  void compileEJB() throws Exception;
}
