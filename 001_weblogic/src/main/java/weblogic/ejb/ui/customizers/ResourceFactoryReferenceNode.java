/*
 * Tree node that carries one resource reference. It is labelled in the tree with the reference's
 * name, and getReference hands back the same object that was passed to the constructor.
 */
package weblogic.ejb.ui.customizers;

import javax.swing.JComponent;
import javax.swing.JTree;

import weblogic.deployment.descriptors.ResourceReference;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.deployer.Deployer;

public class ResourceFactoryReferenceNode extends DeployerTreeNode {

    public ResourceFactoryReferenceNode(ResourceReference r,
                                        Deployer d, JTree tree, JComponent c) {
        super(r, d, tree, c);
        resRef = r;
    }

    public ResourceReference getReference() {
        return resRef;
    }

    public String toString() {
        return resRef.getName();
    }

    private ResourceReference resRef;
}
