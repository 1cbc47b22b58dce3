package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/**
 * A driver connection that can be told to wait on busy database resources.
 */
public interface Waitable
{
  public void waitOnResources(boolean wait) throws SQLException;
}
