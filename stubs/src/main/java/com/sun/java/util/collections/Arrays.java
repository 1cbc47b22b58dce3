/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

public class Arrays {
  private Arrays() { }
  public static List asList(Object[] a) { return (List) Wrap.wrap(java.util.Arrays.asList(a), false); }
  public static void sort(Object[] a, Comparator c) { java.util.Arrays.sort(a, c); }
}
