/*
 * Builds and positions a sideways tree of components in which each node's children sit in a column
 * to its right. layout runs children first: each leaf gets a rectangular contour, and a node with
 * children merges their contours one below another (join and merge), then places that stacked
 * block beside itself (attach). Each node keeps an offset, relative to its parent if it is a first
 * child or to its previous sibling otherwise. After layout, positionNodes on the root turns those
 * offsets into component locations. disconnect and the connector methods edit the linked tree and
 * the connector components held through the enclosing container's TreeLayout.
 */
package weblogic.ui.layout;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;

/*******************************************************************************
 * This is one of the helper classes used by TreeLayout. It represents
 * the logical data tree representing how the components should be
 * laid out on the screen.
 ******************************************************************************/
class TreeNode {
    
    /**
     * Because this is a constant true, layout and layoutLeaf print to standard output on every
     * pass.
     */
    private static final boolean _debug = true;
    //flag on/off display of debug information.
    private Insets _defInsets = new Insets(5,5,5,5);
    /**
     * A node points only to its first child; children of one parent form a doubly linked list
     * through the sibling fields, and each child points back to the parent.
     */
    private TreeNode       _parent;
    private TreeNode       _child;
    private TreeNode       _nextSib;
    private TreeNode       _prevSib;
    /**
     * Set only by positionNodes, and only for a node without a component; getLocation returns it
     * in place of a component location.
     */
    private Point          _psn;
    /**
     * Relative to the parent's location for a first child and to the previous sibling's location
     * for later siblings, as positionNodes applies it.
     */
    private int            _offsetX, _offsetY;
    private TreePolygon    _contour;
    /**
     * May be null, in which case the node counts as 0 by 0 and is placed through _psn.
     */
    private ComponentDef   _cntr;
    /**
     * Created by the container's TreeLayout in connect and kept so removeConnector can take it out
     * of the container again.
     */
    private ComponentDef   _connector;
    
    TreeNode(ComponentDef co) {
        _cntr = co;
        _prevSib = null;
        _nextSib = null;
        _child = null;
        _parent = null;
        _psn = null;
        _offsetX = _offsetY = 0;
        _contour = new TreePolygon();
        _connector = null;
    }

    final TreeNode getParent() {  return _parent; }
    final ComponentDef getDisplayObject() { return _cntr; }
    final void setParent(TreeNode p) { _parent = p; }
    final TreeNode getFirstChild() { return _child; }
    final void setFirstChild(TreeNode c) { _child = c; }
    final TreeNode getNextSibling() { return _nextSib; }
    final void setNextSibling(TreeNode sib) { _nextSib = sib; }
    final TreeNode getPreviousSibling() { return _prevSib; }
    final void setPreviousSibling(TreeNode prev) { _prevSib = prev; }
    final TreePolygon getContour() { return _contour; }
    final TreeBoundary getLowerBoundary() { return _contour.getLowerBoundary(); }
    final TreeBoundary getUpperBoundary() { return _contour.getUpperBoundary(); }
    final ComponentDef getConnector() { return _connector; }
    final int getOffsetX() { return _offsetX; }
    final int getOffsetY() { return _offsetY; }
    final void setOffset(int x, int y) { _offsetX = x; _offsetY = y; }

    final int getWidth() {
        if (_cntr != null) return _cntr.getSize().width;
        return 0;
    }

    /**
     * Full sizes add the 5-pixel default insets, so a 40x20 component counts as 50 wide and 30
     * high in the contour.
     */
    final int getFullWidth() {
        return getWidth() + _defInsets.left + _defInsets.right;
    }

    final int getHeight() {
        if (_cntr != null) return _cntr.getSize().height;
        return 0;
    }

    final int getFullHeight() {
        return getHeight() + _defInsets.top + _defInsets.bottom ;
    }

    private final Point getLocation() {
        if (_cntr != null) {
            return _cntr.getLocation();
        }

        return _psn;
    }
  /**
   * @param remParkVector if true, the children of this node take its place in the tree
   */
    final void disconnect(boolean remParkVector) {
        removeConnector();
        _contour.getUpperBoundary().clear();
        _contour.getLowerBoundary().clear();
        // Needs a non-null _cntr whose parent is a ContainerDef laid out by a TreeLayout, since
        // the root may have to be replaced there.
        TreeLayout tl = (TreeLayout)
                    ((ContainerDef)_cntr.getMyParent()).getLayout();
        TreeNode ns = getNextSibling();  //back up next sibling
        TreeNode fc = getFirstChild();

        // Splice case: the child list takes this node's place, so siblings A, this, B with
        // children c1, c2 become A, c1, c2, B under this node's parent, or at root level when
        // there is no parent.
        if (remParkVector && fc != null) {
            TreeNode tree = getParent();
            if (getPreviousSibling() != null) {
                getPreviousSibling().setNextSibling(fc);
            } else if (tree != null) {
                tree.setFirstChild(fc);
            } else {
                tl.setRoot(fc);
            }
            fc.setPreviousSibling(getPreviousSibling());

            // Every moved child is reparented, and the loop leaves fc on the last child, which is
            // then linked to the saved next sibling.
            if (tree != null) {
                fc.setParent(tree);
                while (fc.getNextSibling() != null) {
                    fc = fc.getNextSibling();
                    fc.setParent(tree);
                }
            } else {
                fc.setParent(null);
                while (fc.getNextSibling() != null) {
                    fc = fc.getNextSibling();
                    fc.setParent(null);
                }
            }

            fc.setNextSibling(ns);
            if (ns != null) {
                ns.setPreviousSibling(fc);
            }
        } else {
            // Plain removal: the neighbours are joined, and a root with no previous sibling hands
            // the root role to its next sibling, or to null when it has none.
            if (getPreviousSibling() != null) {
                getPreviousSibling().setNextSibling(getNextSibling());
            } else if (getParent() != null) {
                getParent().setFirstChild(getNextSibling());
            } else if (ns != null) {
                tl.setRoot(ns);
                ns.setPreviousSibling(null);
            } else {
                tl.setRoot(null);
            }
            if (ns != null) {
                ns.setPreviousSibling(getPreviousSibling());
            }
        }
    }

    /**
     * Returns the node after this subtree in a pre-order walk: the next sibling, else the nearest
     * ancestor's next sibling, else null at the end of the tree.
     */
    final TreeNode traverseToSibling() {
        TreeNode ns = getNextSibling();
        if (ns == null) {
            ns = getParent();
            if (ns != null) {
                ns = ns.traverseToSibling();
            }
        }
        return ns;
    }

    /**
     * Children are laid out before join reads their finished contours; the size is reset to the
     * preferred size first because widths and heights come from the current size, and both
     * boundaries are cleared so nothing from an earlier pass remains.
     */
    void layout() {
        if (_debug) {
         String s = (_cntr != null) ? _cntr.getName(): "<null>";
            System.out.println("TreeNode.layout, _dpyObj=" + s);
            if (_cntr != null) {
                System.out.println(
                    "  _dpyObj.size=" + _cntr.getSize());
                System.out.println(
                    "  _dpyObj.prefSize=" + _cntr.getPreferredSize());
            }
        }
        
        if (_cntr != null)
            _cntr.setSize(_cntr.getPreferredSize());
        getUpperBoundary().clear();
        getLowerBoundary().clear();

        if (getFirstChild() != null) {
            for (TreeNode c = getFirstChild(); c != null;
                c = c.getNextSibling()) {
                c.layout();
            }

            attach(join());
        } else {
            layoutLeaf();
        }
    }

    /**
     * Squared distance from the point to the component's center, with no square root: a component
     * at (0,0) sized 10x20 has center (5,10), so point (8,14) gives 9 + 16 = 25.
     */
    private int centerDistanceSquared( Point xy ) {
        Point psn = _cntr.getLocation();
        Dimension dim = _cntr.getSize();
        psn.x += dim.width/2;
        psn.y += dim.height/2;
        return (xy.y-psn.y)*(xy.y-psn.y) + (xy.x-psn.x)*(xy.x-psn.x); 
    }  

    /**
     * Does nothing for a root; otherwise it asks the TreeLayout for a connector from the parent's
     * component to this one and keeps it. Both components must be non-null.
     */
    final void connect() {
        TreeNode parent = getParent();
        if (parent != null) {
            TreeLayout tl =
                    (TreeLayout)
                ((ContainerDef)_cntr.getMyParent()).getLayout();
            ComponentDef pco = parent.getDisplayObject();
            _connector = tl.createConnector(pco, _cntr);
            Point xy1 = pco.getLocation();
            Dimension s = pco.getSize();
            xy1.x += s.width/2;
            xy1.y += s.height/2;
            Point xy2 = _cntr.getLocation();
            s = _cntr.getSize();
            xy2.x += s.width/2;
            xy2.y += s.height/2;
        }
    }

    /**
     * Nulling the field after removal makes a second call do nothing.
     */
    final void removeConnector() {
        if (_connector != null) {
            ((ContainerDef)_cntr.getMyParent()).remove(_connector);
            _connector = null;
        }
    }

    private void layoutLeaf() {
        if (_debug) {
            String s = (_cntr != null) ? _cntr.getName(): "<null>";
            System.out.println("TreeNode.layoutLeaf, _dpyObj=" + s);
            if (_cntr != null)
                System.out.println(
                    "  _dpyObj.size=" + _cntr.getSize());
        }

        // Rectangle contour: for a 50x30 full size the upper boundary is one segment (50,0)
        // serving as both head and tail, and the lower boundary is (50,0) followed by (0,-30).
        TreeBoundary ub = getUpperBoundary();
        ub.setTail(new TreePolyline(getFullWidth(), 0, null));
        ub.setHead(ub.getTail());
        TreeBoundary tb = getLowerBoundary();
        tb.setTail(new TreePolyline(0, -getFullHeight(), null));
        tb.setHead(new TreePolyline(getFullWidth(), 0, tb.getTail()));
    }

    /**
     * Places the joined child block of height sbh beside this node: with sbh 100, height 20 and
     * 5-pixel insets, a = 40 - 5 = 35 and c = 35 + 30 - 100 = -35, so the first child is offset
     * right by width + 5 and 35 up.
     */
    private void attach(int sbh) {
        int k = _defInsets.bottom;
        int margin = _defInsets.right;

        int a = (sbh - getHeight())/2 - k;
        int c = a + getFullHeight() - sbh;
        TreeNode subTree = getFirstChild();
        subTree.setOffset(getWidth() + margin, c);
        getUpperBoundary().extendHeadRootwards(getWidth(), 0 , margin, c);
        getLowerBoundary().extendHeadRootwards(getWidth(), 0 , margin, a);
    }

    /**
     * Precondition: a first child exists. Starting from the first child's contour, each later
     * sibling is merged in and offset below the previous one by that one's full height plus the
     * merge spacing. Three children of full height 30 with spacings 0 and 10 get offsets (0,30)
     * and (0,40) and a returned total of 100.
     */
    private int join() {
        int y, deltaY;
        TreeNode c = getFirstChild();
        copyContour(c.getContour());
        y = deltaY = c.getFullHeight();
        for (c = c.getNextSibling(); c != null; c = c.getNextSibling()) {
            int m = merge(c);
            c.setOffset(0, m + y);
            y = c.getFullHeight();
            deltaY += m + y;
        }
        return deltaY;
    }

    private void copyContour(TreePolygon source) {
        getUpperBoundary().copy(source.getUpperBoundary());
        getLowerBoundary().copy(source.getLowerBoundary());
    }

    /**
     * Walks the new child's upper boundary against the accumulated lower boundary and sums the
     * vertical push that computeOffset finds for each overlapping pair of segments.
     */
    private int merge(TreeNode second) {
        int centerSpacing = 0;
        int dx = 0, dy = 0;
        TreePolyline childsUpperBoundary, currentLowerBoundary;
        childsUpperBoundary = second.getUpperBoundary().getHead();
        currentLowerBoundary = getLowerBoundary().getHead();
        while ((childsUpperBoundary != null) && (currentLowerBoundary != null)) {
            int t = computeOffset(dx, dy,
                            childsUpperBoundary.deltaX(), 
                            childsUpperBoundary.deltaY(), 
                            currentLowerBoundary.deltaX(), 
                            currentLowerBoundary.deltaY());
            t += dy;  //relative to the root of the joined subcontour
            centerSpacing += t - dy;
            // The segment that ends first in x is consumed; dx holds the child's current x
            // position relative to the current lower segment, and dy the matching vertical
            // position.
            if (dx + childsUpperBoundary.deltaX() <=
                currentLowerBoundary.deltaX()) {
                dx += childsUpperBoundary.deltaX();
                dy = t + childsUpperBoundary.deltaY();
                childsUpperBoundary = childsUpperBoundary.getNext();
            } else {
                dx -= currentLowerBoundary.deltaX();
                dy = t - currentLowerBoundary.deltaY();
                currentLowerBoundary = currentLowerBoundary.getNext();
            }
        }

        // Whichever chain is left over reaches further right. A longer child upper boundary has
        // its remainder bridged onto the joined upper tail, and a copy of the child's lower
        // boundary becomes the new lower. Otherwise a copy of the child's lower boundary is
        // bridged onto the rest of the current lower boundary.
        if (childsUpperBoundary != null) {
            TreePolyline pl = getUpperBoundary().getTail().
                                bridge(0, 0, childsUpperBoundary, dx, dy);
            getUpperBoundary().setTail(pl.getTail());
            getLowerBoundary().setHead(second.getLowerBoundary().getHead().copy());
            getLowerBoundary().setTail(getLowerBoundary().getHead().getTail());
        } else {
            TreePolyline pl = second.getLowerBoundary().getHead().copy();
            TreePolyline bridged = pl.
        getTail().bridge(dx, dy, currentLowerBoundary, 0, 0);
            getLowerBoundary().setHead(pl);
            getLowerBoundary().setTail(bridged.getTail());
        }
        // Each step adds a value that computeOffset clamps at 0, so the spacing is never negative.
        return centerSpacing;
    }

    /**
     * Must follow layout, since it only sums the stored offsets; recursion goes to the first
     * child, then to the next sibling.
     */
    void positionNodes( TreeLayout layout, TreeNode parentNode ) {
        int x, y;          // final coordinates of this component

        // The root is shifted down by the highest point of its upper boundary: running deltaY sums
        // 0, -35, -15 give minTy -35 and y 35.
        if( parentNode == null) { // this is the root component of tree
            int ty = 0, minTy = 0;
            for(TreePolyline p = getUpperBoundary().getHead(); 
                    p != null; p=p.getNext()) {
                ty += p.deltaY();
                if( ty < minTy )
                    minTy = ty;
            }
            x = 0;
            y = -minTy;
        } else {
            Point xy = parentNode.getLocation();
            x = xy.x;
            y = xy.y;
        }
        x += getOffsetX();
        y += getOffsetY();
        if( _cntr != null ) {
            _cntr.setLocation( x, y );
        } else {
            // Without a component the position is kept in _psn, moved down by the top inset.
            _psn = new Point( x, y+_defInsets.top );
        }

        if( getFirstChild() != null ) {
            getFirstChild().positionNodes( layout, this );
        }

        if( getNextSibling() != null ) {
            // The next sibling gets this node as its base, because its offset is relative to the
            // previous sibling.
            getNextSibling().positionNodes( layout, this );
        }
    }

    /**
     * Given the child's current position (dx1,dy1), its upper segment (dx2,dy2) and the lower
     * segment (dx3,dy3), returns how far down the child must move; it is 0 when the segments do
     * not overlap in x. For dx1=0, dy1=0, (10,0) and (10,30), the cross term is -300 and dx3
     * equals dx1+dx2, so the result is 30 - 0 = 30.
     */
    private int computeOffset(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3) {
        int offset;
        if (dx3 <= dx1 || dx2 + dx1 <= 0) {
            return 0;
        } else if (dx3*dy2 - dx2*dy3 > 0) {
            if (dx1 < 0) {
                offset = dx1*dy2/dx2 - dy1;
            } else if (dx1 > 0) {
                offset = dx1*dy3/dx3 - dy1;
            } else {
                offset = -dy1;
            }
        } else if (dx3 < dx1 + dx2) {
            offset = dy3 - (dy1 + (dx3 - dx1)*dy2/dx2);
        } else if (dx3 > dx1 + dx2) {
            offset = (dx2 + dx1)*dy3/dx3 - (dy2 + dy1);
        } else {
            offset = dy3 - (dy2 + dy1);
        }

        return (offset < 0)? 0 : offset;
    }

    /**
     * True when p lies right of a point at (100+psn)/200 of the width: for width 40, psn 0 gives x
     * + 20 and psn 100 gives the right edge.
     */
    private boolean suitableParent(Point p, int psn) {
        Point xy1 = _cntr.getLocation();
        Dimension sz = _cntr.getSize();
        return xy1.x +  sz.width*(100+psn)/200 <  p.x;
    }

    /**
     * True when p lies above y + height*(100-psn)/200: for height 20, psn 0 gives y + 10 and psn
     * 100 gives the top edge.
     */
    private boolean suitableSibling(Point p, int psn) {
        Point xy1 = _cntr.getLocation();
        Dimension sz = _cntr.getSize();
        return p.y <  xy1.y +  sz.height*(100-psn)/200;
    }

    public String toString() {
        String retval = "_psn=" + _psn + ", " + "siz=" + getWidth() + "x" + getHeight() +
            ", _offset=" + _offsetX + "," + _offsetY;
        return retval;
    }
}
