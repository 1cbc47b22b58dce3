package weblogic.ejb.extensions;

/**
 * Makes and takes back the contexts and EJBObjects of a home.
 */
public interface EJBFactory {
  EJBContext allocateEJBContext();
  void releaseEJBContext(EJBContext ctx);
  EJBObject allocateEJBObject();
}
