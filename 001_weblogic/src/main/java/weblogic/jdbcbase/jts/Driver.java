/*
 * Implements a JDBC driver for URLs that start with jdbc:weblogic:jts. The driver hands out one
 * connection per transaction, keyed by the transaction's string form. When a transaction is
 * present, connect either reuses the connection already tied to it, opens a pool connection and
 * enlists it, or, when another server has already enlisted the transaction, reaches that server
 * through the t3 driver. Without a transaction it delegates to the pool driver or to
 * DriverManager. Subclasses supply the concrete Connection and TxConnection wrappers through the
 * abstract factory methods, and static fields cache the loaded drivers, t3 clients and this
 * server's address.
 */
package weblogic.jdbcbase.jts;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import weblogic.common.T3Client;
import weblogic.common.internal.ThreadStorage;
import weblogic.jts.common.TxConstants;
import weblogic.rjvm.HeartbeatMonitor;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.Security;
import weblogic.security.acl.User;
import weblogic.t3.srvr.T3Srvr;
import weblogic.transaction.utils.TxUtils;
import weblogic.utils.StackTraceUtils;

/**
* A WebLogic JDBC Driver that understands about JTS.
*
* Examples of appropriate URLs might be:<BR>
* <BR>
* jdbc:weblogic:jts (the pool is taken from the properties object)<BR>
* <BR>
* jdbc:weblogic:jts:LocalPool (the pool is the last part of the URL)<BR>
*
* If using a URL of the form jdbc:weblogic:jts, the pool to use is read from
* the "weblogic.jts.connectionPoolId" entry of the properties object that is
* passed to the getConnection() method.<BR>
* <BR>
* Outside a transaction and without a pool, a connection is obtained from
* DriverManager using <B>weblogic.jts.driverURL</B> and the properties
* stored under <B>weblogic.jts.dbprops</B>.
*/
public abstract class Driver implements java.sql.Driver {

  private final static String JTSURL = "jdbc:weblogic:jts";
  private final static String T3URL = "jdbc:weblogic:t3";
  private final static boolean verbose = false;

  protected static Driver theJTSJDBCDriver = null;

  /**
   * Both drivers are loaded on first need and then shared by every call.
   */
  private static java.sql.Driver poolDriver = null;
  private static java.sql.Driver t3Driver = null;

  /**
   * Passed unchanged on every pool connect, so pool connections carry no caller properties.
   */
  private static Properties poolDriverProps = new Properties();
  /**
   * Maps a server URL to its live T3Client; getT3Client replaces entries whose client has
   * disconnected.
   */
  private static Hashtable t3clientMap = new Hashtable();


  public boolean acceptsURL(String url) {
    return url.startsWith(JTSURL);
  }
  
  /**
   * Wraps a connection obtained from the t3 driver; the string is the transaction id.
   */
  public abstract Connection newConnection(java.sql.Connection c,
                                           String p) 
      throws SQLException;

  /**
   * Opens a pool connection for the user; the int is the wait in seconds, where 0 is passed when
   * waiting is disabled.
   */
  public abstract Connection newConnection(User u, String p, int wt, String tx)
      throws SQLException;
  
  public abstract TxConnection newTxConnection(Connection c)
      throws SQLException;

  public java.sql.Connection connect(String url, Properties props)
      throws SQLException {
    Connection c = null;
    try {

      if (!acceptsURL(url)) {
        return null;
      }
      boolean reused = false;
      // Starts as the current security user and is replaced only when both user and password
      // properties are given.
      User user = Security.getCurrentUser();
      String wluser, wlpass;
      Transaction t = null;
      String txid = null;
      if (props != null) {
        t = (Transaction) props.get("weblogic.jts.tc");
        try {
          // A transaction passed in the properties is resumed on this thread, and that call is
          // marked as reused.
          if (t != null) {
            reused = true;
	    TxUtils.getTransactionManager().resume(t);
          }
          else {
            t = TxUtils.getTransaction();
          }
        }
        catch (Exception e) {
          String emsg = "Unable to obtain transaction:\n" +
                        StackTraceUtils.throwable2StackTrace(e);
          throw new SQLException(emsg);
        }
        wluser = (String) props.get("user");
        wlpass = (String) props.get("password");
        if ((wluser != null) && (wlpass != null)) {
          user = Security.getUser(wluser, wlpass);
        }
        // Reached when no current user exists or the supplied user and password do not resolve.
        if (user == null) {
          String emsg = "User "+wluser+" is unknown in realm "+
              Security.getRealm();
          throw new SQLException(emsg);
        }
      }
      else {
        try {
          t = TxUtils.getTransaction();
        }
        catch (Exception e) {
          String emsg = "Unable to obtain transaction:\n" +
                        StackTraceUtils.throwable2StackTrace(e);
          throw new SQLException(emsg);
        }
      }
      if (t != null) {
        // The transaction's string form is the key that ties connections to it.
        txid = String.valueOf(t);
      }
      // For jdbc:weblogic:jts:LocalPool this gives "LocalPool"; for the bare URL it comes from the
      // properties.
      String poolName = getPoolName(url, props);
      boolean waitForConnection = true;
      String wfc = null;
      String wt = null;
      // Default wait of 5 seconds, which the properties below may disable or replace.
      int waitTimeoutSecs = 5;
      if (waitTimeoutSecs <= 0) {
        waitForConnection = false;
      }
      if (props != null) {
        wfc = (String) props.get("weblogic.jts.waitForConnection.enable");
        wt = (String) props.get("weblogic.jts.waitSecondsForConnectionSecs");
      }
      if (wfc != null) {
        if (wfc.equalsIgnoreCase("false")) {
          waitForConnection = false;
        }
      }
      // A value that cannot be parsed is ignored and the 5-second default stays.
      if (wt != null) {
        try {
          waitTimeoutSecs = Integer.valueOf(wt);
          if (waitTimeoutSecs < 0) {
            // A negative value becomes three quarters of the heartbeat idle timeout, so with 240
            // idle seconds the wait is 180.
            waitTimeoutSecs = ( HeartbeatMonitor.idleSecondsTillTimeout() * 3 ) / 4;
          }
        }
        catch (Exception e) {
        }
      }
      if (txid != null) {
        Connection ctx;
        // A transaction gets at most one connection here; a second connect in it returns the same
        // object, but only for the same pool.
        if ((ctx = Connection.getConnAssociatedWithTx(txid)) != null) {
          if (!poolName.equals(ctx.getPool())) {
            throw new SQLException(
                "Connection has already been created in this tx context " +
                "for pool named "+ctx.getPool()+". "+
                "Illegal attempt to create connection "+
                "from another pool: "+poolName);
          }
          return ctx;
        }
        else {
          // A transaction that is no longer active cannot take a new connection.
          if (t != null &&
              t.getStatus() !=
               Status.STATUS_ACTIVE) {
            throw new SQLException(
               "Transaction timed out, rolled back "+
               "and returned the connection to the pool");
          }
          if (reused) {
            throw new weblogic.utils.AssertionError(
	          "3-tier connection established, but tx context is null");
	  }
          else {
            // a non-null "JDBC" property holds the URL of the server that already enlisted the tx
            String where = (String)
                ((weblogic.jts.common.Transaction) t).getProperty(TxConstants.JDBC);
            // No server has enlisted this transaction yet, so this server opens the connection and
            // claims it.
            if (where == null) {
              c = newConnection(user, poolName,
                  waitForConnection ? waitTimeoutSecs : 0, txid);
              if (t != null) {
                Exception rte = null;
                try {
                  weblogic.jts.common.Transaction wt2 =
                      (weblogic.jts.common.Transaction) t;
                  // Enlisting makes the transaction coordinate commit and rollback through the
                  // wrapped connection.
                  wt2.enlistResource(newTxConnection(c));
                  // Records this server's address so that other servers joining the transaction
                  // route their connections here.
                  wt2.setProperty(TxConstants.JDBC, getMyURL());
                }
                catch (RollbackException re) {
                  rte = re;
                }
                catch (IllegalStateException ise) {
                  rte = ise;
                }
                catch (SystemException se) {
                  rte = se;
                }
                // On failure to enlist, the fresh connection is closed before the error
                // propagates, so it does not stay out of the pool.
                if (rte != null) {
                  c.close();
                  throw rte;
                }
              }
            }
            else {
              // The t3 driver is loaded once and shared; the entries set below are built afresh on
              // each call.
              if (t3Driver == null) {
                Class.forName("weblogic.jdbc.t3.Driver").newInstance();
                t3Driver = DriverManager.getDriver(T3URL);
              }
              Properties t3props = new Properties();
              t3props.put("weblogic.t3.driverClassName",
                  "weblogic.jdbc.jts.Driver");
		// Reuses or opens the client for the server that owns the transaction.
		t3props.put("weblogic.t3", getT3Client(where));
		t3props.put("weblogic.t3.driverURL", url);
		t3props.put("weblogic.t3.serverURL", where);
		// The transaction and original properties travel with the request so the remote side can
		// resume the same transaction.
		t3props.put("weblogic.jts.tc", t);
		t3props.put("weblogic.t3.dbprops", props);
		c = newConnection(t3Driver.connect(T3URL, t3props), txid);
		try {
		  // A synchronization, unlike enlistment, only lets the connection hear when the
		  // transaction completes.
		  t.registerSynchronization(newTxConnection(c));
		}
		catch (Exception e) {
		  // Inside the transaction close() is only held, so the connection leaves it first.
		  c.jtsTxFinished();
		  c.close();
		  throw e;
		}
            }
            // Records the pool so a later connect in the same transaction can be checked against
            // it.
            c.setPool(poolName);
            return c;
          }
        }
      }
      else {
        // A resumed transaction must have produced a transaction id, so reaching this branch means
        // the state is inconsistent.
        if (reused) {
          throw new weblogic.utils.AssertionError(
	    "3-tier connection established, but tx context is null");
        }
        Object driver = null,
               session = null,
               dbprops = null;
        if (poolName != null) {
          String poolURL = "jdbc:weblogic:pool:" + poolName;
          if (poolDriver == null) {
            Class.forName("weblogic.jdbc.pool.Driver").newInstance();
            poolDriver = DriverManager.getDriver(poolURL);
          }
          // Outside a transaction a pool name yields a plain pool connection with no transaction
          // handling.
          return poolDriver.connect(poolURL, poolDriverProps);
        }
        else {
          try {
            // Without a pool the caller's properties must name the target URL and its connection
            // properties.
            String driverURL = (String) props.get("weblogic.jts.driverURL");
            String driverClassName = (String)
                props.get("weblogic.jts.driverClassName");
            dbprops = props.get("weblogic.jts.dbprops");
            return DriverManager.getConnection(driverURL,
                (Properties)dbprops);
          }
          catch (Exception e) {
            if (e instanceof SQLException) {
              throw (SQLException) e;
            }
            else {
              throw new SQLException("Error accessing driver with "+
                  "these properties: "+props+"\n Exception = "+
                  e.toString());
            }
          }
        }
      }
    }
    catch (Exception e) {
      // Any error other than SQLException leaves connect as an SQLException that carries only its
      // string form.
      if (e instanceof SQLException) {
        throw (SQLException) e;
      }
      else {
        throw new SQLException(e.toString());
      }
    }
  }

  /**
   * Synchronized so that concurrent callers for one URL share a single connect attempt and map
   * entry.
   */
  private synchronized T3Client getT3Client(String url) throws SQLException {
    T3Client client = (T3Client) t3clientMap.get(url);
    // A cached client that has lost its connection is rebuilt under the current thread's user.
    if (client == null || !client.isConnected()) {
      try {
        client = new T3Client(url, ThreadStorage.current().getUser());
        client.connect();
        t3clientMap.put(url, client);
      }
      catch (Exception e) {
        String emsg = "Error establishing a 3-tier connection to "+
            url + StackTraceUtils.throwable2StackTrace(e);
        throw new SQLException(emsg);
      }
    }
    return client;
  }
  
  /**
   * Caches this server's t3 URL once the listen port is known.
   */
  static String myurl =  null;
  public static String getMyURL() {
    if (myurl == null) {
      String port = getListenPort();
      String u = "t3://" + getIP() + ":" + port;
      // Without a listen port the URL is returned but not cached, so later calls try the lookup
      // again.
      if (port == null) {
        return u;
      }
      myurl = u;
    }
    return myurl;
  }
  private static String hostIP = null;

  /**
   * Resolves the local JVM's address once; any failure falls back to "localhost", which is then
   * cached.
   */
  private static String getIP() {
    try {
      if (hostIP == null) {
        hostIP = JVMID.localID().address().getHostAddress();
        if (hostIP == null) {
          hostIP = "localhost";
          System.out.println("\n\n\n\n$$$$$$$\n\nhostIP was null : "+hostIP);
        }
      }
    }
    catch (Exception e) {
        hostIP = "localhost";
    }
    return hostIP;
  }

  private static String listenPort = null;

  /**
   * Reads the configured listen port once; on failure it stays null and the next call retries.
   */
  private static String getListenPort() {
    try {
      if (listenPort == null) {
        listenPort = T3Srvr.getT3Srvr().getConfig().
            findProperty(T3Srvr.LISTEN_PORT_PROPERTY_NAME).
            getStringValue(0);
      }
    }
    catch (Exception e) {
    }
    return listenPort;
  }

  /**
   * Returns the text after the last colon unless the URL ends in ":jts", in which case the pool
   * comes from the connectionPoolId property; returns null if neither applies.
   */
  private String getPoolName(String url, Properties props) {
    String poolName = null;
    if (!url.endsWith(":jts")) {
      poolName = url.substring(url.lastIndexOf(":") + 1);
    }
    else if (props != null) {
      poolName = (String) props.get("weblogic.jts.connectionPoolId");
    }
    return poolName;
  }

  /**
   * Always reports three properties, the pool id, user and password, and fails when no pool name
   * can be found.
   */
  public DriverPropertyInfo[] getPropertyInfo(String url, Properties props)
      throws SQLException {
    DriverPropertyInfo[] info = new DriverPropertyInfo[3];

    String poolName = getPoolName(url, props);

    info[0] = new DriverPropertyInfo("connectionPoolID", poolName);
    info[0].description = "The ID of the connection pool";
    info[0].required = true;

    // The pool entry is filled first, but the array is returned only when a pool name exists.
    if (poolName == null) {
      throw new SQLException("connectionPoolID not set in properties or url");
    }
    
    info[1] = new DriverPropertyInfo("user", (String)props.get("user"));
    // A missing user or password is reported with "guest" as its value.
    if (info[1].value == null) {
      info[1].value = "guest";
    }
    info[1].description = "The WebLogic T3Server user name";

    info[2] = new DriverPropertyInfo("password", (String)props.get("password"));
    if (info[2].value == null) {
      info[2].value = "guest";
    }
    info[2].description = "The WebLogic T3Server password for the user supplied";
    
    return info;
  }
  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 22;
  }

  public boolean jdbcCompliant() {
    return true;
  }

  /**
   * No logger is offered because the driver does not use java.util.logging.
   */
  public java.util.logging.Logger getParentLogger()
      throws java.sql.SQLFeatureNotSupportedException {
    throw new java.sql.SQLFeatureNotSupportedException("The driver logs to the DriverManager log");
  }
}
