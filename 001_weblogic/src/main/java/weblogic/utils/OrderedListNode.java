package weblogic.utils;

import weblogic.utils.model.OrderedListDef;
import weblogic.utils.model.OrderedListNodeDef;

/**
 * A contained class contains a list of elements which have zero or
 * more instances contained within.  The OrderedListNode class provides functionality
 * to manage this parent/child arrangement of container list elements.
 */
public class OrderedListNode implements OrderedListNodeDef
{
    private static final boolean debug = true;

    /**
     * Each setter changes only this node, so callers must update both ends of a link themselves,
     * as OrderedList does.
     */
    private OrderedListDef    myParent = null;
    private OrderedListNodeDef myNextSibling;
    private OrderedListNodeDef myPrevSibling = null;

    /**
     * Initialize the node with no next sibling.
     */
    public OrderedListNode()
    {
        myNextSibling = null;
    }

    /**
     * Get the parent of this element.
     * @return the parent of this element
     */
    public final OrderedListDef getParent()
    {
        return myParent;
    }

    /**
     * Get the next sibling of this element.
     */
    public final OrderedListNodeDef getNextSibling() {
	return myNextSibling;
    }

    /**
     * Get the previous sibling of this element.
     */
    public final OrderedListNodeDef getPreviousSibling() {
	return myPrevSibling;
    }

    /**
     * By default uses the method of getting the node by getting the next
     * sibling; otherwise takes the parent's next sibling.
     */
    public OrderedListNodeDef getNextNode() {
        return traverseToNext();
    }

    /**
     * Returns the next sibling, or if there is none, asks the parent
     * for its next node in traversal order.
     */
    public OrderedListNodeDef traverseToNext() {
	OrderedListNodeDef ret;

	/*
	   demonstrably this method does progress - if a node has
	   a next sibling, that node either has no kids or has had
	   all its kids visited (this method is clearly emplyed
	   every time a node is obtained, so if any node
	   had unvisited children, a kid, not a sibling, would
	   have been be returned); thus when this node's parent
	   is called to traverseToNext, it will either return the
	   next sibling or progress has happened further up the tree.
	*/

	if (myNextSibling == null) {
	    // traverse up the tree
	    if (myParent != null) {
		// Climbs to the first ancestor with a next sibling; null at the root means the traversal
		// has ended.
		ret = myParent.traverseToNext();
	    } else {
		ret = null;
	    }
	} else {
	    ret = myNextSibling;
	}
	return ret;
    }

    /**
     * Sets the parent of this OrderedListNode.  This should only
     * be called by addChild.
     */
    public final void setParent(OrderedListDef parent)
    {
        // Both addChild and removeChild in OrderedList call this; it leaves sibling links and the
        // parent's list untouched.
        myParent = parent;
    }

    /**
     * Sets the next sibling of this OrderedListNode, to support
     * list manipulation by parent classes such as OrderedList.
     */
    public final void setNextSibling(OrderedListNodeDef next) {
	myNextSibling = next;
    }

    /**
     * Sets the previous sibling of this OrderedListNode, to support
     * list manipulation by parent classes such as OrderedList.
     */
    public final void setPreviousSibling(OrderedListNodeDef prev) {
	myPrevSibling = prev;
    }
}
