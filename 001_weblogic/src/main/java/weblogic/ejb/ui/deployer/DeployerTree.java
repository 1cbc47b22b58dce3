package weblogic.ejb.ui.deployer;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import weblogic.ejb.ui.common.BasicTree;
import weblogic.ejb.ui.common.BasicTreeNode;

/**
 * This class represents the Deployment Descriptor tree as seen in a GUI.
 * It is derived from class {@link BasicTree}.
 */
public class DeployerTree extends BasicTree
{
  private DeployerFrame deployerFrame;

  /**
   * Constructs a <code>DeployerTree</code> object with the given
   * Deployer application.
   *
   * @param deployerFrame The Deployer GUI for this tree.
   */
  public DeployerTree(DeployerFrame deployerFrame) {
    super();
    DeployerRootNode rootNode = new DeployerRootNode(deployerFrame, this);
    setModel(new DeployerTreeModel(deployerFrame, rootNode));
    this.deployerFrame = deployerFrame;
    // The root is hidden, and root handles still let the top-level nodes be expanded and
    // collapsed.
    setRootVisible(false);
    setShowsRootHandles(true);
  }

  /**
   * Expansion is queued with invokeLater, so it runs after this call and after the tree becomes
   * displayable.
   */
  public void addNotify() {
    // Expose the Tree
    exposeChildren(((BasicTreeNode) getModel().getRoot()));

    super.addNotify();
  }

  private void exposeChildren(final BasicTreeNode node)
  {
    // Expand the top two levels of the tree on the event thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {

        // Children of nodes at levels 0 and 1 are made visible, so nodes down to depth 2 show.
        // Each recursion queues another event, so deeper levels appear in later events.
        if ( node.getLevel() <2 ) {
          for (int i = 0;
              i < node.getChildCount();
              ++i) {
            BasicTreeNode child = (BasicTreeNode) node.getChildAt(i);
            DeployerTree.this.makeVisible(new TreePath(child.getPath()));
            // Recurse with each child
            exposeChildren(child);
          }
        }

        return;
      }
    });
  }


}
