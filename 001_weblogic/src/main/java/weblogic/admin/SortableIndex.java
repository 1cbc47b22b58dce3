/*
 * Orders ManagedObjectNodes by an integer index through the Sortable contract.
 */
package weblogic.admin;

import weblogic.common.internal.Sortable;

// Pairs a sort index with a ManagedObjectNode.
class SortableIndex implements Sortable {
    int myIdx;
    ManagedObjectNode myNode;

    SortableIndex(int idx, ManagedObjectNode node) {
        myIdx = idx;
        myNode = node;
    }

    int getIndex() {
        return myIdx;
    }

    ManagedObjectNode getNode() {
        return myNode;
    }

    public int compareTo( Sortable anotherObj ) {
        // Returns the index difference, so an index of 2 against 5 gives -3 and sorts first; the
        // argument must be a SortableIndex.
        return myIdx - ((SortableIndex)anotherObj).getIndex();
    }

}
