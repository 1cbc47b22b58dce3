package weblogic.jdbc.common;

import java.util.Properties;

/**
 * Server-wide JDBC services, bound in JNDI as weblogic.jdbc.JdbcServices.
 */
public interface JdbcServices extends weblogic.rmi.Remote
{
  public boolean poolExists(String name) throws Exception;
  public Pool getPool(String name) throws Exception;
  public void createPool(Properties props) throws Exception;
}
