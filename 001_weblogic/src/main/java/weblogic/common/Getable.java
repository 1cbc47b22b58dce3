package weblogic.common;

/**
 * What can be read under GetMonitors.
 */
public interface Getable {
  public Object private_get();
}
