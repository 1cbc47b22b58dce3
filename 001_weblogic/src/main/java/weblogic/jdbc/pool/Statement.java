package weblogic.jdbc.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * Statement proxy of the pool driver. Methods the base class does not hold are forwarded here,
 * after the same checks.
 */
public class Statement extends weblogic.jdbcbase.pool.Statement implements java.sql.Statement {

	public Statement(java.sql.Statement s, ConnectionEnv cc, String key, weblogic.jdbcbase.pool.Connection conn) {
		this.stmt = s;
		this.cc = cc;
		this.key = key;
		this.conn = conn;
	}

	public void addBatch() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).addBatch();
	}

	public void addBatch(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.addBatch(p1);
	}

	public void clearBatch() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.clearBatch();
	}

	public void closeOnCompletion() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.closeOnCompletion();
	}

	public boolean execute(String p1, String[] p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.execute(p1, p2);
	}

	public boolean execute(String p1, int p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.execute(p1, p2);
	}

	public boolean execute(String p1, int[] p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.execute(p1, p2);
	}

	public int[] executeBatch() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.executeBatch();
	}

	public java.sql.ResultSet executeQuery() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.PreparedStatement) stmt).executeQuery();
	}

	public java.sql.ResultSet executeQuery(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.executeQuery(p1);
	}

	public int executeUpdate(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.executeUpdate(p1);
	}

	public int executeUpdate(String p1, String[] p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.executeUpdate(p1, p2);
	}

	public int executeUpdate(String p1, int p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.executeUpdate(p1, p2);
	}

	public int executeUpdate(String p1, int[] p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.executeUpdate(p1, p2);
	}

	public java.sql.Array getArray(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getArray(p1);
	}

	public java.sql.Array getArray(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getArray(p1);
	}

	public java.math.BigDecimal getBigDecimal(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getBigDecimal(p1);
	}

	public java.math.BigDecimal getBigDecimal(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getBigDecimal(p1);
	}

	public java.sql.Blob getBlob(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getBlob(p1);
	}

	public java.sql.Blob getBlob(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getBlob(p1);
	}

	public boolean getBoolean(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getBoolean(p1);
	}

	public byte getByte(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getByte(p1);
	}

	public byte[] getBytes(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getBytes(p1);
	}

	public java.io.Reader getCharacterStream(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getCharacterStream(p1);
	}

	public java.io.Reader getCharacterStream(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getCharacterStream(p1);
	}

	public java.sql.Clob getClob(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getClob(p1);
	}

	public java.sql.Clob getClob(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getClob(p1);
	}

	public java.sql.Connection getConnection() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return (java.sql.Connection) conn;
	}

	public java.sql.Date getDate(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getDate(p1);
	}

	public java.sql.Date getDate(String p1, java.util.Calendar p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getDate(p1, p2);
	}

	public java.sql.Date getDate(int p1, java.util.Calendar p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getDate(p1, p2);
	}

	public double getDouble(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getDouble(p1);
	}

	public int getFetchDirection() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getFetchDirection();
	}

	public int getFetchSize() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getFetchSize();
	}

	public float getFloat(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getFloat(p1);
	}

	public java.sql.ResultSet getGeneratedKeys() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getGeneratedKeys();
	}

	public int getInt(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getInt(p1);
	}

	public long getLong(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getLong(p1);
	}

	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.PreparedStatement) stmt).getMetaData();
	}

	public boolean getMoreResults(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getMoreResults(p1);
	}

	public java.io.Reader getNCharacterStream(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getNCharacterStream(p1);
	}

	public java.io.Reader getNCharacterStream(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getNCharacterStream(p1);
	}

	public java.sql.NClob getNClob(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getNClob(p1);
	}

	public java.sql.NClob getNClob(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getNClob(p1);
	}

	public String getNString(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getNString(p1);
	}

	public String getNString(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getNString(p1);
	}

	public Object getObject(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getObject(p1);
	}

	public <T> T getObject(String p1, Class<T> p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getObject(p1, p2);
	}

	public Object getObject(String p1, java.util.Map p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getObject(p1, p2);
	}

	public <T> T getObject(int p1, Class<T> p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getObject(p1, p2);
	}

	public Object getObject(int p1, java.util.Map p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getObject(p1, p2);
	}

	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.PreparedStatement) stmt).getParameterMetaData();
	}

	public java.sql.Ref getRef(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getRef(p1);
	}

	public java.sql.Ref getRef(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getRef(p1);
	}

	public java.sql.ResultSet getResultSet() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getResultSet();
	}

	public int getResultSetConcurrency() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getResultSetConcurrency();
	}

	public int getResultSetHoldability() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getResultSetHoldability();
	}

	public int getResultSetType() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.getResultSetType();
	}

	public java.sql.RowId getRowId(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getRowId(p1);
	}

	public java.sql.RowId getRowId(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getRowId(p1);
	}

	public java.sql.SQLXML getSQLXML(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getSQLXML(p1);
	}

	public java.sql.SQLXML getSQLXML(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getSQLXML(p1);
	}

	public short getShort(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getShort(p1);
	}

	public String getString(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getString(p1);
	}

	public java.sql.Time getTime(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getTime(p1);
	}

	public java.sql.Time getTime(String p1, java.util.Calendar p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getTime(p1, p2);
	}

	public java.sql.Time getTime(int p1, java.util.Calendar p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getTime(p1, p2);
	}

	public java.sql.Timestamp getTimestamp(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getTimestamp(p1);
	}

	public java.sql.Timestamp getTimestamp(String p1, java.util.Calendar p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getTimestamp(p1, p2);
	}

	public java.sql.Timestamp getTimestamp(int p1, java.util.Calendar p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getTimestamp(p1, p2);
	}

	public java.net.URL getURL(String p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getURL(p1);
	}

	public java.net.URL getURL(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return ((java.sql.CallableStatement) stmt).getURL(p1);
	}

	public boolean isCloseOnCompletion() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.isCloseOnCompletion();
	}

	public boolean isClosed() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.isClosed();
	}

	public boolean isPoolable() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.isPoolable();
	}

	public boolean isWrapperFor(Class<?> p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.isWrapperFor(p1);
	}

	public void registerOutParameter(String p1, int p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2);
	}

	public void registerOutParameter(String p1, int p2, String p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2, p3);
	}

	public void registerOutParameter(String p1, int p2, int p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2, p3);
	}

	public void registerOutParameter(int p1, int p2, String p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2, p3);
	}

	public void setArray(int p1, java.sql.Array p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setArray(p1, p2);
	}

	public void setAsciiStream(String p1, java.io.InputStream p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setAsciiStream(p1, p2);
	}

	public void setAsciiStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setAsciiStream(p1, p2, p3);
	}

	public void setAsciiStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setAsciiStream(p1, p2, p3);
	}

	public void setAsciiStream(int p1, java.io.InputStream p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setAsciiStream(p1, p2);
	}

	public void setAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setAsciiStream(p1, p2, p3);
	}

	public void setBigDecimal(String p1, java.math.BigDecimal p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setBigDecimal(p1, p2);
	}

	public void setBinaryStream(String p1, java.io.InputStream p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setBinaryStream(p1, p2);
	}

	public void setBinaryStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setBinaryStream(p1, p2, p3);
	}

	public void setBinaryStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setBinaryStream(p1, p2, p3);
	}

	public void setBinaryStream(int p1, java.io.InputStream p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setBinaryStream(p1, p2);
	}

	public void setBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setBinaryStream(p1, p2, p3);
	}

	public void setBlob(String p1, java.sql.Blob p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setBlob(p1, p2);
	}

	public void setBlob(String p1, java.io.InputStream p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setBlob(p1, p2);
	}

	public void setBlob(String p1, java.io.InputStream p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setBlob(p1, p2, p3);
	}

	public void setBlob(int p1, java.sql.Blob p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setBlob(p1, p2);
	}

	public void setBlob(int p1, java.io.InputStream p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setBlob(p1, p2);
	}

	public void setBlob(int p1, java.io.InputStream p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setBlob(p1, p2, p3);
	}

	public void setBoolean(String p1, boolean p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setBoolean(p1, p2);
	}

	public void setByte(String p1, byte p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setByte(p1, p2);
	}

	public void setBytes(String p1, byte[] p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setBytes(p1, p2);
	}

	public void setCharacterStream(String p1, java.io.Reader p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setCharacterStream(p1, p2);
	}

	public void setCharacterStream(String p1, java.io.Reader p2, int p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setCharacterStream(p1, p2, p3);
	}

	public void setCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setCharacterStream(p1, p2, p3);
	}

	public void setCharacterStream(int p1, java.io.Reader p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setCharacterStream(p1, p2);
	}

	public void setCharacterStream(int p1, java.io.Reader p2, int p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setCharacterStream(p1, p2, p3);
	}

	public void setCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setCharacterStream(p1, p2, p3);
	}

	public void setClob(String p1, java.sql.Clob p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setClob(p1, p2);
	}

	public void setClob(String p1, java.io.Reader p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setClob(p1, p2);
	}

	public void setClob(String p1, java.io.Reader p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setClob(p1, p2, p3);
	}

	public void setClob(int p1, java.sql.Clob p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setClob(p1, p2);
	}

	public void setClob(int p1, java.io.Reader p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setClob(p1, p2);
	}

	public void setClob(int p1, java.io.Reader p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setClob(p1, p2, p3);
	}

	public void setDate(String p1, java.sql.Date p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setDate(p1, p2);
	}

	public void setDate(String p1, java.sql.Date p2, java.util.Calendar p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setDate(p1, p2, p3);
	}

	public void setDate(int p1, java.sql.Date p2, java.util.Calendar p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setDate(p1, p2, p3);
	}

	public void setDouble(String p1, double p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setDouble(p1, p2);
	}

	public void setFetchDirection(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.setFetchDirection(p1);
	}

	public void setFetchSize(int p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.setFetchSize(p1);
	}

	public void setFloat(String p1, float p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setFloat(p1, p2);
	}

	public void setInt(String p1, int p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setInt(p1, p2);
	}

	public void setLong(String p1, long p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setLong(p1, p2);
	}

	public void setNCharacterStream(String p1, java.io.Reader p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setNCharacterStream(p1, p2);
	}

	public void setNCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setNCharacterStream(p1, p2, p3);
	}

	public void setNCharacterStream(int p1, java.io.Reader p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setNCharacterStream(p1, p2);
	}

	public void setNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setNCharacterStream(p1, p2, p3);
	}

	public void setNClob(String p1, java.sql.NClob p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setNClob(p1, p2);
	}

	public void setNClob(String p1, java.io.Reader p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setNClob(p1, p2);
	}

	public void setNClob(String p1, java.io.Reader p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setNClob(p1, p2, p3);
	}

	public void setNClob(int p1, java.sql.NClob p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setNClob(p1, p2);
	}

	public void setNClob(int p1, java.io.Reader p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setNClob(p1, p2);
	}

	public void setNClob(int p1, java.io.Reader p2, long p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setNClob(p1, p2, p3);
	}

	public void setNString(String p1, String p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setNString(p1, p2);
	}

	public void setNString(int p1, String p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setNString(p1, p2);
	}

	public void setNull(String p1, int p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setNull(p1, p2);
	}

	public void setNull(String p1, int p2, String p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setNull(p1, p2, p3);
	}

	public void setNull(int p1, int p2, String p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setNull(p1, p2, p3);
	}

	public void setObject(String p1, Object p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setObject(p1, p2);
	}

	public void setObject(String p1, Object p2, int p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setObject(p1, p2, p3);
	}

	public void setObject(String p1, Object p2, int p3, int p4) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setObject(p1, p2, p3, p4);
	}

	public void setPoolable(boolean p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		stmt.setPoolable(p1);
	}

	public void setRef(int p1, java.sql.Ref p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setRef(p1, p2);
	}

	public void setRowId(String p1, java.sql.RowId p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setRowId(p1, p2);
	}

	public void setRowId(int p1, java.sql.RowId p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setRowId(p1, p2);
	}

	public void setSQLXML(String p1, java.sql.SQLXML p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setSQLXML(p1, p2);
	}

	public void setSQLXML(int p1, java.sql.SQLXML p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setSQLXML(p1, p2);
	}

	public void setShort(String p1, short p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setShort(p1, p2);
	}

	public void setString(String p1, String p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setString(p1, p2);
	}

	public void setTime(String p1, java.sql.Time p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setTime(p1, p2);
	}

	public void setTime(String p1, java.sql.Time p2, java.util.Calendar p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setTime(p1, p2, p3);
	}

	public void setTime(int p1, java.sql.Time p2, java.util.Calendar p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setTime(p1, p2, p3);
	}

	public void setTimestamp(String p1, java.sql.Timestamp p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setTimestamp(p1, p2);
	}

	public void setTimestamp(String p1, java.sql.Timestamp p2, java.util.Calendar p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setTimestamp(p1, p2, p3);
	}

	public void setTimestamp(int p1, java.sql.Timestamp p2, java.util.Calendar p3) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setTimestamp(p1, p2, p3);
	}

	public void setURL(String p1, java.net.URL p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.CallableStatement) stmt).setURL(p1, p2);
	}

	public void setURL(int p1, java.net.URL p2) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		((java.sql.PreparedStatement) stmt).setURL(p1, p2);
	}

	public <T> T unwrap(Class<T> p1) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return stmt.unwrap(p1);
	}
}
