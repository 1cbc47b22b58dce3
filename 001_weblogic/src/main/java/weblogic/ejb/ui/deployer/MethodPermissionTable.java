package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.MethodPermissionAdapter;
import weblogic.ejb.ui.common.TreeNodeTable;
import weblogic.ejb.ui.customizers.NodeModel;

/**
 * The method permissions of a deployment unit, one row (and one child
 * node of the method permissions node) each.
 */
public class MethodPermissionTable extends TreeNodeTable {

    private static final String COLUMN_NAME = "Permission";

    private Project project;

    public MethodPermissionTable(Deployer deployer, Project project, JTree tree,
                                  DefaultMutableTreeNode root) {
        super(deployer, tree, root);
        this.project = project;
        NodeModel model = new NodeModel(new String[] {COLUMN_NAME}, root);
        setModel(model);
        DeploymentUnitAdapter dua = project.getDeploymentUnitAdapter();
        java.util.Vector nodes = new java.util.Vector();
        for (Iterator i = dua.getAllMethodPermissionAdapters().iterator(); i.hasNext(); ) {
            nodes.addElement(new MethodPermissionNode(deployer, project, tree, root,
                (MethodPermissionAdapter) i.next()));
        }
        DefaultMutableTreeNode[] array = new DefaultMutableTreeNode[nodes.size()];
        nodes.copyInto(array);
        model.setChildren(array);
    }

    public void addMethodPermission() {
        MethodPermissionAdapter cta = new MethodPermissionAdapter();
        project.getDeploymentUnitAdapter().addMethodPermissionAdapter(cta);
        MethodPermissionNode node = new MethodPermissionNode(deployer, project, tree, parent, cta);
        addChild(node);
        selectChild(node);
        project.setModified(true);
    }

    public void removeSelectedMethodPermission() {
        MethodPermissionNode node = (MethodPermissionNode) getSelectedNode();
        if (node == null) return;
        removeChild(node);
        project.getDeploymentUnitAdapter().removeMethodPermissionAdapter(
            (MethodPermissionAdapter) node.getUserObject());
        project.setModified(true);
    }

    public String getMessage() {
        StringBuffer sb = new StringBuffer("<ul><li>The following method permissions are invalid:<ul>");
        for (int i = 0; i < invalids.size(); i++) {
            sb.append("<li>").append(((weblogic.ejb.ui.common.Validable) invalids.elementAt(i)).getMessage());
        }
        return sb.append("</ul></li></ul>").toString();
    }
}
