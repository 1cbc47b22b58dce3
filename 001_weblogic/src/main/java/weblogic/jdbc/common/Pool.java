package weblogic.jdbc.common;

import java.util.Properties;

/**
 * A named JDBC connection pool, as bound in JNDI under
 * weblogic.jdbc.connectionPool.&lt;name&gt;.
 */
public interface Pool extends weblogic.rmi.Remote
{
  public Object reserve() throws Exception;
  public Object reserveNoWait() throws Exception;
  public Object reserveWaitSecs(int secs) throws Exception;
  public Properties getProperties() throws Exception;
  public void disableDroppingUsers() throws Exception;
  public void disableFreezingUsers() throws Exception;
  public void enable() throws Exception;
  public void reset() throws Exception;
  public void shrink() throws Exception;
  public void shutdownHard() throws Exception;
  public void shutdownSoft() throws Exception;
}
