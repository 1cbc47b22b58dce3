/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

public class HashMap extends java.util.HashMap implements Map {
  public HashMap() { }
  public HashMap(int initialCapacity) { super(initialCapacity); }
  public Set keySet() { return (Set) Wrap.wrap(super.keySet(), false); }
  public Collection values() { return (Collection) Wrap.wrap(super.values(), false); }
  public Set entrySet() { return (Set) Wrap.wrap(super.entrySet(), true); }
}
