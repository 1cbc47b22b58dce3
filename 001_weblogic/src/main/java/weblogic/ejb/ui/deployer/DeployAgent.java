package weblogic.ejb.ui.deployer;

/** Agent that performs a deployment.
 */
public interface DeployAgent { public void deploy(); }
