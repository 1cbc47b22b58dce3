/*
 * Deployer view panel that shows a DeployerTree through the inherited tree panel and keeps a
 * reference to its Deployer.
 */
package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.ComponentTreePanel;

public class DeployerPanel extends ComponentTreePanel
{
  // ---- Display Fields ----
  private Deployer deployer;

  public DeployerPanel(Deployer deployer, DeployerTree tree)
  {
    super(tree);
    this.deployer = deployer;
  }
}
