package weblogic.ejb.pstore;

import java.lang.reflect.Field;
import java.util.Hashtable;

/**
 * A store of serialized objects by key.
 */
public interface PersistentStore {
  void setup(Class objClass, Field[] fields, Hashtable options) throws Exception;
  void remove(Object key) throws Exception;
  boolean exists(Object key) throws Exception;
}
