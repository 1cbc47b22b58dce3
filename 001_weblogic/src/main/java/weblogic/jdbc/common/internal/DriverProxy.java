package weblogic.jdbc.common.internal;

import java.security.Principal;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Properties;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.common.internal.WLSQLException;
import weblogic.common.internal.WLSQLWarning;
import weblogic.security.acl.Security;
import weblogic.t3.srvr.ExecutionContext;

/**
 * Server side of the T3 JDBC driver's connect. The connection comes from the pool named by
 * weblogic.t3.connectionPoolID, or is opened with weblogic.t3.driverClassName and
 * weblogic.t3.driverURL; with weblogic.t3.connectionID it is kept in the client's context under
 * that name and found there again by a later connect. The new ConnectionEnv is stored in the
 * client's context under its session id, which the reply state carries.
 */
public class DriverProxy implements T3Executable
{
  private static long counter = 1;

  public void initialize() {}
  public void destroy() {}

  private static synchronized String nextId() {
    return "weblogic.jdbc.ConnectionEnv-" + counter++;
  }

  public Object execute(ExecutionContext ctx, Object inMsg) throws Exception
  {
    DriverMsg msg = (DriverMsg) inMsg;
    Properties props = msg.t3props == null ? new Properties() : msg.t3props;
    if (msg.server != null) props.put("server", msg.server);

    try {
      if (props.get("weblogic.t3.getTwoTierDriverProps") != null) {
        props.remove("weblogic.t3.getTwoTierDriverProps");
        String url = props.getProperty("weblogic.t3.driverURL");
        return loadDriver(props).getPropertyInfo(url, props);
      }

      // The client sends the database user apart from the other properties; the driver gets it
      // back among them. Pool connections are reserved as the client's server user.
      if (msg.username != null) props.put("user", msg.username);
      if (msg.password != null) props.put("password", msg.password);
      Principal user = Security.getCurrentUser();

      String cacheName = props.getProperty("weblogic.t3.connectionID");
      String poolName  = props.getProperty("weblogic.t3.connectionPoolID");
      ConnectionEnv env = null;
      if (cacheName != null) env = (ConnectionEnv) ctx.get(cacheName);
      if (env == null) {
        if (poolName != null) {
          env = ConnectionPool.reserve(user, poolName);
        } else {
          String url = props.getProperty("weblogic.t3.driverURL");
          Connection conn = loadDriver(props).connect(url, props);
          if (conn == null) throw new SQLException("The driver does not accept URL " + url);
          env = new ConnectionEnv();
          env.setConnection(conn);
        }
        if (cacheName != null) {
          env.setCacheName(cacheName);
          ctx.private_put(cacheName, env);
        }
      }

      ConnectionState state = msg.state == null ? new ConnectionState() : msg.state;
      state.sessionid = nextId();
      env.conn.state = state;
      ctx.private_put(state.sessionid, env);
      return state;
    } catch (SQLWarning w) {
      throw getWLSQLFromSQLWarning(w);
    } catch (SQLException e) {
      throw getWLSQLFromSQLException(e);
    }
  }

  private static Driver loadDriver(Properties props) throws Exception {
    String name = props.getProperty("weblogic.t3.driverClassName");
    if (name == null) throw new T3Exception("\"weblogic.t3.driverClassName\" value unspecified");
    return (Driver) Class.forName(name).newInstance();
  }

  /**
   * Copies a driver's warning chain into WLSQLWarnings, which the T3 protocol can carry.
   */
  public static WLSQLWarning getWLSQLFromSQLWarning(SQLWarning w) {
    if (w == null) return null;
    WLSQLWarning out = new WLSQLWarning(w.getMessage(), w.getSQLState(), w.getErrorCode());
    out.setNextWarning(getWLSQLFromSQLWarning(w.getNextWarning()));
    return out;
  }

  public static WLSQLException getWLSQLFromSQLException(SQLException e) {
    if (e == null) return null;
    if (e instanceof SQLWarning) return getWLSQLFromSQLWarning((SQLWarning) e);
    WLSQLException out = new WLSQLException(e.getMessage(), e.getSQLState(), e.getErrorCode());
    out.setNextException(getWLSQLFromSQLException(e.getNextException()));
    return out;
  }
}
