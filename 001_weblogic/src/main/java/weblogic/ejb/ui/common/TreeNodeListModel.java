/*
 * List model that mirrors tree nodes: each node passed to setChildren is appended both to this
 * list and to the parent node given at construction.
 */
package weblogic.ejb.ui.common;

import javax.swing.DefaultListModel;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeNodeListModel extends DefaultListModel {
    private DefaultMutableTreeNode parent;

    public TreeNodeListModel(DefaultMutableTreeNode parent) {
        super();
        this.parent = parent;
    }

    /**
     * Adds each node to this list and as a child of the parent node.
     */
    public void setChildren(DefaultMutableTreeNode[] children) {
        for (int i = 0; i < children.length; i++) {
            addElement(children[i]);
            // DefaultMutableTreeNode.add first detaches the child from any earlier parent before
            // appending it here.
            parent.add(children[i]);
        }
    }

    public TreeNodeListModel(DefaultMutableTreeNode parent, DefaultMutableTreeNode[] children) {
        this(parent);
        setChildren(children);
    }
}
