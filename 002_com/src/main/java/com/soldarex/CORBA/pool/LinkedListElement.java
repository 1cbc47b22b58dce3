package com.soldarex.CORBA.pool;

/**
 * An element of a BEALinkedList: it carries its own links.
 */
public class LinkedListElement {

    LinkedListElement next;
    LinkedListElement previous;

}
