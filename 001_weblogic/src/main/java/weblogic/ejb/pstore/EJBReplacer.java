package weblogic.ejb.pstore;

import java.io.Serializable;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.common.internal.Replacer;

/**
 * Writes a passivated session bean's references to EJBObjects and homes as
 * their handles, and its reference to its own context as a marker, and
 * resolves them back when the bean is read: the context becomes the one set
 * with setContext.
 */
public final class EJBReplacer implements Replacer {

  private static final class ContextMarker implements Serializable {}

  private javax.ejb.EJBContext ctx;

  public void setContext(javax.ejb.EJBContext ctx) {
    this.ctx = ctx;
  }

  public Object replaceObject(Object o) {
    try {
      if (o instanceof javax.ejb.EJBContext) return new ContextMarker();
      if (o instanceof EJBObject) return ((EJBObject) o).getHandle();
      if (o instanceof EJBHome) return ((EJBHome) o).getHomeHandle();
      return o;
    } catch (java.rmi.RemoteException e) {
      throw new RuntimeException("Could not passivate reference " + o + ": " + e);
    }
  }

  public Object resolveObject(Object o) {
    try {
      if (o instanceof ContextMarker) return ctx;
      if (o instanceof Handle) return ((Handle) o).getEJBObject();
      if (o instanceof HomeHandle) return ((HomeHandle) o).getEJBHome();
      return o;
    } catch (java.rmi.RemoteException e) {
      throw new RuntimeException("Could not activate reference " + o + ": " + e);
    }
  }
}
