/*
 * Tree node, labelled with the resource factory references title, that stands for a bean's list of
 * resource references. Its component is a ResourceFactoryReferencesPanel built from the deployer,
 * project, bean descriptor and tree, with this node passed in as the node to work under. The
 * fields are assigned before that panel is created, because the panel is built from them.
 */
package weblogic.ejb.ui.customizers;

import javax.swing.JTree;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class ResourceFactoryReferencesNode extends DeployerTreeNode {

    private Deployer deployer;
    private Project project;
    private BeanDescriptor beanDescriptor;
    private JTree tree;

    public ResourceFactoryReferencesNode(Deployer d, Project p,
                                         BeanDescriptor bd, JTree t ) {
        super(Constants.RESOURCE_FACTORY_REFERENCES_LABEL,
              d, t);

        deployer = d;
        project = p;
        beanDescriptor = bd;
        tree = t;

        setComponent(new ResourceFactoryReferencesPanel(deployer,
                                                        project,
                                                        beanDescriptor,
                                                        tree,
                                                        this));
    }
}
