/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

public class TreeSet extends java.util.TreeSet implements SortedSet {
  public TreeSet(java.util.Comparator c) { super(c); }
  public Iterator iterator() { return (Iterator) Wrap.wrap(super.iterator(), false); }
}
