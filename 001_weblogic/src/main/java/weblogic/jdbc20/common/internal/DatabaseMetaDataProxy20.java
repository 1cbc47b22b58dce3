/*
 * Answers DatabaseMetaDataMsg requests against the DatabaseMetaData held by the ConnectionEnv's
 * connection. It finds the ConnectionEnv by context id and checks a pooled connection is enabled.
 * Then, under the ConnectionEnv's lock, it dispatches on the operation code. Yes/no questions come
 * back as Boolean objects. msg.fromtype supplies the result set type argument, and totype adds the
 * concurrency for the one two-argument query. The one call that yields a ResultSet hands it to
 * connenv.processResultSet instead of returning the ResultSet itself.
 */
package weblogic.jdbc20.common.internal;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.DatabaseMetaDataMsg;
import weblogic.jdbc.common.internal.DriverProxy;
import weblogic.jdbc.common.internal.Msg;
import weblogic.t3.srvr.ExecutionContext;

public class DatabaseMetaDataProxy20 implements T3Executable, Msg {
	public DatabaseMetaDataProxy20() {
	}

	public void destroy() {
	}

	public Object execute(ExecutionContext ec, Object p1) throws Exception {
		DatabaseMetaDataMsg msg = (DatabaseMetaDataMsg) p1;
		ConnectionEnv connenv
			= (ConnectionEnv)ec.get(msg.conncontextid);
		// Unlike the other proxies, this message shows the raw numeric code, since no name lookup
		// is used.
		if (connenv == null)
			throw new T3Exception( "Missing ConnectionEnv " + msg.conncontextid + " - " + msg.method);

        DatabaseMetaData jmetadata
            = connenv.conn.dbmetadata.jmetadata;

		// Stays null only when a case throws, because every case that breaks assigns it first.
		Object res = null;
		try {
			synchronized (connenv) {

                if (connenv.isPooled())
                    connenv.checkIfEnabled();

				switch (msg.method) {
				    // Each of the following single-argument calls receives fromtype as the result
				    // set type under test.
				    case 10200 : res = new Boolean(jmetadata.supportsResultSetType(msg.fromtype)); break;
				    case 10201 : res = new Boolean(jmetadata.supportsResultSetConcurrency(msg.fromtype,msg.totype)); break;

                    case 10202 : res = new Boolean(jmetadata.ownUpdatesAreVisible(msg.fromtype)); break;
                    case 10203 : res = new Boolean(jmetadata.ownDeletesAreVisible(msg.fromtype)); break;
                    case 10204 : res = new Boolean(jmetadata.ownInsertsAreVisible(msg.fromtype)); break;
                    case 10205 : res = new Boolean(jmetadata.othersUpdatesAreVisible(msg.fromtype)); break;
				    case 10206 : res = new Boolean(jmetadata.othersDeletesAreVisible(msg.fromtype)); break;
                    case 10207 : res = new Boolean(jmetadata.othersInsertsAreVisible(msg.fromtype)); break;
                    case 10208 : res = new Boolean(jmetadata.updatesAreDetected(msg.fromtype)); break;
                    case 10209 : res = new Boolean(jmetadata.deletesAreDetected(msg.fromtype)); break;
                    case 10210 : res = new Boolean(jmetadata.insertsAreDetected(msg.fromtype)); break;
                    // The only query that ignores the message's arguments.
                    case 10211 : res = new Boolean(jmetadata.supportsBatchUpdates()); break;

					case 10212 :
						// catalog, schema and miscstr1 are passed as JDBC's catalog, schema and
						// type name pattern; miscobj1 must be an int[] of type codes, or
						// ClassCastException escapes unconverted.
						ResultSet resultSet = jmetadata.getUDTs(msg.catalog,msg.schema,msg.miscstr1,(int[])msg.miscobj1);
						// Conversion of the rows is left to the ConnectionEnv; res receives
						// whatever processResultSet returns.
						res = connenv.processResultSet(resultSet);
						break;

                    // Any code not listed is refused.
                    default : throw new T3Exception( "Illegal method: " + msg.method );
				}
			}
		} catch (SQLWarning ew) {
			throw DriverProxy.getWLSQLFromSQLWarning(ew);
		} catch (SQLException e) {
			throw DriverProxy.getWLSQLFromSQLException(e);
		}
		return res;
	}

	public String executeClassName() {
		return null;
	}

	public void initialize() {
	}

}
