/*
 * A tree node for one method permission, holding its adapter and showing a MethodPermissionPanel
 * built in the constructor. Its label is worked out from its current position under the parent
 * node. cleanup() runs the base cleanup and then clears every reference the node holds.
 */
package weblogic.ejb.ui.deployer;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.deployment.dd.MethodPermission;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.MethodPermissionAdapter;

/**
 * Tree node for a single method permission; its panel edits the
 * permitted methods, the allowed callers and the description.
 */
public class MethodPermissionNode
	extends DeployerTreeNode
	implements DeployerConstants, Cleanable
{
    private static final boolean debug =
	DebugManager.get("MethodPermissionNode.debug");

    private Deployer deployer;
    private Project project;
    private JTree tree;
    private DefaultMutableTreeNode parent;

    private MethodPermissionAdapter mpa;

    public MethodPermissionNode(Deployer deployer, Project project, JTree tree,
	    DefaultMutableTreeNode parent, MethodPermissionAdapter mpa)
    {
	super(mpa, deployer, tree);

	this.deployer = deployer;
	this.project = project;
	this.tree = tree;
	this.parent = parent;
	this.mpa = mpa;

	setComponent(new MethodPermissionPanel(deployer, project, mpa));
    }

    public MethodPermissionAdapter getMethodPermissionAdapter()
    {
	return mpa;
    }

    public MethodPermission getMethodPermission()
    {
	return mpa.getMethodPermission();
    }

    public String toString()
    {
	// The label follows the node's position among its siblings, so the third child shows "perm-2".
	// The label changes when earlier siblings are added or removed, and it is "perm--1" if the
	// node is not a child of parent.
	int pos = parent.getIndex(this);
	StringBuffer buf = new StringBuffer("perm-");
	buf.append(Integer.toString(pos));
	return buf.toString();
    }
    
    public void cleanup()
    {
	if (debug) System.out.println("MethodPermissionNode.cleanup");
	
	// Base-class cleanup runs before this node's own references are cleared.
	super.cleanup();

	deployer = null;
	project = null;
	tree = null;
	parent = null;
	mpa = null;
    }
}
