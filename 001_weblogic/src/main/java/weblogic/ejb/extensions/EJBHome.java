package weblogic.ejb.extensions;

/**
 * A home of the container.
 */
public interface EJBHome extends javax.ejb.EJBHome {
  String getJNDINameAsString();
}
