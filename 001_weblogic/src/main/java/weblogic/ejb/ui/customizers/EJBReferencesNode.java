/*
 * Tree node titled with the EJB references label, whose component is an EJBReferencesPanel for the
 * given bean, with this node passed as the parent of the reference rows.
 */
package weblogic.ejb.ui.customizers;

import javax.swing.JTree;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class EJBReferencesNode extends DeployerTreeNode 
{
  public EJBReferencesNode(Deployer deployer, Project project, 
                           BeanDescriptor beanDescriptor, JTree tree) {
    super(Constants.EJB_REFERENCES_LABEL, deployer, tree);
    setComponent(new EJBReferencesPanel(deployer, project, 
                                        beanDescriptor, tree, this));
  }
}
