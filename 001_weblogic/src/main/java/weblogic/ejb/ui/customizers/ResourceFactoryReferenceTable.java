/*
 * Table with a single JNDI name column that lists a bean's resource references as tree nodes. Each
 * node comes with its own ResourceFactoryReferencePanel. The constructor builds one node and panel
 * per reference from the bean descriptor, installs a NodeModel under the given tree node, and
 * sorts by that column. Other methods find a reference by row or selection, add or remove one, and
 * build an HTML report from the panels held in invalids.
 */
package weblogic.ejb.ui.customizers;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.deployment.descriptors.ResourceReference;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.TreeNodeTable;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class ResourceFactoryReferenceTable extends TreeNodeTable {

    private Deployer deployer;
    private Project project;
    private BeanDescriptor beanDescriptor;
    private JTree tree;
    private static String REFERENCE_COLUMN_NAME = Constants.JNDI_NAME_LABEL;

    public ResourceFactoryReferenceTable(Deployer d, Project p,
                                         BeanDescriptor bd, JTree t,
                                         DefaultMutableTreeNode n) {
        super(d, t, n);

        deployer = d;
        project = p;
        beanDescriptor = bd;
        tree = t;

        Object[] nt = bd.getAllResourceReferences().toArray();
        ResourceFactoryReferenceNode[] ne = new ResourceFactoryReferenceNode[nt.length];
        for (int i = 0; i < nt.length; i++) {
            ResourceReference referenceElt = (ResourceReference) nt[i];
            ne[i] = new ResourceFactoryReferenceNode(referenceElt, d, t, new
                                                     ResourceFactoryReferencePanel(d, p, bd, referenceElt));
        }
        String[] columns = new String[] {
            REFERENCE_COLUMN_NAME
        };
        // The model is set on the table before the children are handed to it, and sorting comes
        // last so it runs over the full set of rows.
        NodeModel model = new NodeModel(columns, n);
        setModel(model);
        model.setChildren(ne);
        setSortColumn(getColumn(REFERENCE_COLUMN_NAME));
        sort();
    }

    /**
     * Linear scan that selects the first row whose reference has this name. Nothing happens if
     * none matches. r must not be null, because equals is called on it.
     */
    public void selectNamedReference(String r) {
        for (int i = 0; i < getRowCount(); i++) {
            if (r.equals(referenceAt(i).getName())) {
                selectRow(i);
                return;
            }
        }
    }

    /**
     * Returns null when there is no node at the row.
     */
    public ResourceReference referenceAt(int row) {
        ResourceFactoryReferenceNode node = (ResourceFactoryReferenceNode)
            getNodeAt(row);
        return (node != null) ? node.getReference() : null;
    }

    /**
     * A new reference gets its own panel, built with the deployer, project and descriptor stored
     * by the constructor.
     */
    public void addReference(ResourceReference r) {
        addChild(new ResourceFactoryReferenceNode(r, deployer, tree, new
                                                  ResourceFactoryReferencePanel(deployer, project, beanDescriptor, r)));
    }

    public ResourceReference getSelectedReference() {
        ResourceFactoryReferenceNode node = (ResourceFactoryReferenceNode)
            getSelectedNode();
        return (node != null) ? node.getReference() : null;
    }

    public void removeSelectedReference() {
        removeChild((ResourceFactoryReferenceNode) getSelectedNode());
    }

    /**
     * One HTML table row per entry in invalids. Each entry is cast to a
     * ResourceFactoryReferencePanel and shown as the reference name beside that panel's error
     * list.
     */
    public String getMessage() {
	StringBuffer sb = new StringBuffer();
	sb.append("<ul><li>");
	sb.append("The following resource factory references are invalid:");
	sb.append("<TABLE cellspacing=0 cellpadding=0 border=0 bgcolor=#81ADFF>");
	for (int i=0; i<invalids.size(); i++) {
	    ResourceFactoryReferencePanel panel = (ResourceFactoryReferencePanel)invalids.elementAt(i);
	    ResourceReference ref = panel.getResourceReference();
	    sb.append("<TR><TD bgcolor=#ffff00>");
	    sb.append(ref.getName());
	    sb.append("</TD><TD>");
	    sb.append(panel.getMessage());
	    sb.append("</TD></TR>");
	}
	sb.append("</TABLE></li></ul>");
	return sb.toString();
    }
}
