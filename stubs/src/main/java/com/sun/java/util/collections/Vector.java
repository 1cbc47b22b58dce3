/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

public class Vector extends java.util.Vector implements List {
  public Vector() { }
  public synchronized Iterator iterator() { return (Iterator) Wrap.wrap(super.iterator(), false); }
}
