/*
 * Tree node labelled "Role references" that passes the deployer, the tree and a new
 * RoleReferencesPanel for the bean to DeployerTreeNode, and keeps its own constructor arguments in
 * fields.
 */
package weblogic.ejb.ui.customizers;

import javax.swing.JTree;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class RoleReferencesNode extends DeployerTreeNode {

  private Deployer deployer;
  private Project project;
  private BeanDescriptor beanDescriptor;
  private JTree tree;


  public RoleReferencesNode(Deployer deployer, Project project, BeanDescriptor beanDescriptor, JTree tree) {
    super("Role references", deployer, tree, new RoleReferencesPanel(deployer, project, beanDescriptor));
    this.deployer = deployer;
    this.project = project;
    this.beanDescriptor = beanDescriptor;
    this.tree = tree;
  }
}
