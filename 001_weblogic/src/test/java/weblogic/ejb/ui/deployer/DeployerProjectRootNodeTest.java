package weblogic.ejb.ui.deployer;

import org.junit.Test;

/** Revert, answered to a changed jar while no project node is selected, has nothing to reload. */
public class DeployerProjectRootNodeTest {

  @Test
  public void revertWithoutASelectedProjectDoesNothing() {
    new DeployerProjectRootNode(null, null).revertProjectNode(null);
  }
}
