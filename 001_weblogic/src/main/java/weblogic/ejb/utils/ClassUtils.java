package weblogic.ejb.utils;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import java.lang.reflect.Method;

/**
 * Class helpers of the EJB container and its persistence types.
 */
public class ClassUtils {

  private static final Class[] WRAPPERS = {
    Boolean.class, Character.class, Byte.class, Short.class, Integer.class,
    Long.class, Float.class, Double.class, String.class
  };

  private static final Class[] PRIMITIVES = {
    Boolean.TYPE, Character.TYPE, Byte.TYPE, Short.TYPE, Integer.TYPE,
    Long.TYPE, Float.TYPE, Double.TYPE, Void.TYPE
  };

  /**
   * The finder methods (those named find...) of a home interface; none for
   * a null class.
   */
  public static List getFinderMethodList(Class home) {
    List l = new ArrayList();
    if (home == null) return l;
    Method[] m = home.getMethods();
    for (int i = 0; i < m.length; i++) {
      if (m[i].getName().startsWith("find")) l.add(m[i]);
    }
    return l;
  }

  /**
   * Whether c is a class whose objects stand for a single value: a wrapper
   * of a primitive type, or String.
   */
  public static boolean isObjectPrimitive(Class c) {
    for (int i = 0; i < WRAPPERS.length; i++) {
      if (WRAPPERS[i] == c) return true;
    }
    return false;
  }

  /**
   * The class of a type name as written in Java source: a primitive type, a
   * class name, or either followed by [] pairs.
   */
  public static Class nameToClass(String name, ClassLoader loader) throws ClassNotFoundException {
    name = name.trim();
    if (name.endsWith("[]")) {
      Class component = nameToClass(name.substring(0, name.length() - 2), loader);
      return java.lang.reflect.Array.newInstance(component, 0).getClass();
    }
    for (int i = 0; i < PRIMITIVES.length; i++) {
      if (PRIMITIVES[i].getName().equals(name)) return PRIMITIVES[i];
    }
    return Class.forName(name, true, loader);
  }
}
