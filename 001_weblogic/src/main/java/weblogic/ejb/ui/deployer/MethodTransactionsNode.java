/*
 * Tree node titled "Method transactions" that carries a MethodTransactionsPanel as its component.
 * It passes itself to the panel as the root argument, which ties the panel's transaction table to
 * this node.
 */
package weblogic.ejb.ui.deployer;

import javax.swing.JTree;

import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationListener;

/**
 * <p>MethodTransactionsNode
 * represents the method transactions</p>
 */
public class MethodTransactionsNode 
        extends DeployerTreeNode
        implements Validable, ValidationListener, DeployerConstants {
    
    // Constants
    private static final String METHOD_TX_LABEL = "Method transactions";
    
    // Instance data
    private Deployer deployer;
    private Project project;
    private JTree tree;
    
    // Constructor
    public MethodTransactionsNode(final Deployer deployer,
            final Project project, final JTree tree) {
        // items to be displayed in tree
        super(METHOD_TX_LABEL, deployer, tree);
        // The deployer, project and tree are also given to the superclass and to the panel.
        this.deployer = deployer;
        this.project = project;
        this.tree = tree;
        
        // panel shown for this node
        final MethodTransactionsPanel mtp =
                new MethodTransactionsPanel(deployer, project, tree, this);
        // The panel is built after the superclass constructor, so it receives a fully constructed
        // node as its root.
        setComponent(mtp);
    }
}
