package weblogic.ejb.ui.customizers;

import com.sun.java.util.collections.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.ui.common.LeanTable;

/**
 * The model of a TreeNodeTable: one row per child node of parent, showing
 * the node's name, in name order.
 */
public class NodeModel extends LeanTable.Model implements Comparator {

    private DefaultMutableTreeNode parent;

    public NodeModel(String[] columnNames, DefaultMutableTreeNode parent) {
        super(columnNames);
        this.parent = parent;
    }

    /**
     * Makes nodes the children of parent and the rows of the table.
     */
    public void setChildren(DefaultMutableTreeNode[] nodes) {
        empty();
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i].getParent() != parent) parent.add(nodes[i]);
            LeanTable.Wrapper w = new LeanTable.Wrapper(nodes[i], getColumnCount());
            w.setElementAt(nodes[i].toString(), 0);
            addWrapper(w);
        }
        fireTableDataChanged();
    }

    public Comparator getComparator() {
        return this;
    }

    public int compare(Object a, Object b) {
        return String.valueOf(((LeanTable.Wrapper) a).getObject())
            .compareTo(String.valueOf(((LeanTable.Wrapper) b).getObject()));
    }
}
