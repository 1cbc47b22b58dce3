package weblogic.common;

/**
 * What can be destroyed under DestroyMonitors.
 */
public interface Destroyable {
  public Object private_destroy();
}
