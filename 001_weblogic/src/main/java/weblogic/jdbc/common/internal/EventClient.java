package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/**
 * Publishes the SQL text of a connection as events to an event server.
 */
public interface EventClient
{
  public void setUrl(String url);
  public void setTopicRoot(String topicRoot);
  public void connect() throws SQLException;
  public void disconnect() throws SQLException;
  public void sendEventMessage(int conn, String text) throws SQLException;
}
