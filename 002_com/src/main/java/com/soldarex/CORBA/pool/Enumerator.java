package com.soldarex.CORBA.pool;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Walks a BEALinkedList from its tail back to its head. The element handed out may be removed
 * from the list before the walk goes on.
 */
class Enumerator implements Enumeration {

    private LinkedListElement current;

    Enumerator(BEALinkedList list)
    {
        current = list.getLast();
    }

    public boolean hasMoreElements()
    {
        return(current != null);
    }

    public Object nextElement()
    {
        if (current == null) {
            throw new NoSuchElementException();
        }
        LinkedListElement elem = current;
        current = elem.previous;
        return(elem);
    }

}
