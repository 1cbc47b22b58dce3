package weblogic.utils;

import weblogic.utils.model.OrderedListDef;
import weblogic.utils.model.OrderedListNodeDef;

/**
 * A contained class contains a list of elements which have zero or
 * more instances contained within.  The OrderedList class provides functionality
 * to handle the traversal of this parent/child arrangement of ordered list nodes.
 */
public class OrderedList extends OrderedListNode implements OrderedListDef
{
    private static final boolean debug = false;

    /**
     * Head of a doubly linked child list: every child's parent is this node, the head's previous
     * sibling and the tail's next sibling are null.
     */
    private OrderedListNodeDef myFirstChild = null;

    /**
     * Get child of OrderedListNode specified by the index.
     */
    public final OrderedListNodeDef getChild(int index) throws ObjectNotFoundException
    {
        // Nodes are not accessible by an index
        OrderedListNodeDef child = myFirstChild;
        // Walks index links from the head; index 0 or below gives the first child, and once past
        // the end child stays null and the call throws.
        int remaining = index;
        while (remaining > 0) {
            remaining--;
            if (child != null)
                child = child.getNextSibling();
        }

        if (child == null) {
            // Throw an exception
            throw new ObjectNotFoundException("InvalidChildIndex",
                "Invalid child index: {0}", new Object[]{new Integer(index)});
        }

        return child;
    }

    /**
     * Get the first child.
     */
    public OrderedListNodeDef getFirstChild() {
	return myFirstChild;
    }

    /**
     * Add a new child.  Specify where to add it in the list by
     * using the sibling parameter.  Null means add at the end
     * of the list.  Throws an ObjectNotFoundException if sibling
     * is not null and the sibling is not a child of this element.
     *
     * @param child the child to be inserted
     * @param sibling the sibling which will follow the inserted
     * element (null if inserting at the end)
     */
    public void addChild(OrderedListNodeDef child, OrderedListNodeDef sibling)
        throws ObjectNotFoundException
    {
        // Verify that sibling is a child
        if ((sibling != null) && (sibling.getParent() != this))
        {
            // Throw an exception
            throw new ObjectNotFoundException("SiblingNotAChild",
                "Specified sibling of child node is not a child of this node", null);
        }

        // Remove the inserted child from its parent
        OrderedListDef parent = child.getParent();
        // The sibling check runs first, so a rejected call leaves child where it was. Removal with
        // false moves the child's whole subtree along and clears its sibling links; a child
        // already here is simply moved.
        if (parent != null)
            parent.removeChild(child, false);

        // Attach child to this node
        child.setParent(this);

        // With no children, sibling can only be null, since a non-null sibling must already be a
        // child.
        if (myFirstChild == null)
        {
            // Add at the front because no children exist
            myFirstChild = child;
        }
        else if (sibling == myFirstChild)
        {
            // Add at the front because this is the first sibling
            // Set the child into position
            child.setNextSibling(myFirstChild);
            myFirstChild.setPreviousSibling(child);
            myFirstChild = child;
        }
        else if (sibling == null)
        {
            // Add at the end - traverse to the last sibling
            OrderedListNodeDef prev, curr;
            // prev starts at the non-null head, so the loop always ends on the last child.
            prev = curr = myFirstChild;
            while (curr != null)
            {
                prev = curr;
                curr = curr.getNextSibling();
            }

            prev.setNextSibling(child);
            child.setPreviousSibling(prev);

        }
        else
        {
            // Add in the middle or end because the sibling is known
            // Set the child into position
            OrderedListNodeDef preSibling = sibling.getPreviousSibling();
            // sibling is a child but not the head here, so it has a previous sibling.
            preSibling.setNextSibling(child);
            sibling.setPreviousSibling(child);
            child.setPreviousSibling(preSibling);
            child.setNextSibling(sibling);

        }
    }

    /**
     * Remove a child of this element.  Throws an ObjectNotFoundException if the
     * OrderedListNodeDef is not a child of this element.
     *
     * @param child the child to be removed
     * @param keepChildOfChild if true, this will relink the child's children
     * elements into the child's position, otherwise if false, the child's
     * entire subtree goes with it
     */
    public void removeChild(OrderedListNodeDef child, boolean keepChildOfChild)
        throws ObjectNotFoundException
    {
        // Verify that the child is really each (defined by it having the same parent)
        if (child.getParent() != this) {
            // Throw an exception
            throw new ObjectNotFoundException("NotAChild",
                "Specified child node is not a child of this node", null);
        }

        // find last element of the child (if it is a list)
        OrderedListNodeDef grandchildren = null;
        // An empty child list makes getChild(0) throw; the catch leaves grandchildren null so the
        // child is removed as a plain node.
        try {
            if (child instanceof OrderedListDef) {
                grandchildren =
                    ((OrderedListDef)child).getChild(0);
            }
        } catch (ObjectNotFoundException e) {
        }

        if (! keepChildOfChild || grandchildren == null) { // want to delete the subtree entirely
            // Unlink both the front and back node reference of child
            OrderedListNodeDef nextSibling = child.getNextSibling();
            OrderedListNodeDef prevSibling = child.getPreviousSibling();

            if (child == myFirstChild) { // Is the first child
                // Get the new first
                myFirstChild = nextSibling;

                if (nextSibling != null)
                    nextSibling.setPreviousSibling(null);
            } else {

                // When does the last child have a next sibling?
                if (nextSibling == null) {
                    // child is not the head, so prevSibling is non-null.
                    prevSibling.setNextSibling(null);
                } else {
                    prevSibling.setNextSibling(nextSibling);
                    nextSibling.setPreviousSibling(prevSibling);
                }
            }
        } else { // want to merge the subtree element tree and child.
            // let child's first kid, grandchildren, take child's place
            // and then break child and the grand children's first/last ptrs

            // first find last on the list of grandkids, grandchildren.
            OrderedListNodeDef grandchildrenLast = grandchildren;
            // The last grandchild is needed to link child's next sibling after the spliced run.
            OrderedListNodeDef p = grandchildrenLast;
            while (p != null) {
                grandchildrenLast = p;
                p = p.getNextSibling();
            }

            // Set all the children's parent to this
            p = grandchildren;
            // Reparenting makes removeChild, getIndex and addChild accept the grandchildren as
            // children of this node.
            while (p != null) {
                p.setParent(this);
                p = p.getNextSibling();
            }
            // The removed child no longer holds the grandchildren that now belong to this node.
            if (child instanceof OrderedList)
                ((OrderedList)child).myFirstChild = null;

            // Now join the grandchildren into the children's link list
            OrderedListNodeDef nextSibling = child.getNextSibling();
            OrderedListNodeDef prevSibling = child.getPreviousSibling();

            // The first grandchild already has a null previous sibling, so only the tail side
            // needs linking.
            if (child == myFirstChild) { // we are the first child
                if (nextSibling != null)
                    nextSibling.setPreviousSibling(grandchildrenLast);
                grandchildrenLast.setNextSibling(nextSibling);
                myFirstChild = grandchildren;
            } else {
                // we are in the middle or we are at the end.
                if (nextSibling == null) { // we are at the end
                    prevSibling.setNextSibling(grandchildren);
                    grandchildren.setPreviousSibling(prevSibling);
                } else { // we are somewhere in the middle
                    prevSibling.setNextSibling(grandchildren);
                    grandchildren.setPreviousSibling(prevSibling);
                    nextSibling.setPreviousSibling(grandchildrenLast);
                    grandchildrenLast.setNextSibling(nextSibling);
                }
            }
        }

        // disconnect the child from all parties !
        child.setNextSibling(null);
        // Links are cleared only after the splice above has read them, leaving child detached and
        // ready for addChild.
        child.setPreviousSibling(null);
        child.setParent(null);
    }

    /**
     * Get the index of the specified child node, throw an exception
     * if the child node specified is not a child of the node
     * @param child the child node
     * @return child node's index
     */
    public int getIndex(OrderedListNodeDef child) throws ObjectNotFoundException
    {
        // Verify that child really is a child of this node
        if (child.getParent() != this) {
            // Throw an exception
            throw new ObjectNotFoundException("NotAChild",
                "Specified child node is not a child of this node", null);
        }

        // Find the child's index by counting backward
        int index = -1;
        // The head has no previous sibling, so it gets 0; the third child takes three steps,
        // giving -1 + 3 = 2.
        while (child != null) {
            child = child.getPreviousSibling();
            index++;
        }

        return index;
    }

    /**
     * Overrides OrderedListNode.getNextNode so that the children of an element
     * are traversed first.
     */
    public OrderedListNodeDef getNextNode() {
	// Pre-order: a node with children yields its first child before any sibling.
	OrderedListNodeDef ret;

	if (myFirstChild != null) {
	    ret = myFirstChild;
	} else {
	    ret = traverseToNext();
	}
	return ret;
    }

    /**
     * Searches through ref's ancestory to see if this is an ancestor.
     * @return returns true if this is an ancestor of ref
     */
    public boolean isDescendant(OrderedListNodeDef ref) {
	boolean found = false;
	// Starts at ref's parent, so a node is never its own descendant; for ref under a child of
	// this, the loop stops at the second ancestor.
	for(OrderedListDef p = ref.getParent(); p != null; p = p.getParent()) {
	    if (p == this) {
		found = true;
		break;
	    }
	}
	return(found);
    }
}
