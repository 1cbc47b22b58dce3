package weblogic.ejb.ui.deployer;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * This class represents the structure of a Deployer tree
 * as seen in a GUI.
 * It is specialized from Swing's <code>DefaultTreeModel</code>.
 *
 */
public class DeployerTreeModel extends DefaultTreeModel
{
  /**
   * The Deployer window in which this tree model will be placed.
   */
  private Deployer deployer;

  // -------------------------------------------------------------------------
  /**
   * Constructs a <code>DeployerTreeModel</code> object with
   * the given root node in the given window.
   *
   * @param deployer The window in which this tree will be placed.
   * @param root The root node of this tree.
   */
  public DeployerTreeModel(Deployer deployer, TreeNode root)
  {
    // DefaultTreeModel(TreeNode) makes this the root and leaves asksAllowsChildren false, so leaf
    // status comes from the child count.
    super(root);
    this.deployer = deployer;
  }
 
}
