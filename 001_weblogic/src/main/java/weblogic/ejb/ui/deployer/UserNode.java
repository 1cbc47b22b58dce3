/*
 * Tree node for one user, labelled with the user name and showing a UserPanel titled with that
 * name. The panel keeps a reference back to its node.
 */
package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.TitledPanel;

public class UserNode extends DeployerTreeNode {
    private DeployerFrame deployerFrame;
    private DeployerTree deployerTree;
    private UsersNode usersNode;
    private String userName;

    public UserNode(DeployerFrame deployerFrame, DeployerTree deployerTree,
            UsersNode usersNode, String userName) {
        super(userName, deployerFrame, deployerTree);
        this.deployerFrame = deployerFrame;
        this.deployerTree = deployerTree;
        this.usersNode = usersNode;
        this.userName = userName;

        // The same name serves as the tree label through super and as the panel title.
        setComponent(new UserPanel(this, userName));
    }

    static class UserPanel extends TitledPanel {
        private UserNode userNode;

        UserPanel(UserNode userNode, String s) {
            super(s);
            this.userNode = userNode;
        }
    }
}
