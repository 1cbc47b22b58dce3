/*
 * Keeps a Swing tree whose root children are server nodes, each filled lazily with package nodes
 * fetched from that server. Expanding a server node, adding one with loading on, or calling
 * refreshServer starts a PackageLoader thread for it. When the loader reports done, progressDone
 * either shows a status child that describes the failure or replaces the node's children with one
 * package node per loaded entry, each with an http URL. Errors are passed to the handler set
 * through setErrorHandler. Servers are matched by identity of their HostItem.
 */
package weblogic.drp.admin;

import java.net.ConnectException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import weblogic.drp.common.DRPConstants;
import weblogic.drp.desktop.PackageLoader;
import weblogic.drp.events.ErrorHandler;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.osd.Pakage;
import weblogic.xml.parser.ParseException;

/**
 * Implements a tree structure, based on the DefaultTreeModel
 * class, to model a collection of WebLogic Servers, each of which
 * may contain a number of packages.
 *
 * Package descriptions are fetched from each server by
 * ServerNode.loadPackages.
 */
public class PackageTreeModel extends DefaultTreeModel
    implements TreeExpansionListener, DRPConstants,
    ServerList {

    private int[] sortIndexes;

    /**
     * Fetch all of the servers in our tree.
     */
    class ServerEnumerator implements Enumeration {
        /**
         * Starts at 0 and only moves forward; the root's child count is read again on each call,
         * so servers added or removed while enumerating change what is returned.
         */
        int index;

	public ServerEnumerator() {
	}

        public boolean hasMoreElements () {
            if (index >= getChildCount(getRoot()))
                return false;
            else
                return true;
        }

        public Object nextElement () {
            // Past the end this returns null rather than throwing NoSuchElementException.
            int count = getChildCount(getRoot());
            if (index >= count)
                return null;
    
            ServerNode node = 
		(ServerNode) getChild(getRoot(), index);
            index += 1;
            return node.getServer();
        }
    }
    
    /**
     * Represents a connection to a WebLogic Server.
     */
    static class ServerNode extends PackageTreeNode
	implements ProgressListener, ErrorHandler {
        private PackageTreeModel treeModel;
        private HostItem host;
        private PackageLoader ploader;
	/**
	 * One status child is reused for every failure; it sits at index 0 only while
	 * showingStatusNode is true.
	 */
	private StatusNode statusNode;
	boolean showingStatusNode;
	/**
	 * Set only after a successful load, so a failed or empty load is tried again on the next
	 * expansion.
	 */
	boolean packagesLoaded;
	
        ServerNode(PackageTreeModel model) {
	    this.treeModel = treeModel = model;
            statusNode = new StatusNode(treeModel, "Loading packages...");
	    showingStatusNode = false;
	    packagesLoaded = false;
        }

        ServerNode(PackageTreeModel model, HostItem newHost) {
            this(model);
            setServer(newHost);
        }

	public boolean isLeaf() {
	    return false;
	}

        public boolean isServer() {
            return true;
        }

        public HostItem getServer() {
            return host;
        }

        public void setServer(HostItem host) {
            this.host = host;
            setUserObject(host);
        }

	/**
	 * Ask the WebLogic Server we represent to send us a description
	 * of the packages it has available.
	 */
	
        void loadPackages() {
	    // The loader runs on its own thread and reports back to progressDone on this node; a newer
	    // load replaces an earlier one still running. If it cannot even start, the exception is
	    // recorded in the status node's text and the status node is shown.
	    try {
		// ploader is assigned before the thread starts because progressDone compares each event's
		// source with this field.
		ploader = new PackageLoader(host, this);
		Thread loadThread = new Thread(ploader, "PackageLoader");
		loadThread.start();
	    } catch (Exception exc) {
		ploader = null;
		statusNode.setUserObject(exc);
		treeModel.nodeChanged(statusNode);
		showStatusNode(true);
	    }
	}

	/**
	 * This text is the label in the tree and also the host part of the package URLs built in
	 * progressDone.
	 */
	public String toString() {
	    String res = super.toString();
	    if (showingStatusNode)
		res += " (unavailable)";
	    return res;
	}

	private void showStatusNode(boolean show) {
	    // Keeps the status node from being inserted twice, or removed when it is not a child.
	    if (showingStatusNode == show)
		return;
	    if (show)
		treeModel.insertNodeInto(statusNode, this, 0);
	    else
		treeModel.removeNodeFromParent(statusNode);
	    showingStatusNode = show;
	}

	private boolean packagesLoaded() {
	    return packagesLoaded;
	}

	public boolean fixError(Object view, int code, Throwable exc) {
	    // With no handler set on the model, the error is reported as not fixed.
	    if (treeModel.errorHandler == null)
		return false;
	    else
		return treeModel.errorHandler.fixError(view, code, exc);
	}

	public void progressStarting (ProgressEvent evt) {
	}

	public void progressChanged (ProgressEvent evt) {
	}

	public void progressDone (ProgressEvent evt) {
	    // a load that a newer one replaced reports nothing
	    if (evt.getSource() != ploader)
		return;
	    // On failure, package children from an earlier load are kept; the status node is added in
	    // front of them.
	    if (evt.getError() != null) {
		ploader = null;
		statusNode.setUserObject(evt.getError());
		treeModel.nodeChanged(statusNode);
		showStatusNode(true);
	    } else {
		// Removing the status node first does two things: the clearing loop then sees only package
		// nodes, so its cast holds, and toString drops " (unavailable)" before the URLs are built.
		showStatusNode(false);

                // Removes from the last child to the first, so the indexes of the children still
                // to remove do not shift.
                for (int ii = getChildCount(); ii > 0; ii--) {
                    treeModel.removeNodeFromParent(
                        (ServerPackageNode) getChildAt (ii-1));
                }

                Vector packages = ploader.getPackages();
                ploader = null;
                // The node stays empty and packagesLoaded stays false, so the next expansion loads
                // again.
                if (packages == null)
                    return;

                for (int ii = 0; ii < packages.size(); ii++) {
                    PackageButton pb = 
			(PackageButton) packages.elementAt(ii);
		    String encodedName = 
                        pb.getPackage().getEncodedName();
		    String url = "http://" + 
			this + "/" + DRP_SERVLET + encodedName;
                    ServerPackageNode sp = new ServerPackageNode(
                        treeModel, pb.getPackage(), pb.getIcon(), url);
                    // Appends each package, so children keep the loader's order.
                    treeModel.insertNodeInto (sp, this, getChildCount());
		}

		packagesLoaded = true;
	    }
	}
    }
    

    /*
     * Represents a package available on a server.
     */
    static class ServerPackageNode extends PackageTreeNode {
        private PackageTreeModel treeModel;
        private Pakage pack;
        private ImageIcon icon;
        private String url;

        ServerPackageNode(PackageTreeModel model) {
            super();
            this.treeModel = treeModel = model;
        }

        ServerPackageNode(PackageTreeModel model, Pakage pack) {
            this(model);
            setPackage(pack);
        }

        ServerPackageNode(
            PackageTreeModel model, Pakage pack, Icon icon, String url) {
            this (model, pack);
            // The icon must be an ImageIcon; any other Icon type makes this cast throw
            // ClassCastException.
            this.icon = (ImageIcon) icon;
            this.url = url;
        }

        @Override
        public boolean getAllowsChildren() {
            // The model asks getAllowsChildren to decide leaves, so package nodes show no expand
            // handle.
            return false;
        }

        @Override
        public boolean isPackage() {
            return true;
        }

        @Override
        public Pakage getPackage() {
            return pack;
        }

        public void setPackage(Pakage pack) {
            this.pack = pack;
            setUserObject(pack);
        }

        @Override
        public ImageIcon getIcon() {
            return icon;
        }

        @Override
        public String getURL() {
            return url;
        }

        @Override
        public String toString() {
            return pack.getPackageName();
        }
    }

    static class StatusNode extends PackageTreeNode {
	private PackageTreeModel treeModel;
	
	public StatusNode(PackageTreeModel model, Object userObject) {
	    super(userObject);
	    this.treeModel = treeModel = model;
	}

	public boolean getAllowsChildren() {
	    return false;
	}

	/**
	 * ConnectException and ParseException become fixed messages; any other object, including other
	 * exceptions, is stored as given and its toString becomes the label.
	 */
	public void setUserObject(Object userObject) {
	    if (userObject instanceof ConnectException) {
		super.setUserObject("Could not connect to server");
	    } else if (userObject instanceof ParseException) {
		super.setUserObject("Could not get packages");
	    } else {
		super.setUserObject(userObject);
	    }
	}
    }

    private EventListenerList listenerList = new EventListenerList();
    private ErrorHandler errorHandler;

    /**
     * Creates an empty tree.
     */
    public PackageTreeModel() {
	// The second argument makes the model ask getAllowsChildren instead of counting children, so
	// server nodes show an expand handle before any package is loaded, and expanding one reaches
	// treeExpanded.
	super(new PackageTreeNode("WebLogic Servers", true), true);
    }

    public PackageTreeModel(Vector serverList) {
	this();
	// Servers are added without loading; packages are fetched when a node is first expanded.
	for (int ii = 0; ii < serverList.size(); ii++) {
	    addServer((HostItem) serverList.elementAt(ii), false);
	}
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
	this.errorHandler = errorHandler;
    }

    /**
     * Add a server to the tree.
     */
    public void addServer(HostItem host, boolean loadPackages) {
	ServerNode sroot = new ServerNode(this, host);
	PackageTreeNode root = (PackageTreeNode) getRoot();
	insertNodeInto(sroot, root, root.getChildCount());
	// With loading on, the fetch starts at once; nodeStructureChanged then tells views to rebuild
	// the node's subtree.
	if (loadPackages) {
	    sroot.loadPackages();
	    nodeStructureChanged(sroot);
	}
    }

    public void removeServer(HostItem server) {
	ServerNode node = findServerNode(server);
	if (node != null)
	    removeNodeFromParent(node);
    }

    public void refreshServer(HostItem server) {
	ServerNode node = findServerNode(server);
	if (node != null)
	    node.loadPackages();
    }

    public ServerNode findServerNode(HostItem server) {
	// Searches from the last server to the first and compares with ==, so an equal but different
	// HostItem is not found and removeServer and refreshServer then do nothing.
	for (int ii = getChildCount(getRoot()); ii > 0; ) {
	    ServerNode sroot = (ServerNode) getChild(getRoot(), --ii);
	    if (sroot.getServer() == server)
		return sroot;
	}
	return null;
    }

    /**
     * Returns the number of servers in the tree.
     */
    public int getServerCount() {
	return getChildCount(getRoot());
    }


    public HostItem getServer(int serverIndex) {
	// Any index at or past the server count returns null.
	if (serverIndex < getServerCount()) {
	    ServerNode node = (ServerNode) getChild(getRoot(), serverIndex);
	    return node.getServer();
	} else {
	    return null;
	}
    }

    /**
     * Returns an enumerator that iterates through each
     * of the servers managed by this tree.
     */
    public Enumeration getServers() {
	return new ServerEnumerator();
    }

    public void treeExpanded(TreeExpansionEvent tee) {
	TreePath path = tee.getPath();
	Object node = path.getLastPathComponent();
	if (node instanceof ServerNode) {
	    ServerNode snode = (ServerNode) node;
	    // Only the expanded node is loaded; a load still running is replaced, and the reply from
	    // the older one is ignored.
	    if (!snode.packagesLoaded)
		snode.loadPackages();
	}
    }

    /**
     * Collapsing keeps the loaded children, so expanding again after a success does not fetch
     * again.
     */
    public void treeCollapsed(TreeExpansionEvent tee) {
    }
}
