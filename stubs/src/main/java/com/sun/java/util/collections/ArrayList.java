/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

public class ArrayList extends java.util.ArrayList implements List {
  public ArrayList() { }
  public ArrayList(int initialCapacity) { super(initialCapacity); }
  public ArrayList(java.util.Collection c) { super(c); }
  public Iterator iterator() { return (Iterator) Wrap.wrap(super.iterator(), false); }
  /** The elements in an array whose component type is c; each must be a c. */
  public Object[] toArray(Class c) { return toArray((Object[]) java.lang.reflect.Array.newInstance(c, size())); }
}
