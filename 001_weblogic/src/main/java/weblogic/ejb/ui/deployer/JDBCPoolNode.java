package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.TitledPanel;

/**
 * @stereotype leaf
 */
public class JDBCPoolNode extends DeployerTreeNode {

  private DeployerFrame deployerFrame;
  private DeployerTree deployerTree;
  private JDBCPoolsNode jdbcPoolsNode;
  private String poolName;

  /**
   * Panel titled with the pool name; it keeps a reference back to the node that owns it.
   */
  static class JDBCPoolPanel extends TitledPanel {

    private JDBCPoolNode poolNode;

    JDBCPoolPanel(JDBCPoolNode node, String name) {
      super(name);
      poolNode = node;
    }
  }

  // Constructors
  //
  /**
   * Constructs a <code>JDBCPoolNode</code> object with the given
   * Deployer GUI and Deployer project tree.
   *
   * @param deployerFrame The Deployer GUI to which this node belongs.
   * @param deployerTree The Deployer project tree to which this node belongs.
   * @param jdbcPoolsNode The pools node to which this node belongs.
   * @param poolName The name of the JDBC pool.
   */
  public JDBCPoolNode(DeployerFrame deployerFrame,
                      DeployerTree deployerTree, 
                      JDBCPoolsNode jdbcPoolsNode, 
                      String poolName) {
    // The pool name is used both as the tree label and as the panel title.
    super(poolName, deployerFrame, deployerTree);

    this.deployerFrame = deployerFrame;
    this.deployerTree = deployerTree;
    this.jdbcPoolsNode = jdbcPoolsNode;
    this.poolName = poolName;

    // Passing this hands the panel a node whose constructor has not finished. The panel only
    // stores the reference.
    setComponent(new JDBCPoolPanel(this, poolName));
    
  }

}
