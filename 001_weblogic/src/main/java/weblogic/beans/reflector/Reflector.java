/*
 * Builds objects and calls methods on them by reflection, keeping each result in one table keyed
 * by Reference so later calls can refer to it by name. create and invoke both turn type names into
 * Class objects and replace any Reference argument with the object stored under it. Both then
 * store the outcome under a caller-chosen name. A store under a name already in use replaces the
 * earlier object.
 */
package weblogic.beans.reflector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Hashtable;

  public class Reflector {

  private boolean allowRemoteReferences = false;

  public void setAllowRemoteReferences(boolean b) { 
    allowRemoteReferences = b; 
  }

  public boolean getAllowRemoteReferences() { 
    return allowRemoteReferences; 
  }

  public Reference create(String rName, String cName, String[] types, Object[]values) 
    throws Exception {

    // Primitive names map to their TYPE classes, so "int" becomes Integer.TYPE and matches a
    // constructor taking int; any other name is loaded with Class.forName and must be a fully
    // qualified class name.
    Class[] parameterTypes = new Class[types.length];
    Constructor cons;
    String type;
    for (int i=0; i<types.length; i++) {
      if ((type=types[i]).equals("int")) {
        parameterTypes[i] = Integer.TYPE;
      } else if (type.equals("float")) {
        parameterTypes[i] = Float.TYPE;
      } else if (type.equals("double")) {
        parameterTypes[i] = Double.TYPE;
      } else if (type.equals("long")) {
        parameterTypes[i] = Long.TYPE;
      } else if (type.equals("short")) {
        parameterTypes[i] = Short.TYPE;
      } else if (type.equals("boolean")) {
        parameterTypes[i] = Boolean.TYPE;
      } else if (type.equals("byte")) {
        parameterTypes[i] = Byte.TYPE;
      } else if (type.equals("char")) {
        parameterTypes[i] = Character.TYPE;
      } else {
        parameterTypes[i] = Class.forName(type);
      }
      // The values array is changed in place: a Reference becomes the object stored under its
      // name, or null if nothing is stored there.
      if (values[i] instanceof Reference)
        values[i] = lookup((Reference) values[i]);
    }
    // getDeclaredConstructor needs an exact match of parameter types and also finds non-public
    // constructors; newInstance still throws if access is not allowed.
    cons = Class.forName(cName).getDeclaredConstructor(parameterTypes);
    return store(rName, cons.newInstance(values));
  }

  public Reference invoke(Reference anchor,
			   String mName,
			   String[] types,
			   Object[] values,
                           String resultRef) throws Exception {

    Class[] parameterTypes = new Class[types.length];
    Method method;
    String type;
    for (int i=0; i<types.length; i++) {
      if ((type=types[i]).equals("int")) {
        parameterTypes[i] = Integer.TYPE;
      } else if (type.equals("float")) {
        parameterTypes[i] = Float.TYPE;
      } else if (type.equals("double")) {
        parameterTypes[i] = Double.TYPE;
      } else if (type.equals("long")) {
        parameterTypes[i] = Long.TYPE;
      } else if (type.equals("short")) {
        parameterTypes[i] = Short.TYPE;
      } else if (type.equals("boolean")) {
        parameterTypes[i] = Boolean.TYPE;
      } else if (type.equals("byte")) {
        parameterTypes[i] = Byte.TYPE;
      } else if (type.equals("char")) {
        parameterTypes[i] = Character.TYPE;
      } else {
        parameterTypes[i] = Class.forName(type);
      }
      if (values[i] instanceof Reference)
        values[i] = lookup((Reference) values[i]);
    }

    // The anchor must name a stored object; otherwise o is null and getClass throws
    // NullPointerException.
    Object o = lookup(anchor);
    // getMethod looks only at public methods, inherited ones included, of the stored object's
    // runtime class.
    method = o.getClass().getMethod(mName, parameterTypes);
    // With a result name the return value is stored and its new Reference returned; a null or void
    // return yields null and nothing is stored, as Hashtable rejects null values.
    if (resultRef != null) {
      o = method.invoke(o, values);
      if (o == null)
        return null;
      else
        return store(resultRef, o);
    }
    method.invoke(o, values);
    return null;
  }

  /**
   * Keys are Reference objects, so a fresh Reference made from the same name finds an existing
   * entry.
   */
  private Hashtable references = new Hashtable();

  private Object lookup(Reference m) {
    Object o = references.get(m);
    return o;
  }

  private Object lookup(String name) {
    Reference m = new Reference(name);
    Object o = references.get(m);
    return o;
  }

  /**
   * Hashtable.put replaces any object already stored under this name.
   */
  private Reference store(String name, Object o) {
    Reference m = new Reference(name);
    references.put(m, o);
    return m;
  }


}
