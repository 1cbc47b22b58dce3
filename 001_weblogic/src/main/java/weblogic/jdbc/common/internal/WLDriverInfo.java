package weblogic.jdbc.common.internal;

import java.util.Hashtable;

/**
 * A driver that describes itself and its open connections to the administration.
 */
public interface WLDriverInfo
{
  public String driverName();
  public int driverType();
  public Hashtable getAllConnections();
}
