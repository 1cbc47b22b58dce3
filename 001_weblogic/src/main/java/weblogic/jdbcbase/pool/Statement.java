/*
 * Wraps one JDBC statement held in stmt so pooled code can reach plain, prepared and callable
 * operations through a single type. Each call runs conn.checkIfClosed and then cc.checkIfEnabled,
 * and if either throws, the wrapped statement is never touched. Parameter setters, execute() and
 * executeUpdate() cast stmt to PreparedStatement. Index-based getters, registerOutParameter and
 * wasNull cast it to CallableStatement. Which methods work therefore depends on the concrete
 * statement stored. Closing also asks cc to drop the entry named by key.
 */
package weblogic.jdbcbase.pool;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.Textable;

/*
* Statement Pool Proxy class.
* Every method first checks that the connection is still open
* and the connection environment is enabled, then delegates
* to the wrapped statement.
*/

public abstract class Statement {

	/**
	 * cc, stmt and conn start null and must all be assigned before any method runs, because every
	 * method dereferences them and would otherwise throw NullPointerException.
	 */
	public ConnectionEnv cc = null;
	/**
	 * Its runtime type decides which casts below succeed. A plain Statement makes setInt throw
	 * ClassCastException, while a CallableStatement, being a PreparedStatement too, accepts both
	 * setters and getters.
	 */
	public java.sql.Statement stmt = null;
	public String key = null;			// statement cache key.
	public Connection conn = null;

	public void cancel() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		// Statement-level calls like this need no cast, so they work for every statement kind.
		stmt.cancel();
	}

	/**
	 * Only prepared or callable statements have parameters; for a plain statement the cast throws
	 * ClassCastException.
	 */
	public void clearParameters() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).clearParameters();
	}

	public void clearWarnings() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.clearWarnings();
	}

	/**
	 * The two checks run first, so close needs both an open connection and an enabled environment.
	 */
	public void close() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
        // The wrapped statement closes first. dropStatement is reached only if this returns
        // normally, so a throwing close leaves key registered in cc.
        stmt.close();
        cc.dropStatement(key);	// removes key from the statement cache
	}

	/**
	 * Runs the SQL fixed when the statement was prepared, unlike execute(String), which sends new
	 * SQL through any statement kind.
	 */
	public boolean execute() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.PreparedStatement) stmt).execute();
	}

	public boolean execute(String sql) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.execute(sql);
	}

	public int executeUpdate() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.PreparedStatement) stmt).executeUpdate();
	}

	/**
	 * Stream form without a timestamp: it forwards null as the timestamp to the seven-argument
	 * overload, which does the checks.
	 */
	public int executeWriteText(String table, String column, byte[] pointer, boolean offset_is_null,
			InputStream value, int length) throws SQLException {
		return executeWriteText(table,column,pointer,offset_is_null,value,length,null);
	}

	public int executeWriteText(String table, String column, byte[] pointer, boolean offset_is_null,
			InputStream value, int length, byte[] timestamp) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		// Text writes need a statement that also implements Textable. Any other kind gets an
		// SQLException rather than a cast failure, after the open and enabled checks have passed.
		if (stmt instanceof Textable) {
			return ((Textable) stmt).executeWriteText(table,column,pointer,offset_is_null,
					value,length, timestamp);
		} else {
			throw new SQLException("Statement.executeWriteText() not implemented");
		}
	}

	/**
	 * Byte-array form without a timestamp: offset and length pass on unchanged to the
	 * eight-argument overload, with a null timestamp.
	 */
	public int executeWriteText(String table, String column, byte[] pointer, boolean offset_is_null,
			byte[] value, int offset, int length) throws SQLException {
		return executeWriteText(table, column, pointer, offset_is_null, value, offset, length, null);
	}

	public int executeWriteText(String table, String column, byte[] pointer, boolean offset_is_null,
			byte[] value, int offset, int length, byte[] timestamp) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		// Same dispatch as the stream form: only Textable statements take the write, and others
		// get an SQLException.
		if (stmt instanceof Textable) {
			return ((Textable) stmt).executeWriteText(table, column, pointer, offset_is_null,
					value, offset, length,timestamp);
		} else {
			throw new SQLException("Statement.executeWriteText() not implemented");
		}
	}

	/**
	 * Index-based getters read OUT parameters, so they need a CallableStatement; scale is handed
	 * to the driver as given.
	 */
	public BigDecimal getBigDecimal(int index, int scale) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getBigDecimal(index,scale);
	}

	public boolean getBoolean(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getBoolean(index);
	}
	
	public byte getByte(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getByte(index);
	}

	public byte[] getBytes(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getBytes(index);
	}

	public Date getDate(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getDate(index);
	}

	public double getDouble(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getDouble(index);
	}

	public float getFloat(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getFloat(index);
	}

	public int getInt(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getInt(index);
	}

	public long getLong(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getLong(index);
	}

	public int getMaxFieldSize() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getMaxFieldSize();
	}

	public int getMaxRows() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getMaxRows();
	}

	public boolean getMoreResults() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getMoreResults();
	}

	/**
	 * Per JDBC, the value comes back as the default Java type for the SQL type registered for that
	 * index.
	 */
	public Object getObject(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getObject(index);
	}

	public int getQueryTimeout() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getQueryTimeout();
	}

	public short getShort(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getShort(index);
	}

	public String getString(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getString(index);
	}

	public Time getTime(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getTime(index);
	}

	public Timestamp getTimestamp(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).getTimestamp(index);
	}

	/**
	 * Per JDBC, -1 means the current result is a ResultSet or there are no more results.
	 */
	public int getUpdateCount() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getUpdateCount();
	}

	public SQLWarning getWarnings() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getWarnings();
	}

	/**
	 * OUT parameters must be registered before the callable statement executes, so that getters
	 * such as getInt can read them afterwards; type is a java.sql.Types code.
	 */
	public void registerOutParameter(int index, int type) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((CallableStatement) stmt).registerOutParameter(index,type);
	}

	/**
	 * Scale form, for numeric OUT types such as DECIMAL, where the number of digits after the
	 * point must be given.
	 */
	public void registerOutParameter(int index, int type, int scale) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((CallableStatement) stmt).registerOutParameter(index,type,scale);
	}

	/**
	 * length is the number of bytes the driver reads from x; the stream must stay open until the
	 * statement executes.
	 */
	public void setAsciiStream(int index, InputStream x, int length) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setAsciiStream(index,x,length);
	}

	public void setBigDecimal(int index, BigDecimal x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setBigDecimal(index,x);
	}

	public void setBinaryStream(int index, InputStream x, int length) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setBinaryStream(index,x,length);
	}

	public void setBoolean(int index, boolean x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setBoolean(index,x);
	}

	public void setByte(int index, byte x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setByte(index,x);
	}

	public void setBytes(int index, byte[] x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setBytes(index,x);
	}

	public void setCursorName(String name) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.setCursorName(name);
	}

	public void setDate(int index, Date x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setDate(index,x);
	}

	public void setDouble(int index, double x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setDouble(index,x);
	}

	public void setEscapeProcessing(boolean enable) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.setEscapeProcessing(enable);
	}

	public void setFloat(int index, float x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setFloat(index,x);
	}

	public void setInt(int index, int x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setInt(index,x);
	}

	public void setLong(int index, long x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setLong(index,x);
	}

	public void setMaxFieldSize(int max) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.setMaxFieldSize(max);
	}

	public void setMaxRows(int max) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.setMaxRows(max);
	}

	/**
	 * sqlType is a java.sql.Types code naming the column type of the NULL, since no Java value
	 * carries it.
	 */
	public void setNull(int index, int sqlType) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setNull(index,sqlType);
	}

	public void setObject(int index, Object x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setObject(index,x);
	}

	/**
	 * Per JDBC, x is converted to targetSqlType before it is sent; the four-argument form below
	 * adds a scale for DECIMAL and NUMERIC targets.
	 */
	public void setObject(int index, Object x, int targetSqlType) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setObject(index,x,targetSqlType);
	}

	public void setObject(int index, Object x, int targetSqlType, int scale) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setObject(index,x,targetSqlType,scale);
	}

	/**
	 * Per JDBC, zero seconds means no time limit.
	 */
	public void setQueryTimeout(int seconds) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.setQueryTimeout(seconds);
	}

	public void setShort(int index, short x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setShort(index,x);
	}

	public void setString(int index, String x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setString(index,x);
	}

	public void setTime(int index, Time x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setTime(index,x);
	}

	public void setTimestamp(int index, Timestamp x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setTimestamp(index,x);
	}

	public void setUnicodeStream(int index, InputStream x, int length) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setUnicodeStream(index,x,length);
	}

	/**
	 * Tells whether the last OUT value read was SQL NULL. It matters because getInt returns 0 and
	 * getBoolean false for NULL, so call it right after such a getter.
	 */
	public boolean wasNull() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((CallableStatement) stmt).wasNull();
	}
}
