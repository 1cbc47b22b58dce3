package weblogic.common;

/**
 * What can be set under SetMonitors.
 */
public interface Setable {
  public Object private_set();
}
