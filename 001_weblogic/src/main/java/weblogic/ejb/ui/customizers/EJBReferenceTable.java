/*
 * Shows a bean's EJB references as a one-column table keyed by JNDI name label, with one row node
 * per reference. Each node owns its own EJBReferencePanel for editing. The constructor builds a
 * node for each reference on the descriptor and sorts the rows by that column. Adding, selecting
 * and removing go through the inherited child and row methods. getMessage combines the messages of
 * the invalid panels into one HTML table.
 */
package weblogic.ejb.ui.customizers;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.deployment.descriptors.EJBReference;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.TreeNodeTable;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class EJBReferenceTable
  extends TreeNodeTable
{
  private static final boolean debug = DebugManager.get("EJBReferenceTable.debug");

  private Deployer deployer;
  private Project project;
  private BeanDescriptor beanDescriptor;
  private JTree tree;

  /**
   * Used both as the column header and to look up the column the table sorts by.
   */
  private static String REFERENCE_COLUMN_NAME = Constants.JNDI_NAME_LABEL;
  private static final String EJB_REFERENCE_VALIDATION_MESSAGE = 
    "The following EJB references are invalid:";

  public EJBReferenceTable(Deployer deployer, Project project,
                           BeanDescriptor beanDescriptor,
                           JTree tree, DefaultMutableTreeNode parent) {
    super(deployer, tree, parent);
    this.deployer = deployer;
    this.project = project;
    this.beanDescriptor = beanDescriptor;
    this.tree = tree;

    // Nodes are built in the descriptor's order; the sort call below then reorders the rows.
    Object[] refs = beanDescriptor.getAllEJBReferences().toArray();
    EJBReferenceNode[] rowNodes = new EJBReferenceNode[refs.length];
    for (int i=0; i<refs.length; i++) {
      EJBReference ref = (EJBReference)refs[i];
      rowNodes[i] = 
        new EJBReferenceNode(ref, deployer, tree,
                             new EJBReferencePanel(deployer, project, 
                                                   beanDescriptor, ref));
    }

    String[] colnames = {REFERENCE_COLUMN_NAME};
    NodeModel model = new NodeModel(colnames, parent);
    setModel(model);
    model.setChildren(rowNodes);
    setSortColumn(getColumn(REFERENCE_COLUMN_NAME));
    sort();
  }

  /**
   * Scans the rows in their current order and selects the first reference whose name matches, then
   * stops. Without a match, nothing changes. name must not be null.
   */
  public void selectNamedReference(String name) {
    for (int i=0; i<getRowCount(); i++) {
      if (name.equals(referenceAt(i).getName())) {
        selectRow(i);
        return;
      }
    }
  }

  /**
   * Returns null when there is no node at the given row, instead of failing on it.
   */
  public EJBReference referenceAt(int row) {
    EJBReferenceNode n = (EJBReferenceNode)getNodeAt(row);
    if (n != null) {
      return n.getReference();
    } else {
      return null;
    }
  }

  /**
   * Each added reference gets a fresh editing panel, and its row is selected at once.
   */
  public void addReference(EJBReference newRef) {
    EJBReferencePanel p = 
      new EJBReferencePanel(deployer, project, beanDescriptor, newRef);
    EJBReferenceNode n = new EJBReferenceNode(newRef, deployer, tree, p);
    addChild(n);
    selectChild(n);
  }

  public EJBReference getSelectedReference() {
    EJBReferenceNode n = (EJBReferenceNode)getSelectedNode();
    if (n != null) {
      return n.getReference();
    } else {
      return null;
    }
  }

  public void removeSelectedReference() {
    removeChild((EJBReferenceNode) getSelectedNode());
  }

  /**
   * Uses the inherited invalids list of panels. Each row pairs the reference's name with that
   * panel's own list of errors, all under one heading.
   */
  public String getMessage() {
    StringBuffer message = new StringBuffer();
    message.append("<ul><li>");
    message.append(EJB_REFERENCE_VALIDATION_MESSAGE);
    message.append("<TABLE cellspacing=0 cellpadding=0 border=0 bgcolor=#81ADFF>");
    for (int i=0; i<invalids.size(); i++) {
      EJBReferencePanel ep = (EJBReferencePanel)invalids.elementAt(i);
      EJBReference env = ep.getEJBReference();
      message.append("<TR><TD bgcolor=#ffff00>");
      message.append(env.getName());
      message.append("</TD><TD>");
      message.append(ep.getMessage());
      message.append("</TD></TR>");
    }
    message.append("</TABLE></li></ul>");
    return message.toString();
  }

  public void cleanup() {
    if (debug)
      System.out.println("EJBReferenceTable.cleanup");
    super.cleanup();
    deployer = null;
    project = null;
    beanDescriptor = null;
    tree = null;
  }

}
