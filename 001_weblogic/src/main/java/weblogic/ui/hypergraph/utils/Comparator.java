package weblogic.ui.hypergraph.utils;

/**
 * Orders the objects in an Object[] in ascending order
 *
 */

public	interface	Comparator { 
    /**
     * Compare Elements a and b.
     * @returns negative if a < b, positive if a > b, or 0 if a == b
     *
     * This method must impose a TOTALLY ORDERED relation (see Computer
     * Algorithms, e.g., by Aho, Hopcroft, and Ullman on quicksort) in order
     * to have the algorithm terminate.
     */
    public int compare(Object a, Object b);
}
