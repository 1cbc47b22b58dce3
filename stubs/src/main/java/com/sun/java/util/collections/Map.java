/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

public interface Map extends java.util.Map {
  Set keySet();
  Collection values();
  Set entrySet();

  public interface Entry extends java.util.Map.Entry {
  }
}
