package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.ui.common.ContainerTransactionAdapter;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.TreeNodeTable;
import weblogic.ejb.ui.customizers.NodeModel;

/**
 * The container transactions of a deployment unit, one row (and one child
 * node of the method transactions node) each.
 */
public class MethodTransactionTable extends TreeNodeTable {

    private static final String COLUMN_NAME = "Transaction";

    private Project project;

    public MethodTransactionTable(Deployer deployer, Project project, JTree tree,
                                  DefaultMutableTreeNode root) {
        super(deployer, tree, root);
        this.project = project;
        NodeModel model = new NodeModel(new String[] {COLUMN_NAME}, root);
        setModel(model);
        DeploymentUnitAdapter dua = project.getDeploymentUnitAdapter();
        java.util.Vector nodes = new java.util.Vector();
        for (Iterator i = dua.getAllContainerTransactionAdapters().iterator(); i.hasNext(); ) {
            nodes.addElement(new MethodTransactionNode(deployer, project, tree, root,
                (ContainerTransactionAdapter) i.next()));
        }
        DefaultMutableTreeNode[] array = new DefaultMutableTreeNode[nodes.size()];
        nodes.copyInto(array);
        model.setChildren(array);
    }

    public void addMethodTransaction() {
        ContainerTransactionAdapter cta = new ContainerTransactionAdapter();
        project.getDeploymentUnitAdapter().addContainerTransactionAdapter(cta);
        MethodTransactionNode node = new MethodTransactionNode(deployer, project, tree, parent, cta);
        addChild(node);
        selectChild(node);
        project.setModified(true);
    }

    public void removeSelectedMethodTransaction() {
        MethodTransactionNode node = (MethodTransactionNode) getSelectedNode();
        if (node == null) return;
        removeChild(node);
        project.getDeploymentUnitAdapter().removeContainerTransactionAdapter(
            (ContainerTransactionAdapter) node.getUserObject());
        project.setModified(true);
    }

    public String getMessage() {
        StringBuffer sb = new StringBuffer("<ul><li>The following container transactions are invalid:<ul>");
        for (int i = 0; i < invalids.size(); i++) {
            sb.append("<li>").append(((weblogic.ejb.ui.common.Validable) invalids.elementAt(i)).getMessage());
        }
        return sb.append("</ul></li></ul>").toString();
    }
}
