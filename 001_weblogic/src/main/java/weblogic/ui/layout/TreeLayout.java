/*
 * Lays out components as a tree. Each component added with TreeLayoutConstraints becomes a
 * TreeNode linked under a pseudo-root and is recorded in a table keyed by the component.
 * preferredLayoutSize lays out the pseudo-root and measures its upper and lower boundary
 * polylines, then caches the result until invalidateLayout clears the flag. layoutContainer lays
 * out and positions the nodes, then refreshes connectors. Adding or removing a component
 * invalidates the cached size.
 */
package weblogic.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.Hashtable;

import weblogic.ui.Orientation;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ConnectorDef;

/**
 * Tree layout.
 */
public class TreeLayout implements java.awt.LayoutManager2 {

    private static final boolean _debug = true;

	private static final int _InitNodetableSize = 37;
	private static final Insets _defaultInsets = new Insets(0, 0, 0, 0);

	private Orientation _orient = Orientation.Horizontal;

	/**
	 * Set on the first preferredLayoutSize call and not replaced afterward.
	 */
	private Component  _container = null;
	/**
	 * Cleared by invalidateLayout; while true, preferredLayoutSize returns the cached _prefSiz
	 * without laying out again.
	 */
	private boolean  _layoutOK = false;

	    /**  Pseudo-root; its first child is the root of the tree. */
	private TreeNode _pseudoRoot = new TreeNode(null);
	private Dimension _prefSiz = new Dimension(0,0);
    
    /** margin around the tree */
    private Insets _insets = _defaultInsets;
	private Class _connectorClass = null;

	/**
	 * True once connectors were created, so updateConnectors removes the old ones before making
	 * new ones or when the connector class is unset.
	 */
	private boolean _connectorsPresent = false;
	
	/*
	 *   the Hashtable key is the DisplayObject, value is the TreeNode.
	 */
	private Hashtable _nodes = new Hashtable(_InitNodetableSize);

	
	private final boolean 	isLayoutOK() 					{ return _layoutOK; }
	final void            	setRoot(final TreeNode root) 	{ getPseudoRoot().setFirstChild(root); }
	/**
	 * Further root-level nodes are chained as next siblings of this node.
	 */
	final TreeNode        	getRoot() 						{ return getPseudoRoot().getFirstChild(); }
	final TreeNode        	getPseudoRoot() 				{ return _pseudoRoot; }


	public TreeLayout() {}
	
	public void addLayoutComponent(String name, Component comp) {
	}
	public void removeLayoutComponent(Component comp) {
		// The component must still be in a container whose layout is a TreeLayout, and it must
		// have a node in that layout's table.
		Container parent = comp.getParent();
		TreeLayout layout = (TreeLayout) parent.getLayout();
		TreeNode tn = layout.getNode((ComponentDef)comp);
		invalidateLayout(null);
        tn.disconnect(true);
		layout._nodes.remove(comp);
	}
	public Dimension preferredLayoutSize(Container parent) {
        
        System.out.println ("TreeLayout.preferredLayoutSize, isLayoutOK=" +
        isLayoutOK());
		if(_container == null) _container = parent;
		if(!isLayoutOK()) {
			// With no root the size stays at zero, so only the insets count.
			_prefSiz.height = _prefSiz.width = 0;
			if( getRoot() != null ) {
				
                                getPseudoRoot().layout();
				int y_up = 0, x_up = 0;
				int y_dn = 0, x_dn = 0;
				int y_upMin = 0, y_dnMax =0;
				//XXX - make this another method, min and max
				for( TreePolyline tp = getPseudoRoot().getUpperBoundary().getHead(); tp != null; tp = tp.getNext() ) {
						x_up += tp.deltaX();
						y_up += tp.deltaY();
						if (y_up < y_upMin) y_upMin = y_up;
				}
				for( TreePolyline tp = getPseudoRoot().getLowerBoundary().getHead(); tp != null; tp = tp.getNext() ) {
					x_dn += tp.deltaX();
					y_dn += tp.deltaY();
					if (y_dn > y_dnMax) y_dnMax = y_dn;
				}
				
						
					// The width is the larger horizontal extent of the two boundaries.
					_prefSiz.width = Math.max(x_up, x_dn);
					// Example: upper y deltas -10, +4 give y_up -6 and y_upMin -10.
					// Lower deltas +20, -5 give y_dn 15 and y_dnMax 20. The height is
					// 30.
					_prefSiz.height = y_dnMax - y_upMin;
			 }
			_prefSiz.width += _insets.left + _insets.right;
			_prefSiz.height += _insets.top + _insets.bottom;
			_layoutOK = true;
		}
		System.out.println("TreeLayout.preferredLayoutSize=" + _prefSiz);
		return _prefSiz;
		
	}
	public Dimension minimumLayoutSize(Container parent) {
		return this.preferredLayoutSize(parent);
	}
	
	public void layoutContainer(Container parent) {
	  System.out.println("TreeLayout.layoutContainer, root=" + getRoot());
	  if( getRoot() != null ) {
		getPseudoRoot().layout();
		getPseudoRoot().positionNodes( this, null);
		updateConnectors();
	  }
	}
	//XXX - Is this really the Maximum size that can be pass 
	// XXX- to parent, the MaxPreferredsize?
	public Dimension maximumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}
	public void addLayoutComponent(Component comp, Object constraints) {
			invalidateLayout(null);
			// constraints must be a non-null TreeLayoutConstraints, because insertNode reads its
			// parent and sibling at once.
			this.insertNode(new TreeNode((ComponentDef)comp),(TreeLayoutConstraints) constraints);
	}
	
	private void insertNode(TreeNode n1, TreeLayoutConstraints cons) {
		ComponentDef parentdef =  cons.getParent();	
		ComponentDef sibdef = cons.getNextSibling();
		// A parent or sibling that was never added finds no node and is treated as absent.
		TreeNode parent = parentdef != null ? getNode(parentdef) :null;
		TreeNode sib = sibdef != null ? getNode(sibdef): null;
		
		if( getRoot() != null ) {
			
			// A node is inserted before sib when one is given; otherwise it is appended after the
			// last child.
			n1.setParent(parent);
			if( parent != null) {
				if(sib != null) {
					n1.setNextSibling(sib);
					TreeNode prev = sib.getPreviousSibling();
					if(prev != null)
						prev.setNextSibling(n1);
					else
						parent.setFirstChild(n1);
					
				}
				else{
					// With no sibling the child list is walked to its end; an empty list takes n1
					// as its first child.
					TreeNode n,
						n2, temp; 
					n = parent.getFirstChild();
					
					temp = n;
					if(temp != null) {
					n2 =temp;
					while( (n2 = temp.getNextSibling()) != null) {
						temp = n2;
					}
					temp.setNextSibling(n1);
				}
					else
						parent.setFirstChild(n1);
				}
			}
			else {
			   TreeNode n2;
				if(getRoot() != null ) {
					// Root-level nodes form a sibling chain that starts at getRoot(), so a new
					// root is appended to that chain or spliced in before sib.
					if(sib == null) {
					//The Node is a sibling to an existing root
						n2 = getRoot();
						TreeNode temp = n2;
						while((temp = n2.getNextSibling()) != null)
							n2 = temp;
						if(n2 != null)
							n2.setNextSibling(n1);
					}
					else {
					// Inserting node in the middle  before the sibling
						n1.setNextSibling(sib);
						TreeNode prev = sib.getPreviousSibling();
						if(prev != null)
							prev.setNextSibling(n1);
						else
							setRoot(n1);
					}
				}
				else
					setRoot(n1);
							
				n1.setParent(null);
			}
	
		}
		else {
			// The first node ever added becomes the root, whatever its constraints say.
			n1.setParent(null);
			setRoot(n1);
		}
		// The table lets getNode map a component back to its node for later inserts and removal.
		_nodes.put(n1.getDisplayObject(), n1);
	}
	private TreeNode getNode(ComponentDef def) {
		return (TreeNode) _nodes.get(def);
	}
	
	public float getLayoutAlignmentX(Container parent) {

		return 0.5f;
	}
	public float getLayoutAlignmentY(Container parent) {

		return 0.5f;
	}
	public void invalidateLayout(Container parent) {
		_layoutOK = false;
	}
	
	private void updateConnectors() {
		// Connectors are rebuilt from scratch on every layout: old ones are removed, then connect
		// is called on each node that has a parent.
		if(_connectorClass != null) {
			if(_connectorsPresent) {
				for(TreeNode n = getNextNode(null); n != null; n = getNextNode(n))
					if(n.getConnector() != null)
					  n.removeConnector();
			}
			for(TreeNode n = getNextNode(null); n != null; n = getNextNode(n)) {
				if( n.getParent() != null)
				  n.connect();
			}
			_connectorsPresent = true;
		}
		else
			     //	Dis-contect all connectors
			if(_connectorsPresent) {
				for(TreeNode n = getNextNode(null); n != null; n = getNextNode(n))
					if(n.getConnector() != null)
					  n.removeConnector();
				_connectorsPresent = false;
		}
	}
	// The object returned, can be contained in the heirarchical
	//  name of ConnectorDef
	ComponentDef createConnector(ComponentDef cd1, ComponentDef cd2) {
		// Each endpoint is the center of a component; a location of (10, 20) and a size of 40 by
		// 30 give the point (30, 35).
		Point p1 = cd1.getLocation();
		Dimension d1 = cd1.getSize();
		p1.x += d1.width/2;
		p1.y += d1.height/2;
		Point p2 = cd2.getLocation();
		Dimension d2 = cd2.getSize();
		p2.x += d2.width/2;
		p2.y += d2.height/2;
	      ConnectorDef retVal;
		try{
			
			 retVal = (ConnectorDef)_connectorClass.newInstance();
			retVal.setEndPoints(p1, p2);
		}catch(InstantiationException inst) {
			inst.printStackTrace();
			retVal = null;
		}catch(IllegalAccessException ill) {
			ill.printStackTrace();
			retVal = null;
		}
		return retVal;
	}
	private TreeNode getNextNode(TreeNode n) {
		// Pass null to start at the root; children come before siblings, and traverseToSibling
		// picks the next node once a node has no child.
		if(n != null) {
			if(n.getFirstChild() != null)
				return n.getFirstChild();
			else
				return n.traverseToSibling();
		}
		else
			return getRoot();
	}
	

}
