package weblogic.admin;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.rmi.RemoteException;
import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Outline tree of the managed objects shown in the console.
 */
public class JfcOutlineSelector extends JTree
			 implements TreeExpansionListener, 
				    TreeSelectionListener,
				    PropertyChangeListener,
				    DisplayHelpInfoDef,
				    UsesPopupMenuDef,
				    MouseListener,
				    ComponentListener {

    private static final boolean debug = false;
    private static final boolean debugTrace = true;

    /**
     * Covers all four state bits below: 1|2|4|8 = 15.
     */
    private static final int MODIFIER_MASK = 15;

    /* Mouse state bits (OR'ed together, within MODIFIER_MASK): */
    private static final int BTN_DOWN          = 1;
    private static final int IN_COMPONENT      = 2;
    private static final int DRAG              = 4;
    private static final int POPUP_TRIGGER     = 8;

    private ConsolePanel myConsole;

    private ManagedObjectGraph myMOGraph = null;           

    private Image myImageBuf;
    private Graphics myImageBufGraphics;
    private Dimension myImageBufSize;

    /**
     * The last node the user selected; it is cleared when a collapse hides it.
     */
    private ManagedObjectNode myLastSelection = null;

    private ManagedObjectNode myUserFocusMaster = null;
    /**
     * Holds at most one entry per master or cyclic reference, rebuilt by setUserFocus.
     */
    private ArrayList myUserFocusAncestors = new ArrayList(8);


    private JPopupMenu myItemPopup;
    
    // Mouse state, built from the bits above
    private byte myState;

    /**
     * Creates the outline tree, with its own listeners, renderer and
     * item popup menu.
     */
    public JfcOutlineSelector() {

	addTreeSelectionListener(this);
	addPropertyChangeListener(this);
	addTreeExpansionListener(this);

        setShowsRootHandles(false);
        // With the root hidden, top-level nodes get their own handles.
        setRootVisible(false);
        setShowsRootHandles(true);

	setCellRenderer(new JfcOutlineSelectorRenderer());

	// 0 (Metal's default) sizes each row to its renderer; only a fixed height gets the 2 pixels
	if (getRowHeight() > 0) setRowHeight(getRowHeight() + 2);
	
	myItemPopup = new JPopupMenu(null);
	myItemPopup.addComponentListener(this);
	add(myItemPopup);
	addMouseListener(this);
    }

    /**
     * The tree event handlers lock myMOGraph, so they need a ManagedObjectGraph model; any other
     * model leaves it null.
     */
    @Override
    public void setModel(TreeModel model) {

	if (model instanceof ManagedObjectGraph) {
	    myMOGraph = (ManagedObjectGraph) model;
	} else {
	    myMOGraph = null;
	}
	super.setModel(model);
    }

    public void setConsole(ConsolePanel console) {
	myConsole = console;
    }

    /**
     * Invoked whenever a node in the tree has collapsed.
     */
    public void treeCollapsed(TreeExpansionEvent event) {

	Object selection[];
	// Get the node that was collapsed
	synchronized (getTreeLock()) {
	    // Every handler takes the tree lock and then the graph lock; keep this order everywhere to
	    // avoid lock-order deadlocks.
	    synchronized (myMOGraph) {
		selection = event.getPath().getPath();
		ManagedObjectNode lastNode = 
		    (ManagedObjectNode) selection[selection.length - 1];
		lastNode.setExpandedInOutline(false);
		// A collapse that hides the last selection also clears the tree selection.
		if (myLastSelection != null && 
		    lastNode.isDescendant(myLastSelection)) {
		    clearSelection();
		}
		recursiveTreeCollapse(lastNode);
		// Focus is re-applied so the recorded focus ancestors are nodes that are still visible.
		if (myUserFocusMaster != null) {
		    setUserFocus(myUserFocusMaster);
		}
	    }
	}
    }
    /**
     * Recursively hide the sub-tree below the given node.
     */
    private void recursiveTreeCollapse(ManagedObjectNode parent) {
	// Children marked collapsed are hidden but not descended into, because their own children were
	// hidden when they collapsed.
	ManagedObjectNode next = (ManagedObjectNode) parent.getFirstChild();

	while (next != null) {
	    next.visibilityChange(false);
	    if (myLastSelection == next) {
		myLastSelection = null;
	    }
	    if (next.isExpandedInOutline()) {
		recursiveTreeCollapse(next);
	    }
	    next = (ManagedObjectNode) next.getNextSibling();
	}
    }

    // Show the wait cursor while a collapsed path is being expanded.
    @Override
    protected void setExpandedState(TreePath path, boolean state) {
	// The wait cursor is shown only when the path is not already expanded. treeExpanded, fired
	// inside super, restores the default cursor itself.
	boolean notifyDelegate = false;
	if (path != null && !isExpanded(path)) {
	    preExpand();
	    notifyDelegate = true;
	}
	super.setExpandedState(path, state);
	if (notifyDelegate) {
	    postExpand();
	}
    }
    public void preExpand() {
	T3Cnsl.setWaitCursor();
    }
    public void postExpand() {
	T3Cnsl.setDefaultCursor();
    }


    public void treeExpanded(TreeExpansionEvent event) {
	preExpand();
	Object selection[];
	// Get the node that was expanded
	synchronized (getTreeLock()) {
	    synchronized (myMOGraph) {
		selection = event.getPath().getPath();
		ManagedObjectNode lastNode = 
		( ManagedObjectNode ) 
		selection[selection.length - 1];
		// The flag is kept so that a later expand of a parent reopens this level as it was.
		lastNode.setExpandedInOutline(true);

		// Now we want to expose the children of this lastNode
		recursiveTreeExpand(lastNode);
		if (myUserFocusMaster != null) {
		    setUserFocus(myUserFocusMaster);
		}
	    }
	}
	postExpand();	
    }

    /**
     * Recursively expose sub-tree details that were hidden. 
     */
    private void recursiveTreeExpand(ManagedObjectNode parent) {

	ManagedObjectNode next = (ManagedObjectNode) parent.getFirstChild();

	while (next != null) {
	    next.visibilityChange(true);
	    // Only children still marked expanded have their subtrees shown again.
	    if (next.isExpandedInOutline()) {
		recursiveTreeExpand(next);
	    }
	    next = (ManagedObjectNode) next.getNextSibling();
	}
    }

    /**
     * Invoked whenever the selection has changed. Each selected node is
     * expanded in the console and becomes the user focus; the selection
     * is cleared afterwards.
     */
    public void valueChanged(TreeSelectionEvent event) {

	synchronized (getTreeLock()) {
	    synchronized (myMOGraph) {
		TreeSelectionModel selectModel =
		    (( JTree ) event.getSource()).getSelectionModel();

		TreePath[] selections = event.getPaths();
		selections = selectModel.getSelectionPaths();
		if (selections != null) {
		    myConsole.getT3Console().getDialogParent();
		    for (int i = 0; i < selections.length; i++) {
			ManagedObjectNode node = (ManagedObjectNode) 
			    selections[i].getLastPathComponent();
			// If the previous selection is no longer visible, this pass only forgets it and the
			// new node is not opened.
			if (myLastSelection != null && !isVisible(new TreePath(myMOGraph.generatePath(myLastSelection)))) {
			    // user may have pruned the tree to remove the previous selection.
			    myLastSelection = null;
			} else { 
			    // select the node
			    myConsole.expandSubObject(node);
			    // report availability of last user selection in the Tree
			    myLastSelection = node;
			    setUserFocus(node);
			}
			// Clearing lets a click on the same row fire a new selection event.
			clearSelection();
		    }
		} else {
		    // nothing is selected
		    myLastSelection = null;
		}
	    }
	}
    }

    /**
     * Focus is held by the node's master reference, and the console is told only when the master
     * changes. Ancestors are rebuilt for the master and each of its cyclic references.
     */
    void setUserFocus(ManagedObjectNode node) {

	ManagedObjectNode rootNode = node.getMasterReference();
	myUserFocusMaster = rootNode;
	if (myConsole.getUserFocusMaster() != rootNode) {
	    myConsole.newUserFocus(node);
	}
	myUserFocusAncestors.clear();

	checkForBuriedFocusNode(rootNode);

	// Now look in the cyclic references lists from the masterNode instance...

	Iterator cyclicReferences = rootNode.getCyclicRefs();
	if (cyclicReferences != null) {
	    while (cyclicReferences.hasNext()) {
		ManagedObjectNode next = (ManagedObjectNode) cyclicReferences.next();
		checkForBuriedFocusNode(next);
	    }
	}
	repaint();
    }

    /**
     * For a hidden node, this records the last node of the longest visible prefix of its path. For
     * path [R, A, B, C] it tries [R, A, B], then [R, A], and adds B or A. Nothing is recorded for
     * a visible node or a one-node path.
     */
    private void checkForBuriedFocusNode(ManagedObjectNode master) {
	ManagedObjectNode[] fullPath = myMOGraph.generatePath(master);
	if (!isVisible(new TreePath(fullPath)) && 
	    fullPath.length > 1 ) {
	    // focus node isn't showing in the current display...
	    for (int i = (fullPath.length - 1); i > 0; i--) {
		ManagedObjectNode[] subPath = new ManagedObjectNode[i];
		System.arraycopy(fullPath, 0, subPath, 0, i);
		if (isVisible(new TreePath(subPath))) {
		    myUserFocusAncestors.add(fullPath[i-1]); // deepest visible ancestor
		    break;
		}
	    }
	} 
    }

    Iterator getUserFocusAncestors() {
	return myUserFocusAncestors.iterator();
    }

    /**
     * Return the first of the userFocusAncestors if it is an
     * ancestor of the master node, otherwise <code>null</code>.
     * @return ManagedObjectNode 
     */
    ManagedObjectNode getUserFocusMasterAncestor() {
	// Entry 0 comes from the master only when the master is hidden, so it is checked to be an
	// ancestor of the master.
	ManagedObjectNode ancestor = null;
	if  (myUserFocusAncestors.size() > 0) {
	    ManagedObjectNode topNode = (ManagedObjectNode) myUserFocusAncestors.get(0);
	    if (topNode.isDescendant(myUserFocusMaster)) {
		ancestor = topNode;
	    }
	}
	return ancestor;
    }
 
    /**
     * Invoked when any bound property has changed; nothing to do.
     */
    public void propertyChange(PropertyChangeEvent event) {
    }

    // Implementation of DisplayHelpInfoDef methods.
    public HelpSetDef getHelpSet() throws RemoteException {
	return myConsole.getHelpSet();
    }
    
    /**
     * Only a null content object gets an id, the class name; any other object gives null.
     */
    public String getHelpId(Object contentObj) throws RemoteException {
	String helpId=null;
	if (contentObj == null) {
	    helpId = this.getClass().getName();
	}
	return helpId;
    }
    
    public HelpInfoDef getContentObject(int x, int y) {
	Object helpObj = null;
	// The row is checked first, because getClosestPathForLocation returns the nearest row even for
	// a point below the last row.
	if (getRowForLocation(x, y) >= 0) {
	    TreePath closestPath = getClosestPathForLocation(x, y);
	    Object node = closestPath.getLastPathComponent();
	    helpObj = node;
	}
	if (!(helpObj instanceof HelpInfoDef)) {
	    helpObj = null;
	}
	return (HelpInfoDef) helpObj;
    }

    // Build the popup menu for the row under the mouse: a top-level node
    // other than the console's own managed object gets a "Delete" item.
    public void prePopup(MouseEvent e) {
	// The menu is rebuilt on every request; an empty menu means no item applies, and callers then
	// don't show it.
	myItemPopup.removeAll();
	int x = e.getX();
	int y = e.getY();
	if (getRowForLocation(x, y) >= 0) {
	    TreePath closestPath = getClosestPathForLocation(x, y);
	    ManagedObjectNode node = 
		(ManagedObjectNode) closestPath.getLastPathComponent();
	    // Only top-level nodes (children of the graph itself) other than the console's own managed
	    // object get the item. The node handles the "Delete" command.
	    if (node.getParent() instanceof ManagedObjectGraph &&
		node.getManagedObject() != myConsole.getManagedObject()) {
		String topLevelLabel = node.getLocalizedInstanceName();
		myItemPopup.setLabel(topLevelLabel);
		I18nStringDef i18nap = I18nString.create(ConsoleI18nKey.DISCONNECT);
		JMenuItem mi = new JMenuItem(i18nap.getLocalizedString());
		mi.addActionListener(node);
		mi.setActionCommand("Delete");
		myItemPopup.add(mi);
	    }
	}
    }

    // The popup may be triggered on either mouse press or mouse release.

    /**
     * Handle popup menu request
     */
    public synchronized void mousePressed(MouseEvent e) {
	// A press on this tree restarts the state and drops bits from the previous gesture. Popup
	// triggers arrive on press on some platforms and on release on others.
	if (e.getSource() == this) {
	    myState = (byte) (IN_COMPONENT | BTN_DOWN);
	    if (e.isPopupTrigger()) {
		myState |= POPUP_TRIGGER;
	    }
	}
	if ((myState & POPUP_TRIGGER) != 0 && e.isPopupTrigger()) {
	    prePopup(e);
	    if (myItemPopup.getComponentCount() > 0) {
		myItemPopup.show(e.getComponent(), e.getX(), e.getY());
		return;
	    }
	} else {
	    // A press that is not a trigger drops a trigger bit left over from before.
	    myState &= ~POPUP_TRIGGER;
	}
    }

    /** 
     * Show the popup on release if it was requested on press or release.
     */
    public synchronized void mouseReleased(MouseEvent e) {
	if (e.getSource() == this) {
            if (e.isPopupTrigger()) {
                myState |= POPUP_TRIGGER;
            }
	    // The popup is shown on release when this release, or the press before it, was a trigger.
	    if ((myState & POPUP_TRIGGER) != 0) {
		prePopup(e);
		if (myItemPopup.getComponentCount() > 0) {
		    myItemPopup.show(e.getComponent(), e.getX(), e.getY());
		}
	    } else {
		myState &= ~POPUP_TRIGGER;
	    }

	    if (myState == (BTN_DOWN | IN_COMPONENT | DRAG)) {
		mouseClicked(e);
		myState = 0;
	    }

	    myState &= ~(BTN_DOWN | IN_COMPONENT | DRAG);
	} else {
	    // A release from another source resets all state.
	    myState = 0;
	}
    }

    /** Reset the mouse state.
     */
    public synchronized void mouseClicked(MouseEvent e) {
       myState = 0;
    }

    public synchronized void mouseEntered(MouseEvent ev) {
	if (ev.getSource() == this) {
	    myState |= IN_COMPONENT;
	}
    }

    public synchronized void mouseExited(MouseEvent ev) {
	myState &= ~IN_COMPONENT;
    }
    // Interface ComponentListener
    public void componentShown(ComponentEvent e) {
    }
  
    public void componentHidden(ComponentEvent e) {
	// Each item holds its node as action listener, so items are dropped once the popup hides.
	if (e.getSource() == myItemPopup) {
	    // flush the menu contents
	    myItemPopup.removeAll();
	}
    }
  
    public void componentMoved(ComponentEvent e) {
    }

    public void componentResized(ComponentEvent e) {
    }

}
