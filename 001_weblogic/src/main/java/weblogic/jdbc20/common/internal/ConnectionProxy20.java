/*
 * Runs ConnectionMsg requests whose codes are 10000 or above. It finds the ConnectionEnv by
 * context id, rejects lower codes, and then, under the ConnectionEnv's lock, makes one call on the
 * underlying java.sql.Connection. The three statement cases wrap the new JDBC statement in a
 * StatementHolder and return whatever connenv.addStatement gives back. The remaining two read or
 * replace the connection's type map. SQL warnings and exceptions are converted through
 * DriverProxy.
 */
package weblogic.jdbc20.common.internal;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Map;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionHolder;
import weblogic.jdbc.common.internal.ConnectionMsg;
import weblogic.jdbc.common.internal.DriverProxy;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.t3.srvr.ExecutionContext;

public class ConnectionProxy20 implements T3Executable, Msg {

	public ConnectionProxy20() {
	}

	public void destroy() {
	}

	public Object execute(ExecutionContext ec, Object p1) throws Exception {
		ConnectionMsg msg = (ConnectionMsg) p1;
		ConnectionEnv connenv =
			(ConnectionEnv) ec.get(msg.conncontextid);
		if (connenv == null)
			throw new T3Exception(
				"Missing ConnectionEnv "
					+ msg.conncontextid
					+ " - "
					+ ConnectionMsg.getMethodVerb(msg.method));
			
        // Lower codes are refused before any lock is taken or the pool is checked.
        if( msg.method < 10000 )
          throw new Exception(" JDBC20 ConnectionProxy Extension has recieved NON-JDBC20 Request: " + msg.method + "  ! " );

        ConnectionHolder conn = connenv.conn;
        Connection jconn = connenv.conn.jconn;

		try {
			synchronized (connenv) {
				if (connenv.isPooled() && msg.method != 100)
					connenv.checkIfEnabled();

				switch( msg.method ) {
                   // int1 and int2 fill the two int parameters of createStatement, which JDBC
                   // defines as result set type and concurrency; the next two cases pass them the
                   // same way after the SQL text.
                   case 10100 : {
					    StatementHolder wlStmt = new StatementHolder();
                        wlStmt.jstmt = jconn.createStatement( msg.int1, msg.int2 );
                        return connenv.addStatement(wlStmt);
                        }
				   case 10101 : {
                        StatementHolder wlStmt = new StatementHolder();
                        wlStmt.jstmt = jconn.prepareStatement(msg.sqlstring, msg.int1, msg.int2 );
                        return connenv.addStatement(wlStmt);
                        }
				   case 10102 : {
                        StatementHolder wlStmt = new StatementHolder();
                        wlStmt.jstmt = jconn.prepareCall(msg.sqlstring, msg.int1, msg.int2 );
                        return connenv.addStatement(wlStmt);
                        }
				   // Returns the driver's map object as is.
				   case 10103 : return jconn.getTypeMap();
				   case 10104 : {
						// miscobj must be a Map, or ClassCastException escapes unconverted. The
						// string "OK" is only an acknowledgement for the caller.
						jconn.setTypeMap((Map)msg.miscobj);
                        return "OK";
                        }

					default:
						throw new T3Exception("Illegal method: " + msg.method);
                }
			}
		}
		catch ( SQLWarning ew )
		{
			throw DriverProxy.getWLSQLFromSQLWarning(ew);
		}
		catch ( SQLException e )
		{
			throw DriverProxy.getWLSQLFromSQLException(e);
		}
	}

	public String executeClassName() {
		return null;
	}

	public void initialize() {
	}

}
