package weblogic.ejb.ui.deployer;

import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.ui.common.TreeNodeTable;
import weblogic.ejb.ui.customizers.NodeModel;

/**
 * The servers of the deployer, one row each under the servers node.
 */
public class ServerTable extends TreeNodeTable {

    private static final String SERVER_COLUMN_NAME = "Server";

    private NodeModel model;

    public ServerTable(DeployerFrame deployerFrame, DeployerTree deployerTree,
                       DefaultMutableTreeNode serverRootNode) {
        super(deployerFrame, deployerTree, serverRootNode);
        setModel(model = new NodeModel(new String[] {SERVER_COLUMN_NAME}, serverRootNode));
    }

    public void setChildren(ServerNode[] nodes) {
        model.setChildren(nodes);
        tableChanged(new javax.swing.event.TableModelEvent(model));
    }
}
