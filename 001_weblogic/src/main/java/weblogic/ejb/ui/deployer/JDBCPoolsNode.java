package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.DeployerTreeNode;

/**
 * The JDBC connection pools of a server, one child node each, read from the
 * server when it is refreshed.
 */
public class JDBCPoolsNode extends DeployerTreeNode implements Refreshable {

    private static final String POOLS_LABEL = "JDBC pools";

    private DeployerFrame deployerFrame;
    private DeployerTree deployerTree;
    private ServerNode serverNode;

    public JDBCPoolsNode(DeployerFrame deployerFrame, DeployerTree deployerTree, ServerNode serverNode) {
        super(POOLS_LABEL, deployerFrame, deployerTree);
        this.deployerFrame = deployerFrame;
        this.deployerTree = deployerTree;
        this.serverNode = serverNode;
    }

    public void refresh() {
        removeAllChildren();
        try {
            String[] pools = serverNode.getJDBCPools();
            for (int i = 0; i < pools.length; i++) {
                add(new JDBCPoolNode(deployerFrame, deployerTree, this, pools[i]));
            }
        } catch (Exception e) {
            deployerFrame.reportError(e);
        }
        structureUpdate();
    }
}
