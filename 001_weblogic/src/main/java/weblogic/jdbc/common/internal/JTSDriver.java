package weblogic.jdbc.common.internal;

/**
 * A driver that gives transactional (JTS) access to pooled connections.
 */
public interface JTSDriver
{
  public java.sql.Driver getJTSDriver();
}
