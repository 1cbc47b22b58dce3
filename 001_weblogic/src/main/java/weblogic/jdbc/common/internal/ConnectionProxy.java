/*
 * Runs connection-level requests, sent as ConnectionMsg objects, against the java.sql.Connection
 * held in a ConnectionEnv that execute finds in the execution context by the message's connection
 * context id. Each request carries a numeric method code. Codes from 10000 up go to a JDBC 2.0
 * extension executable that is loaded by reflection on first use and kept in proxy20. Lower codes
 * are handled by a switch while holding a lock on the ConnectionEnv. Results come back as a value
 * or the string "OK", and SQL warnings and exceptions are converted through DriverProxy before
 * they propagate.
 */
package weblogic.jdbc.common.internal;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.utils.StackTraceUtils;

public class ConnectionProxy implements T3Executable, Msg {

        /**
         * Handler for the extension codes, null until the first such request arrives, so
         * initialize and destroy forward to it only once it exists.
         */
        T3Executable proxy20;

	public void initialize() {
           if (proxy20 != null) proxy20.initialize();
        }

	public void destroy() {
           if (proxy20 != null) proxy20.destroy();
        }

        public Object execute(ExecutionContext ctx, Object inMsg)
        throws Exception {

                // A message of any other type fails here with a ClassCastException.
                ConnectionMsg msg = (ConnectionMsg) inMsg;

                ConnectionEnv connenv =
                (ConnectionEnv) ctx.get(msg.conncontextid);

                // An unknown context id fails before any dispatch, with the id and the verb for
                // the requested code in the message.
                if (connenv == null) throw new T3Exception("Missing ConnectionEnv "+
                                              msg.conncontextid + " - " +
                                              ConnectionMsg.getMethodVerb(
                                              msg.method));

	// Methods from 10000 on are handled by the JDBC 2.0 extension
	if (msg.method >= 10000) {
	      // Loads the extension class through the loader that loaded this class. getClassLoader
	      // returns null for the bootstrap loader, in which case Class.forName is used instead;
	      // any loading failure is rethrown with its stack trace in the message.
	      if (proxy20 == null) {
                  try { 
                    ClassLoader loader= (connectionProxyClass != null ? connectionProxyClass : (connectionProxyClass = classForName("weblogic.jdbc.common.internal.ConnectionProxy"))).getClassLoader();
		    if (loader == null) {
                       proxy20 = (T3Executable) Class.forName("weblogic.jdbc20.common.internal.ConnectionProxy20").newInstance();
                    } else {
                      Class c = loader.loadClass("weblogic.jdbc20.common.internal.ConnectionProxy20");
	 	      if (c == null) throw new Exception("Could not load class weblogic.jdbc20.common.internal.ConnectionProxy20");
                      proxy20 = (T3Executable) c.newInstance();
                    }
                  } catch (Exception ce) {	
                     throw new Exception("Could not load JDBC20 ConnectionProxy Extension !  " + StackTraceUtils.throwable2StackTrace(ce));
		  }
		  if (proxy20 == null) throw new Exception("Could not instantiate weblogic.jdbc20.common.internal.ConnectionProxy20");
  	      }
	     return proxy20.execute(ctx, inMsg);
	}

        ConnectionHolder conn = connenv.conn;

        java.sql.Connection jconn = connenv.conn.jconn;

	// Holding the ConnectionEnv lock keeps requests on one connection from interleaving, for
	// example a close running while a statement is being created.
	synchronized (connenv) {
        try {
                // Close may be called on a connection that has lost its conn.
                // All other methods check for a good connection.
                if (connenv.isPooled() &&
                    msg.method != 100) {
                        connenv.checkIfEnabled();
                }

                switch (msg.method) {
                case 100:

                        // Close first drops the context entries (the connection id and, if cached,
                        // the cache name), so later messages with that id hit the
                        // missing-ConnectionEnv error. A pooled connection then goes back to the
                        // pool; any other is closed and cleaned up.
                        ctx.private_remove(msg.conncontextid);
                        if (connenv.isCached()) 
                            ctx.private_remove(connenv.getCacheName());
                        if (connenv.isPooled()) {
                                ConnectionPool.release(connenv);
                        } else {
                                jconn.close();
                                connenv.cleanup();
                        }
                        return "OK";
                case 101:
                        {
                                // Each new statement is registered with the ConnectionEnv, and
                                // whatever addStatement returns is the reply sent back to the
                                // caller.
                                StatementHolder stmt =
                                new StatementHolder();

                                stmt.jstmt = jconn.createStatement();
 
                                return connenv.addStatement(stmt);
                        }
                case 102:
                        {
                                StatementHolder stmt =
                                new StatementHolder();

                                stmt.jstmt =
                                jconn.prepareStatement(msg.sqlstring);

                                return connenv.addStatement(stmt);
                        }
                case 103:
                        {
                                StatementHolder stmt =
                                new StatementHolder();

                                stmt.jstmt = jconn.prepareCall(msg.sqlstring);

                                return connenv.addStatement(stmt);
                        }
                case 104:
                        {
                                DatabaseMetaDataHolder metadata = 
                                new DatabaseMetaDataHolder();

                                // The metadata is kept on the ConnectionHolder rather than
                                // returned; the reply is only "OK".
                                metadata.jmetadata = jconn.getMetaData();
                                conn.dbmetadata = metadata;
                                return "OK";
                        }
                case 110:
                        // Warnings are returned as a converted object here rather than thrown.
                        return DriverProxy.getWLSQLFromSQLWarning(
                                                                jconn.getWarnings());
                case 111:
                        jconn.clearWarnings();
                        return "OK";
                case 112:
                        return jconn.nativeSQL(msg.sqlstring);
                case 113:
                        return new Boolean(jconn.getAutoCommit());
                case 114:
                        // Setter codes expect msg.miscobj to hold the boxed argument: a Boolean
                        // here, an Integer for isolation level and row buffer size, a String for
                        // the catalog. A wrong type fails with ClassCastException.
                        jconn.setAutoCommit(((Boolean) msg.miscobj).booleanValue());
                        return "OK";
                case 115:
                        jconn.commit();
                        return "OK";
                case 116:
                        jconn.rollback();
                        return "OK";
                case 117:
                        return new Boolean(jconn.isClosed());
                case 118:
                        jconn.setReadOnly(((Boolean) msg.miscobj).booleanValue());
                        return "OK";
                case 119:
                        return new Boolean(jconn.isReadOnly());
                case 120:
                        jconn.setTransactionIsolation(((Integer) msg.miscobj).intValue());
                        return "OK";
                case 121:
                        return new Integer(jconn.getTransactionIsolation());
                case 124:
                        jconn.setCatalog((String) msg.miscobj);
                        return "OK";
                case 125:
                        return jconn.getCatalog();
                case 126:
                        // Changes only the holder's row buffer size; nothing is sent to the JDBC
                        // connection.
                        conn.state.rowbuffsize = ((Integer) msg.miscobj).intValue();
                        return "OK";
                case 127:

                        // Refresh applies only to pooled connections; a direct connection gets an
                        // SQLException.
                        if (connenv.isPooled()) {
                                connenv.refresh();
                                return "OK";
                        } else {
	                        throw new SQLException("Connection.refresh() applies only to pooled Connections");
                        }
                case 649:
                        {
                        	// Only connections implementing Waitable support this code; any other
                        	// gets a generic Exception.
                        	if (!(jconn instanceof Waitable))
                                    throw new Exception("This call is valid only with Oracle");
                                boolean value = ((Boolean) msg.miscobj).booleanValue();

                                ((Waitable) jconn).waitOnResources(value);
                                return "OK";
                        }
                default:
                        throw new T3Exception("Illegal method: "+ msg.method);
                }

        } catch (SQLWarning warning) {
                // SQLWarning extends SQLException, so its handler must come first. Both are
                // rethrown in the converted forms DriverProxy returns.
                throw DriverProxy.getWLSQLFromSQLWarning(warning);
        } catch (SQLException warning) {
                throw DriverProxy.getWLSQLFromSQLException(warning);
        }
	} // end synchronized block on connenv
        }

         public String executeClassName() {
                return null;
        }
	
	// Cached class object of ConnectionProxy, used to find its class loader
	static Class connectionProxyClass;
        /**
         * Resolves a class by name and turns a ClassNotFoundException into an unchecked
         * NoClassDefFoundError; execute caches the result in connectionProxyClass.
         */
        static Class classForName(String className) {
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
        }
}
