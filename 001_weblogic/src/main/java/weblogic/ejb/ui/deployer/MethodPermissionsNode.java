/*
 * The tree node that groups a project's method permissions, labelled "Method Permissions" and
 * shown with a MethodPermissionsPanel.
 */
package weblogic.ejb.ui.deployer;

import javax.swing.JTree;

import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationListener;

/**
 * Tree node grouping the method permissions of a project.
 */
public class MethodPermissionsNode
	extends DeployerTreeNode
	implements Validable, ValidationListener, DeployerConstants
{
    private Deployer deployer;
    private Project project;
    private JTree tree;

    private static final String METHOD_PERMISSIONS_LABEL =
	/*Text*/"Method Permissions";

    public MethodPermissionsNode(Deployer deployer, Project project,
	    JTree tree)
    {
	super(METHOD_PERMISSIONS_LABEL, deployer, tree);
	this.deployer = deployer;
	this.project = project;
	this.tree = tree;

	// The node passes itself to the panel, so the panel has a reference back to its own tree node.
	setComponent(new MethodPermissionsPanel(deployer, project, tree,
	    this));
    }
}
