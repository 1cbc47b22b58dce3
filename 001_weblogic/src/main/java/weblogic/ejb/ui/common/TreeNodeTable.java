package weblogic.ejb.ui.common;

import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TableModelEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import weblogic.ejb.ui.deployer.Deployer;

/**
 * A table with a row for each child of a node of the deployer tree: adding
 * or removing a row adds or removes that child. The table is valid while
 * the components of all its nodes are; invalids holds those that are not.
 */
public class TreeNodeTable extends LeanTable implements Validable, ValidationListener {

    protected Deployer deployer;
    protected JTree tree;
    protected DefaultMutableTreeNode parent;
    protected Vector invalids = new Vector();
    private Vector watched = new Vector();
    private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);

    public TreeNodeTable(Deployer deployer, JTree tree, DefaultMutableTreeNode parent) {
        this.deployer = deployer;
        this.tree = tree;
        this.parent = parent;
    }

    /**
     * Listens to the component of node, when it can be invalid.
     */
    protected void watch(DefaultMutableTreeNode node) {
        if (node instanceof ComponentTreeNode) {
            Object c = ((ComponentTreeNode) node).getComponent();
            if (c instanceof Validable && !watched.contains(c)) {
                watched.addElement(c);
                ((Validable) c).addValidationListener(this);
            }
        }
    }

    /**
     * Rows set on the model directly are watched too.
     */
    public void tableChanged(TableModelEvent e) {
        super.tableChanged(e);
        if (watched == null) return;
        for (int i = 0; i < getRowCount(); i++) {
            DefaultMutableTreeNode node = getNodeAt(i);
            if (node != null) watch(node);
        }
    }

    public void addChild(DefaultMutableTreeNode node) {
        parent.add(node);
        ((DefaultTreeModel) tree.getModel()).nodesWereInserted(parent, new int[] {parent.getIndex(node)});
        Wrapper w = new Wrapper(node, getColumnCount());
        w.setElementAt(node.toString(), 0);
        addWrapper(w);
    }

    public void removeChild(DefaultMutableTreeNode node) {
        if (node == null) return;
        int index = parent.getIndex(node);
        if (index >= 0) {
            parent.remove(index);
            ((DefaultTreeModel) tree.getModel()).nodesWereRemoved(parent, new int[] {index}, new Object[] {node});
        }
        if (node instanceof ComponentTreeNode) {
            Object c = ((ComponentTreeNode) node).getComponent();
            if (c instanceof Validable) {
                ((Validable) c).removeValidationListener(this);
                watched.removeElement(c);
                invalids.removeElement(c);
            }
        }
        Wrapper w = getObjectWrapper(node);
        if (w != null) removeWrapper(w);
        fireValidationPerformed(isContentValid());
    }

    public void selectChild(DefaultMutableTreeNode node) {
        Wrapper w = getObjectWrapper(node);
        if (w != null) selectWrapper(w);
    }

    public DefaultMutableTreeNode getNodeAt(int row) {
        Wrapper w = wrapperAt(row);
        return w == null ? null : (DefaultMutableTreeNode) w.getObject();
    }

    public DefaultMutableTreeNode getSelectedNode() {
        Wrapper w = getSelectedWrapper();
        return w == null ? null : (DefaultMutableTreeNode) w.getObject();
    }

    public void validationPerformed(ValidationEvent e) {
        Object source = e.getValidable();
        if (e.getState()) invalids.removeElement(source);
        else if (!invalids.contains(source)) invalids.addElement(source);
        repaint();
        fireValidationPerformed(isContentValid());
    }

    public boolean isContentValid() {
        return invalids.isEmpty();
    }

    public String getMessage() {
        return "";
    }

    public void addValidationListener(ValidationListener l) {
        validationSupport.addValidationListener(l);
        fireValidationPerformed(isContentValid());
    }

    public void removeValidationListener(ValidationListener l) {
        validationSupport.removeValidationListener(l);
    }

    public void fireValidationPerformed(boolean valid) {
        validationSupport.fireValidationPerformed(valid);
    }
}
