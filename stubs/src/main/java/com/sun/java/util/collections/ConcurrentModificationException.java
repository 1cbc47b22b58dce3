/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

public class ConcurrentModificationException extends java.util.ConcurrentModificationException {
  public ConcurrentModificationException() { }
  public ConcurrentModificationException(String s) { super(s); }
}
