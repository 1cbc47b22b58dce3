package weblogic.ejb.ui.customizers;

import javax.swing.JTree;

import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * Creates a tree node containing various configurable options.
 *
 * @see DeployerTreeNode
 */
public class OptimizationsNode
    extends DeployerTreeNode
    implements Constants
{
    private static final String OPTIMIZATIONS_LABEL = "Optimizations";

    /**
     * Configures the view of the node
     *
     * @param deployer the deployer
     * @param project  the project
     * @param bean     the bean containing the descriptor
     * @param tree     the tree we're adding this node to
     */
    public
    OptimizationsNode(Deployer                  deployer,
                      Project                   project,
                      BeanDescriptorAdapter     bean,
                      JTree                     tree)
    {
        // Each node builds its own OptimizationsPanel from the same deployer, project and bean it
        // is given, under the fixed "Optimizations" label.
        super(OPTIMIZATIONS_LABEL, deployer, tree,
              new OptimizationsPanel(deployer, project, bean));
    }
}
