package weblogic.drp.admin;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.osd.Pakage;

/**
 * Base class for node in a PackageTree.
 */
public class PackageTreeNode extends DefaultMutableTreeNode {

    /**
     * Creates a tree node with no parent, no children, and initialized
     * with a null user object.
     */
    public PackageTreeNode () {
        super();
    }
    
    /**
     * Creates a tree node with no parent, no children, initialized with
     * the specified user object.
     */
    public PackageTreeNode (Object userObject) {
        super(userObject);
    }


    /**
     * Creates a tree node with no parent, no children, initialized with
     * the specified user object, and that allows children only if
     * specified.
     */
    public PackageTreeNode (Object userObject, boolean allowChildren) {
        super(userObject, allowChildren);
    }

    /**
     * A subclass that can hold children overrides this; ServerNode does.
     */
    public boolean isLeaf() {
	return true;
    }

    /**
     * These defaults let callers ask any node its kind, server, package, URL or icon without a
     * cast. False or null means the node has none.
     */
    public boolean isServer() {
        return false;
    }

    public boolean isPackage() {
        return false;
    }

    public boolean isLocalPackage() {
        return false;
    }

    public HostItem getServer() {
        return null;
    }

    public Pakage getPackage() {
        return null;
    }

    public PackageDescriptor getPackageDescriptor() {
        return null;
    }

    public String getURL() {
        return null;
    }

    public ImageIcon getIcon() {
        return null;
    }
}
