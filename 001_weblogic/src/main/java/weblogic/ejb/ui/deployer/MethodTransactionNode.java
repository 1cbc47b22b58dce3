/*
 * Tree node for a single container transaction. It wraps a ContainerTransactionAdapter, attaches a
 * MethodTransactionPanel that edits that same adapter, and labels itself by its current position
 * under its parent. cleanup runs the superclass cleanup first and then drops every stored
 * reference.
 */
package weblogic.ejb.ui.deployer;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.deployment.dd.ContainerTransaction;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.ContainerTransactionAdapter;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeployerTreeNode;

/**
 * <p>MethodTransactionNode
 * represents a single container transaction</p>
 */
public class MethodTransactionNode 
extends DeployerTreeNode 
implements DeployerConstants, Cleanable {
    /**
     * This flag is read under the key shown and controls only the trace in cleanup.
     */
    private static final boolean debug = DebugManager.get("ContainerTransactionNode.debug");

    // Instance data
    private Deployer deployer;
    private Project project;
    private JTree tree;
    /**
     * The parent is kept only so that toString can find this node's index.
     */
    private DefaultMutableTreeNode parent;
    private ContainerTransactionAdapter ctxa;

    /**
     * <p>Create a new MethodTransactionNode</p>
     */
    public MethodTransactionNode(final Deployer deployer, final Project project, final JTree tree,
            final DefaultMutableTreeNode parent, final ContainerTransactionAdapter ctxa) {
        // The adapter becomes the node's user object in the superclass.
        super(ctxa, deployer, tree);
        this.deployer = deployer;
        this.project = project;
        this.tree = tree;
        this.parent = parent;
        this.ctxa = ctxa;

        final MethodTransactionPanel methodTransactionPanel =
            new MethodTransactionPanel(deployer, project, ctxa);
        // Each node builds its own panel around its own adapter, so edits made in that panel
        // change only this transaction.
        setComponent(methodTransactionPanel);
    }

    // ---- Extensions to Superclass ----

    public ContainerTransactionAdapter getContainerTransactionAdapter() {
        // The adapter is returned as is; getContainerTransaction below reads through it.
        return ctxa;
    }

    public ContainerTransaction getContainerTransaction() {
        return ctxa.getContainerTransaction();
    }

    /**
     * <p>Label of this node: "tx-" followed by its index in the parent.</p>
     */
    public String toString() {
        // The label is recomputed on every call from the current index: the third child is
        // labelled "tx-2", and the label shifts when an earlier sibling is removed. If the node is
        // no longer a child of the parent, getIndex returns -1 and the label becomes "tx--1".
        return new StringBuffer().
        append("tx-").append(Integer.toString(parent.getIndex(this))).
        toString();
        
    }
    
    /**
     * <p>Remove all references to other classes from this object.</p>
     */
    public void cleanup() {
        if (debug) System.out.println("MethodTransactionNode.cleanup");
        // The superclass cleanup runs while the fields still hold their values, and only then are
        // they nulled.
        super.cleanup();
        
        deployer = null;
        project = null;
        tree = null;
        parent = null;
        ctxa = null;
    }  
}
