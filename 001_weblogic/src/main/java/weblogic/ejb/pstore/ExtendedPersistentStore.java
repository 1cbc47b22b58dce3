package weblogic.ejb.pstore;

import javax.ejb.EJBContext;

/**
 * A persistent store for the state of passivated stateful session beans.
 */
public interface ExtendedPersistentStore extends PersistentStore {
  void store(Object key, Object bean) throws Exception;
  Object retrieve(Object key, EJBContext ctx) throws Exception;
  void purge() throws Exception;
}
