package weblogic.ejb.ui.customizers;

import javax.swing.JTree;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class EnvironmentNode extends DeployerTreeNode
{
    /**
     * Creates a tree node showing an EnvironmentPanel for the environment entries of an EJB.
     */
    public EnvironmentNode(Deployer deployer, Project project, BeanDescriptor beanDescriptor, JTree tree) 
    {
        // The node label is fixed text. The panel is built here, when the node is created, not
        // when it is first shown.
        super("Environment entries", deployer, tree, new EnvironmentPanel(deployer, project, beanDescriptor));
    }
}
