/*
 * Doubly linked list threaded through each element's own next and previous fields, keeping only
 * the tail; add appends at the tail, remove relinks an element's neighbours, and Enumerator walks
 * the list.
 */
package com.soldarex.CORBA.pool;

import java.util.Enumeration;

public class BEALinkedList {

    LinkedListElement last;

    BEALinkedList()
    {
    }

    public boolean add(LinkedListElement elem)
    {
        // Links are reset before appending, so an element must not already be in a list.
        elem.next = null;
        elem.previous = null;

        if (last == null) {
            last = elem;
        } else {
            last.next = elem;
            elem.previous = last;
            last = elem;
        }

        return(true);
    }

    public boolean remove(LinkedListElement elem)
    {
        if (elem.previous != null) {
            elem.previous.next = elem.next;
        }

        if (elem.next != null) {
            elem.next.previous = elem.previous;
        } else {
            last = elem.previous;
        }


        return(true);
    }

    public LinkedListElement getLast()
    {
        return(last);
    }

    public Enumeration elements()
    {
        return(new Enumerator(this));
    }

}
