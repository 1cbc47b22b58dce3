package weblogic.ejb.extensions;

/**
 * An EJBObject of the container, which runs each call in the context it is
 * bound to.
 */
public interface EJBObject extends javax.ejb.EJBObject {
  void setEJBHome(javax.ejb.EJBHome home);
  void setEJBContext(javax.ejb.EJBContext ctx) throws java.rmi.RemoteException;
}
