package weblogic.ejb.extensions;

import java.util.Hashtable;

import weblogic.ejb.deployment.dd.BeanDescriptor;

/**
 * A cache that also keeps its beans in a persistent store: create, load,
 * store and remove the persistent state of a bean.
 */
public interface EJBStore extends EJBCache {
  void setup(EJBHome ejbHome, Class beanClass, BeanDescriptor bd, Hashtable environment) throws Exception;
  EJBContext create(EJBContext ctx) throws Exception;
  EJBContext store(EJBContext ctx) throws Exception;
  EJBContext load(EJBContext ctx) throws Exception;
  void remove(Object pk) throws Exception;
  boolean exists(Object pk) throws Exception;
}
