package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.RemoteException;

/**
 * Helpers of the RMI runtime: class loading for descriptors and stubs,
 * the tests that tell remote interfaces (weblogic.rmi.Remote and the
 * other one, java.rmi.Remote) and the conversion of a RemoteException
 * into the java.rmi one.
 */
public final class Utilities {

  private Utilities() {}

  public static Class classForName(String className) throws ClassNotFoundException {
    return classForName(className, null);
  }

  /**
   * Loads through the loader of the given class when there is one,
   * else through the thread's context loader, else Class.forName.
   */
  public static Class classForName(String className, Class context)
    throws ClassNotFoundException
  {
    ClassLoader cl = context != null ? context.getClassLoader() : null;
    if (cl == null) cl = Thread.currentThread().getContextClassLoader();
    if (cl != null) {
      try {
        return Class.forName(className, true, cl);
      } catch (ClassNotFoundException e) {
        // fall through to this class's loader
      }
    }
    return Class.forName(className);
  }

  public static boolean isRemote(Object o) {
    return o instanceof weblogic.rmi.Remote || o instanceof java.rmi.Remote;
  }

  public static boolean isARemote(Class c) {
    return c != null && weblogic.rmi.Remote.class.isAssignableFrom(c);
  }

  public static boolean isAOtherRemote(Class c) {
    return c != null && java.rmi.Remote.class.isAssignableFrom(c);
  }

  public static boolean equalsRemote(Class c) {
    return c == weblogic.rmi.Remote.class;
  }

  public static boolean equalsOtherRemote(Class c) {
    return c == java.rmi.Remote.class;
  }

  /** Same name and parameter types, whatever class declares them. */
  public static boolean areEquivalent(Method m1, Method m2) {
    if (!m1.getName().equals(m2.getName())) return false;
    Class[] p1 = m1.getParameterTypes();
    Class[] p2 = m2.getParameterTypes();
    if (p1.length != p2.length) return false;
    for (int i = 0; i < p1.length; i++)
      if (p1[i] != p2[i]) return false;
    return true;
  }

  /**
   * The java.rmi exception that matches a weblogic.rmi one, with the same
   * message and nested exception.
   */
  public static Exception theOtherException(RemoteException re) {
    String msg = re.getMessage();
    if (re.detail != null) {
      // getMessage() already tells of the detail; the java.rmi one adds it again
      msg = msg.substring(0, msg.indexOf("; nested exception is:"));
    }
    Exception ex = re.detail instanceof Exception ? (Exception)re.detail : null;
    java.rmi.RemoteException other;
    if (re instanceof weblogic.rmi.MarshalException)
      other = new java.rmi.MarshalException(msg, ex);
    else if (re instanceof weblogic.rmi.UnmarshalException)
      other = new java.rmi.UnmarshalException(msg, ex);
    else if (re instanceof weblogic.rmi.UnexpectedException)
      other = new java.rmi.UnexpectedException(msg, ex);
    else if (re instanceof weblogic.rmi.NoSuchObjectException)
      other = new java.rmi.NoSuchObjectException(msg);
    else if (re instanceof weblogic.rmi.StubNotFoundException)
      other = new java.rmi.StubNotFoundException(msg, ex);
    else if (re instanceof weblogic.rmi.ConnectException)
      other = new java.rmi.ConnectException(msg, ex);
    else if (re instanceof weblogic.rmi.ServerException)
      other = new java.rmi.ServerException(msg, ex);
    else if (re instanceof weblogic.rmi.ServerError && re.detail instanceof Error)
      other = new java.rmi.ServerError(msg, (Error)re.detail);
    else
      other = new java.rmi.RemoteException(msg, re.detail);
    other.setStackTrace(re.getStackTrace());
    return other;
  }
}
