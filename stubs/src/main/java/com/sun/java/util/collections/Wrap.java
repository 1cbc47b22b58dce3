/*
 * Stand-in for the old collections library (com.sun.java.util.collections, the collections
 * for JDK 1.1): hands on to java.util. Called members only.
 */
package com.sun.java.util.collections;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Shows a java.util collection, map, iterator or map entry under the matching type of this package. */
class Wrap implements InvocationHandler {
  private static final Class[] OURS = { Iterator.class, Map.Entry.class, SortedSet.class, Set.class, List.class, Collection.class, Map.class };
  private static final Class[] BASE = { java.util.Iterator.class, java.util.Map.Entry.class, java.util.SortedSet.class,
    java.util.Set.class, java.util.List.class, java.util.Collection.class, java.util.Map.class };
  private final Object target;
  private final Class base;
  private final boolean entries;  // an entry set, or an iterator over one: its elements are map entries

  private Wrap(Object target, Class base, boolean entries) { this.target = target; this.base = base; this.entries = entries; }

  static Object wrap(Object o, boolean entries) {
    for (int i = 0; i < BASE.length; i++)
      if (BASE[i].isInstance(o))
        return OURS[i].isInstance(o) ? o
          : Proxy.newProxyInstance(Wrap.class.getClassLoader(), new Class[] { OURS[i] }, new Wrap(o, BASE[i], entries));
    return o;
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
    Object r;
    try {
      r = (m.getDeclaringClass().isInterface() ? base.getMethod(m.getName(), m.getParameterTypes()) : m).invoke(target, args);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof java.util.ConcurrentModificationException)
        throw new ConcurrentModificationException(e.getCause().getMessage());
      throw e.getCause();
    }
    if (r == null || m.getReturnType() == Object.class && !(entries && r instanceof java.util.Map.Entry)) return r;
    return wrap(r, m.getName().equals("entrySet") || entries && r instanceof java.util.Iterator);
  }
}
