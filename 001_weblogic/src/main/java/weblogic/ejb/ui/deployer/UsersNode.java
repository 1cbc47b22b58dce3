package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.DeployerTreeNode;

/**
 * The users (security principals) of a server, one child node each, read
 * from the server when it is refreshed.
 */
public class UsersNode extends DeployerTreeNode implements Refreshable {

    private static final String USERS_LABEL = "Users";

    private DeployerFrame deployerFrame;
    private DeployerTree deployerTree;
    private ServerNode serverNode;

    public UsersNode(DeployerFrame deployerFrame, DeployerTree deployerTree, ServerNode serverNode) {
        super(USERS_LABEL, deployerFrame, deployerTree);
        this.deployerFrame = deployerFrame;
        this.deployerTree = deployerTree;
        this.serverNode = serverNode;
    }

    public void refresh() {
        removeAllChildren();
        try {
            String[] principals = serverNode.getPrincipals();
            for (int i = 0; i < principals.length; i++) {
                add(new UserNode(deployerFrame, deployerTree, this, principals[i]));
            }
        } catch (Exception e) {
            deployerFrame.reportError(e);
        }
        structureUpdate();
    }
}
