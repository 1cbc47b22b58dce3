/*
 * Implements the client side of a JDBC connection whose work is done remotely. Most methods build
 * a ConnectionMsg stamped with the session id from state and a numeric verb, send it through the
 * T3Client in executeRequest, and cast the reply to the JDBC return type. Remote and T3 failures
 * come back as SQLExceptions. A closed flag, set once by close, makes checkIfClosed reject later
 * server-bound calls. Subclasses supply statement creation and the metadata object. The newer JDBC
 * methods throw at once, except unwrap and isWrapperFor, which test this object itself.
 */
package weblogic.jdbcbase.t3;

import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLClientInfoException;
import java.sql.CallableStatement;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Properties;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.ParamValue;
import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.internal.WLSQLWarning;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventMessageDef;
import weblogic.jdbc.common.internal.ConnectionMsg;
import weblogic.jdbc.common.internal.ConnectionState;
import weblogic.jdbc.common.internal.DatabaseMetaDataMsg;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.RemoteInputStreamProxy;
import weblogic.rmi.RemoteException;

public abstract class Connection implements java.sql.Connection, Msg {

	private static boolean dateChecked;

	/**
	 * When true, close also disconnects t3 and clears it; the default of false leaves the T3
	 * client open.
	 */
	boolean calldisconnect = false; // disconnect client on close ?	

	/**
	 * Carries every request; it must be set before any server call, and close may set it to null.
	 */
	public T3Client t3;
	/**
	 * Must be set before getMsg, cacheRows, initEvents or logSQLEvent run, because they read or
	 * write sessionid, rowbuffsize and eventTopicRoot on it.
	 */
	public ConnectionState state; // hold client state variables
	public DatabaseMetaData dbmetadata; // ptr to this conn. mdata obj

	// for Oracle specific I18n

	public String numsep;

	protected Object ispLock = new Object();
	protected RemoteInputStreamProxy isp;

	/**
	 * Set once in close and never reset, so a closed connection stays closed.
	 */
	private boolean connclosed = false;
	private String webLogicName;
	private String webLogicDescription;

	/* get/set routines - for pool etc.
	 */

	public String getName() {
		return webLogicName;
	}

	public String getDescription() {
		return webLogicDescription;
	}

	public void setName(String name) {
		webLogicName = name;
	}

	public void setDescription(String descr) {
		webLogicDescription = descr;
	}

	/* reject operations on a connection which has been closed
	 */

	public void checkIfClosed() throws SQLException {
		// Server-bound methods call this first; close, isClosed and the name and description
		// accessors do not.
		if (connclosed)
			throw new SQLException("Connection has already been closed");
	}

	/*
	 * EventTopicRoot is needed for SQLLogging.
	 */

	public void initEvents(Properties props) throws SQLException {
		// Properties.getProperty returns null when the key is absent, and a null root makes
		// logSQLEvent send nothing.
		state.eventTopicRoot =
			props.getProperty("weblogic.event.topicRoot");
	}

	/*
	 * cacheRows lets client control amount of cached data.
	 */

	public int cacheRows() {
		return state.rowbuffsize;
	}

	protected ConnectionMsg getMsg(short verb) {
		// Callers add any payload, such as miscobj or sqlstring, to the returned message before
		// passing it to executeRequest.
		ConnectionMsg m = new ConnectionMsg(state.sessionid);
		m.verb(verb);
		return m;
	}

	public void cacheRows(int rows) throws SQLException {
		checkIfClosed();			
		// The local size changes before the request, so if the server call fails the client still
		// keeps the new value.
		state.rowbuffsize = rows;
		ConnectionMsg msg = getMsg((short) 126);
		msg.miscobj = new Integer(rows);
		executeRequest(msg);
	}

	/**
	 * Only these no-option forms create statements; the forms taking result-set type, concurrency,
	 * holdability or key options further down throw.
	 */
	public abstract java.sql.Statement createStatement() throws SQLException;
	public abstract PreparedStatement prepareStatement(String sql)
		throws SQLException;
	public abstract CallableStatement prepareCall(String sql) throws SQLException;

    public abstract DatabaseMetaData newDatabaseMetaData() throws SQLException;

	/*
	 * The metadata object is created on first use and then reused
	 * for this connection.
	 */

	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
		checkIfClosed();
		// Built on the first call and then reused. If the request throws, dbmetadata stays null
		// and the next call starts over.
		if (dbmetadata == null) {
			DatabaseMetaData tempdb = newDatabaseMetaData();

			// set up before calling in to server
			tempdb.internal_setup(this);
			ConnectionMsg msg = getMsg((short) 104);
			executeRequest(msg);
			// The context id is read from the request message only after executeRequest has
			// returned.
			tempdb.metadataargs = new DatabaseMetaDataMsg(msg.conncontextid);
			dbmetadata = tempdb;
		}
		return dbmetadata;
	}

	public SQLWarning getWarnings() throws SQLException {
			checkIfClosed();
		Object o = executeRequest(getMsg((short) 110));
		// A WLSQLWarning reply is converted by Driver, and any other reply is cast. A null reply
		// yields null, since null fails instanceof but passes the cast.
		if (o instanceof WLSQLWarning)
			return Driver.getSQLWarningFromWLSQL((WLSQLWarning) o);
		else
			return (SQLWarning) o;
	}

	public void clearWarnings() throws SQLException {
			checkIfClosed();
		executeRequest(getMsg((short) 111));
	}
	public String nativeSQL(String sql) throws SQLException {
			checkIfClosed();
		ConnectionMsg msg = getMsg((short) 112);
		msg.sqlstring = sql;
		return (String) executeRequest(msg);
	}

	public boolean getAutoCommit() throws SQLException {
			checkIfClosed();
		// Boolean getters expect a Boolean reply and unbox it; isReadOnly does the same.
		return ((Boolean) executeRequest(getMsg((short) 113))).booleanValue();
	}

	public void setAutoCommit(boolean p) throws SQLException {
			checkIfClosed();
		ConnectionMsg msg = getMsg((short) 114);
		msg.miscobj = new Boolean(p);
		executeRequest(msg);
	}

	public void commit() throws SQLException {
			checkIfClosed();
		executeRequest(getMsg((short) 115));
	}

	public void rollback() throws SQLException {
			checkIfClosed();
		executeRequest(getMsg((short) 116));
	}

	public void close() throws SQLException {
		// Only the first caller flips connclosed. A second or concurrent close returns at once, so
		// the close request is sent a single time.
		synchronized (this) {
			if (connclosed)
				return;
			connclosed = true;
		}

		try {
			// The flag is already set, so even if this request fails the connection counts as
			// closed; the reply is not used.
			String result = (String) executeRequest(getMsg((short) 100));
		} finally {
			// Runs whether or not the close request threw. If disconnect fails, its SQLException
			// replaces any exception from the request, and t3 keeps its value.
			if (calldisconnect == true) {
				try {
					t3.disconnect();
					t3 = null;
				} catch (Exception e) {
					throw new SQLException(e.toString());
				}
			}
		}
	}

	public void refresh() throws SQLException {
			checkIfClosed();
		String result = (String) executeRequest(getMsg((short) 127));
	}

	public boolean isClosed() throws SQLException {
		// Reads the flag without checkIfClosed, so it keeps working after close.
		return connclosed;
	}

	public void setReadOnly(boolean readOnly) throws SQLException {
			checkIfClosed();
		ConnectionMsg msg = getMsg((short) 118);
		msg.miscobj = new Boolean(readOnly);
		executeRequest(msg);
	}

	public boolean isReadOnly() throws SQLException {
			checkIfClosed();
		return ((Boolean) executeRequest(getMsg((short) 119))).booleanValue();
	}

	public void setTransactionIsolation(int level) throws SQLException {
			checkIfClosed();
		ConnectionMsg msg = getMsg((short) 120);
		msg.miscobj = new Integer(level);
		executeRequest(msg);
	}

	public int getTransactionIsolation() throws SQLException {
			checkIfClosed();
		return ((Integer) executeRequest(getMsg((short) 121)))
			.intValue();
	}

	public void setCatalog(String catalog) throws SQLException {
			checkIfClosed();
		ConnectionMsg msg = getMsg((short) 124);
		msg.miscobj = catalog;
		executeRequest(msg);
	}

	public String getCatalog() throws SQLException {
			checkIfClosed();
		return (String) executeRequest(getMsg((short) 125));
	}

	public void waitOnResources(boolean del) throws SQLException {
			checkIfClosed();
		ConnectionMsg msg = getMsg((short) 649);
		msg.miscobj = new Boolean(del);
		executeRequest(msg);
	}

	/*
	 * Remote call gateway routines: send the message to the server and
	 * turn T3 errors into SQLExceptions.
	 */

	public Object executeRequest(Msg msg) throws SQLException {
		// The message supplies its own target through executeClassName, which becomes the where
		// argument of sendRecv.
		return executeRequest(msg.executeClassName(), msg);
	}

	public Object executeRequest(String where, Object ctrl_payload)
		throws SQLException {
		try {
			// Only RemoteException and T3Exception are converted; runtime exceptions from sendRecv
			// pass through unchanged.
			return t3.sendRecv(where,ctrl_payload);
		} catch (RemoteException ex) {
			throw Driver.unpackSQLFromT3(ex);
		} catch (T3Exception ex) {
			throw Driver.unpackSQLFromT3(ex);
		}
	}
	
	// class members so the params are declared only once.
	
	ParamSet p = new ParamSet();
	/**
	 * pval and pconn stay null until the first logSQLEvent declares them on p. Each later event
	 * reuses the same ParamSet and overwrites its values.
	 */
	ParamValue pval;
	ParamValue pconn;
	
	void logSQLEvent(String sql) {
		// Declaration is attempted even when logging is off, because it comes before the topic
		// check.
		if (pval == null) {
			try {
					pval = p.declareParam("entry",8);
					pconn = p.declareParam("connection",8);
			} catch (ParamSetException ee) {
				DriverManager.println(
				   "Could not create ParamSet for SQL logging event: "+ee);
			}
		}

		// With no topic root set, the method returns before any parameter is filled or event
		// built.
		if (state.eventTopicRoot == null)
			return;

		try {
			pval.set(sql);
			// The connection's hashCode lets events from different connections be told apart.
			pconn.set(hashCode());
		} catch (ParamSetException ee) {
			DriverManager.println(
			  "Could not create ParamSet for SQL logging event: "+ee);
		}
		// The topic is the root plus ".SQLTEXT"; for example, a root of app.db gives
		// app.db.SQLTEXT.
		EventMessageDef event = t3.services.events().
			getEventMessage(state.eventTopicRoot+".SQLTEXT", p);
		try {
			// A failed submit is only printed to the DriverManager log writer, so the exception
			// does not reach the caller.
			event.submit();
		} catch (EventGenerationException ve) {
			DriverManager.println(
			  "Could not submit SQL logging event: "+ve);
		}
	}

	/**
	 * Because this returns null, executeRequest(Msg) given this object would pass null as the
	 * target.
	 */
	public String executeClassName()
	{
		// the connection itself has no execute class
		return null;
	}

	/*
	 * Reads Oracle's numeric separator characters into numsep.
	 */

	protected void oracleI18nSetup() {
		java.sql.Statement stmt = null;
		java.sql.ResultSet rs = null;

		try {
			String getsepstr =
				"select VALUE from V$NLS_PARAMETERS where PARAMETER="+
				"'NLS_NUMERIC_CHARACTERS'";

			stmt = createStatement();
			rs = stmt.executeQuery(getsepstr);
			// Expects one row. With none, next returns false and getString throws; the catch
			// swallows this and numsep keeps its old value.
			rs.next();
			numsep = rs.getString(1);
		} catch (SQLException ignore) {
		} finally {
			// The result set closes before its statement, and close errors are ignored so that one
			// failure does not skip the other.
			if (rs != null)
				try {
					rs.close();
				} catch (SQLException ignore) {
				}
			if (stmt != null)
				try {
					stmt.close();
				} catch (SQLException ignore) {
				}
		}
	}

    // JDBC methods beyond those of the T3 protocol: the driver does not support them.

    public void abort(java.util.concurrent.Executor p1) throws SQLException {
	// These methods reject the call without checkIfClosed, so they throw the same way on open and
	// closed connections.
	throw new SQLFeatureNotSupportedException("abort is not supported by the T3 driver");
    }

    public java.sql.Array createArrayOf(String p1, Object[] p2) throws SQLException {
	throw new SQLFeatureNotSupportedException("createArrayOf is not supported by the T3 driver");
    }

    public java.sql.Blob createBlob() throws SQLException {
	throw new SQLFeatureNotSupportedException("createBlob is not supported by the T3 driver");
    }

    public java.sql.Clob createClob() throws SQLException {
	throw new SQLFeatureNotSupportedException("createClob is not supported by the T3 driver");
    }

    public java.sql.NClob createNClob() throws SQLException {
	throw new SQLFeatureNotSupportedException("createNClob is not supported by the T3 driver");
    }

    public java.sql.SQLXML createSQLXML() throws SQLException {
	throw new SQLFeatureNotSupportedException("createSQLXML is not supported by the T3 driver");
    }

    public java.sql.Statement createStatement(int p1, int p2) throws SQLException {
	throw new SQLFeatureNotSupportedException("createStatement is not supported by the T3 driver");
    }

    public java.sql.Statement createStatement(int p1, int p2, int p3) throws SQLException {
	throw new SQLFeatureNotSupportedException("createStatement is not supported by the T3 driver");
    }

    public java.sql.Struct createStruct(String p1, Object[] p2) throws SQLException {
	throw new SQLFeatureNotSupportedException("createStruct is not supported by the T3 driver");
    }

    public java.util.Properties getClientInfo() throws SQLException {
	throw new SQLFeatureNotSupportedException("getClientInfo is not supported by the T3 driver");
    }

    public String getClientInfo(String p1) throws SQLException {
	throw new SQLFeatureNotSupportedException("getClientInfo is not supported by the T3 driver");
    }

    public int getHoldability() throws SQLException {
	throw new SQLFeatureNotSupportedException("getHoldability is not supported by the T3 driver");
    }

    public int getNetworkTimeout() throws SQLException {
	throw new SQLFeatureNotSupportedException("getNetworkTimeout is not supported by the T3 driver");
    }

    public String getSchema() throws SQLException {
	throw new SQLFeatureNotSupportedException("getSchema is not supported by the T3 driver");
    }

    public java.util.Map getTypeMap() throws SQLException {
	throw new SQLFeatureNotSupportedException("getTypeMap is not supported by the T3 driver");
    }

    public boolean isValid(int p1) throws SQLException {
	throw new SQLFeatureNotSupportedException("isValid is not supported by the T3 driver");
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
	// Answers from this object alone; no wrapped delegate is consulted.
	return iface.isInstance(this);
    }

    public java.sql.CallableStatement prepareCall(String p1, int p2, int p3) throws SQLException {
	throw new SQLFeatureNotSupportedException("prepareCall is not supported by the T3 driver");
    }

    public java.sql.CallableStatement prepareCall(String p1, int p2, int p3, int p4) throws SQLException {
	throw new SQLFeatureNotSupportedException("prepareCall is not supported by the T3 driver");
    }

    public java.sql.PreparedStatement prepareStatement(String p1, String[] p2) throws SQLException {
	throw new SQLFeatureNotSupportedException("prepareStatement is not supported by the T3 driver");
    }

    public java.sql.PreparedStatement prepareStatement(String p1, int p2) throws SQLException {
	throw new SQLFeatureNotSupportedException("prepareStatement is not supported by the T3 driver");
    }

    public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3) throws SQLException {
	throw new SQLFeatureNotSupportedException("prepareStatement is not supported by the T3 driver");
    }

    public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3, int p4) throws SQLException {
	throw new SQLFeatureNotSupportedException("prepareStatement is not supported by the T3 driver");
    }

    public java.sql.PreparedStatement prepareStatement(String p1, int[] p2) throws SQLException {
	throw new SQLFeatureNotSupportedException("prepareStatement is not supported by the T3 driver");
    }

    public void releaseSavepoint(java.sql.Savepoint p1) throws SQLException {
	throw new SQLFeatureNotSupportedException("releaseSavepoint is not supported by the T3 driver");
    }

    public void rollback(java.sql.Savepoint p1) throws SQLException {
	throw new SQLFeatureNotSupportedException("rollback is not supported by the T3 driver");
    }

    public void setClientInfo(java.util.Properties p1) throws SQLClientInfoException {
	// java.sql.Connection lets setClientInfo declare only SQLClientInfoException, hence this type,
	// built with a null failed-properties map.
	throw new SQLClientInfoException("setClientInfo is not supported by the T3 driver", null);
    }

    public void setClientInfo(String p1, String p2) throws SQLClientInfoException {
	throw new SQLClientInfoException("setClientInfo is not supported by the T3 driver", null);
    }

    public void setHoldability(int p1) throws SQLException {
	throw new SQLFeatureNotSupportedException("setHoldability is not supported by the T3 driver");
    }

    public void setNetworkTimeout(java.util.concurrent.Executor p1, int p2) throws SQLException {
	throw new SQLFeatureNotSupportedException("setNetworkTimeout is not supported by the T3 driver");
    }

    public java.sql.Savepoint setSavepoint() throws SQLException {
	throw new SQLFeatureNotSupportedException("setSavepoint is not supported by the T3 driver");
    }

    public java.sql.Savepoint setSavepoint(String p1) throws SQLException {
	throw new SQLFeatureNotSupportedException("setSavepoint is not supported by the T3 driver");
    }

    public void setSchema(String p1) throws SQLException {
	throw new SQLFeatureNotSupportedException("setSchema is not supported by the T3 driver");
    }

    public void setTypeMap(java.util.Map p1) throws SQLException {
	throw new SQLFeatureNotSupportedException("setTypeMap is not supported by the T3 driver");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
	// Returns this cast to iface when it implements it, as unwrap(java.sql.Connection.class) does;
	// any other interface gets an SQLException naming it.
	if (iface.isInstance(this)) return iface.cast(this);
	throw new SQLException("Not a wrapper for " + iface.getName());
    }
}
