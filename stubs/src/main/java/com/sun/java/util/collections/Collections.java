/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

public class Collections {
  private Collections() { }
  public static final Set EMPTY_SET = (Set) Wrap.wrap(java.util.Collections.EMPTY_SET, false);

  public static java.util.Enumeration enumeration(java.util.Collection c) { return java.util.Collections.enumeration(c); }
  public static Map synchronizedMap(Map m) { return (Map) Wrap.wrap(java.util.Collections.synchronizedMap(m), false); }
  public static SortedSet synchronizedSortedSet(SortedSet s) { return (SortedSet) Wrap.wrap(java.util.Collections.synchronizedSortedSet(s), false); }
}
