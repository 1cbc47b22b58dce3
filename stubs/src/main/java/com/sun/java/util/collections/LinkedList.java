/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

public class LinkedList extends java.util.LinkedList implements List {
  public LinkedList() { }
  public Iterator iterator() { return (Iterator) Wrap.wrap(super.iterator(), false); }
}
