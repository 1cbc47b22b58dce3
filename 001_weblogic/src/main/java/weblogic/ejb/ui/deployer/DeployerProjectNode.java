/*
 * Tree node for a DeployerProject, which getDeployerProject returns with its specific type;
 * setupMenu and setupToolBar are empty, so the node adds no menu or toolbar items.
 */
package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.Menu;
import weblogic.ejb.ui.common.ToolBar;

public class DeployerProjectNode extends AbstractEJBJarProjectNode
{
  public DeployerProjectNode(DeployerFrame frame, DeployerProject project, DeployerTree tree)
  {
    super(frame, project, tree);
  }

  public DeployerProject getDeployerProject()
  {
    return (DeployerProject)super.getProject();
  }

  public void setupMenu(Menu menu)
  {}

  public void setupToolBar(ToolBar toolBar)
  {}
}
