package weblogic.ejb.extensions;

/**
 * The names of the classes the EJB compiler generates for a bean.
 */
public interface NamingConvention {
  String getBeanClassName();
  String getHomeClassName();
  String getEJBObjectClassName();
}
