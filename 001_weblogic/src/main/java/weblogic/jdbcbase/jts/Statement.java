package weblogic.jdbcbase.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.utils.StackTraceUtils;

/**
 * A statement of the JTS driver, registered under key with its connection env. Every method
 * checks the transaction and the env before it forwards to the driver statement; result sets
 * come back wrapped by newResultSet.
 */
public abstract class Statement
{
    protected java.sql.Statement stmt;
    protected ConnectionEnv cc;
    protected String key;
    protected Connection conn;

    public abstract java.sql.ResultSet newResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String key, Connection conn) throws SQLException;

    protected SQLException fail(Exception e) throws SQLException
    {
        conn.checkIfRolledBack();
        if (e instanceof SQLException) return (SQLException) e;
        return new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }

    protected java.sql.ResultSet wrapResultSet(java.sql.ResultSet rs) throws SQLException
    {
        if (rs == null) return null;
        return newResultSet(rs, cc, cc.addResultSet(new ResultSetHolder(rs)), conn);
    }

    public void addBatch() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).addBatch();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void addBatch(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.addBatch(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void cancel() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.cancel();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void clearBatch() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.clearBatch();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void clearParameters() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).clearParameters();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void clearWarnings() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.clearWarnings();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void close() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.close();
            cc.dropStatement(key);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void closeOnCompletion() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.closeOnCompletion();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean execute() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.PreparedStatement) stmt).execute();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean execute(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.execute(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean execute(String p1, String[] p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.execute(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean execute(String p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.execute(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean execute(String p1, int[] p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.execute(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int[] executeBatch() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.executeBatch();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet executeQuery() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(((java.sql.PreparedStatement) stmt).executeQuery());
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet executeQuery(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(stmt.executeQuery(p1));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int executeUpdate() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.PreparedStatement) stmt).executeUpdate();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int executeUpdate(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.executeUpdate(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int executeUpdate(String p1, String[] p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.executeUpdate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int executeUpdate(String p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.executeUpdate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int executeUpdate(String p1, int[] p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.executeUpdate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Array getArray(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getArray(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Array getArray(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getArray(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.math.BigDecimal getBigDecimal(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getBigDecimal(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.math.BigDecimal getBigDecimal(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getBigDecimal(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.math.BigDecimal getBigDecimal(int p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getBigDecimal(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Blob getBlob(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getBlob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Blob getBlob(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getBlob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean getBoolean(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getBoolean(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean getBoolean(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getBoolean(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public byte getByte(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getByte(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public byte getByte(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getByte(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public byte[] getBytes(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getBytes(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public byte[] getBytes(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getBytes(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.Reader getCharacterStream(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getCharacterStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.Reader getCharacterStream(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getCharacterStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Clob getClob(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getClob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Clob getClob(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getClob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Connection getConnection() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return (java.sql.Connection) conn;
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Date getDate(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getDate(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Date getDate(String p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getDate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Date getDate(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getDate(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Date getDate(int p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getDate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public double getDouble(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getDouble(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public double getDouble(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getDouble(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getFetchDirection() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getFetchDirection();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getFetchSize() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getFetchSize();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public float getFloat(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getFloat(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public float getFloat(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getFloat(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getGeneratedKeys() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(stmt.getGeneratedKeys());
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getInt(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getInt(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getInt(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getInt(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public long getLong(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getLong(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public long getLong(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getLong(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxFieldSize() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getMaxFieldSize();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxRows() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getMaxRows();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSetMetaData getMetaData() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.PreparedStatement) stmt).getMetaData();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean getMoreResults() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getMoreResults();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean getMoreResults(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getMoreResults(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.Reader getNCharacterStream(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getNCharacterStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.Reader getNCharacterStream(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getNCharacterStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.NClob getNClob(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getNClob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.NClob getNClob(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getNClob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getNString(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getNString(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getNString(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getNString(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public Object getObject(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getObject(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public <T> T getObject(String p1, Class<T> p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public Object getObject(String p1, java.util.Map p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public Object getObject(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getObject(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public <T> T getObject(int p1, Class<T> p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public Object getObject(int p1, java.util.Map p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.PreparedStatement) stmt).getParameterMetaData();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getQueryTimeout() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getQueryTimeout();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Ref getRef(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getRef(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Ref getRef(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getRef(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getResultSet() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(stmt.getResultSet());
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getResultSetConcurrency() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getResultSetConcurrency();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getResultSetHoldability() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getResultSetHoldability();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getResultSetType() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getResultSetType();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.RowId getRowId(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getRowId(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.RowId getRowId(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getRowId(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.SQLXML getSQLXML(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getSQLXML(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.SQLXML getSQLXML(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getSQLXML(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public short getShort(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getShort(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public short getShort(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getShort(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getString(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getString(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getString(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getString(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Time getTime(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getTime(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Time getTime(String p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getTime(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Time getTime(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getTime(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Time getTime(int p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getTime(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Timestamp getTimestamp(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getTimestamp(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Timestamp getTimestamp(String p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getTimestamp(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Timestamp getTimestamp(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getTimestamp(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Timestamp getTimestamp(int p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getTimestamp(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.net.URL getURL(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getURL(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.net.URL getURL(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).getURL(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getUpdateCount() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getUpdateCount();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.SQLWarning getWarnings() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.getWarnings();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isCloseOnCompletion() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.isCloseOnCompletion();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isClosed() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.isClosed();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isPoolable() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.isPoolable();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isWrapperFor(Class<?> p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.isWrapperFor(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void registerOutParameter(String p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void registerOutParameter(String p1, int p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void registerOutParameter(String p1, int p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void registerOutParameter(int p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void registerOutParameter(int p1, int p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void registerOutParameter(int p1, int p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).registerOutParameter(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setArray(int p1, java.sql.Array p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setArray(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setAsciiStream(String p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setAsciiStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setAsciiStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setAsciiStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setAsciiStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setAsciiStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setAsciiStream(int p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setAsciiStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setAsciiStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setAsciiStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setAsciiStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBigDecimal(String p1, java.math.BigDecimal p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setBigDecimal(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBigDecimal(int p1, java.math.BigDecimal p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setBigDecimal(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBinaryStream(String p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setBinaryStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBinaryStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setBinaryStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBinaryStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setBinaryStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBinaryStream(int p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setBinaryStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBinaryStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setBinaryStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setBinaryStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBlob(String p1, java.sql.Blob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setBlob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBlob(String p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setBlob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBlob(String p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setBlob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBlob(int p1, java.sql.Blob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setBlob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBlob(int p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setBlob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBlob(int p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setBlob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBoolean(String p1, boolean p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setBoolean(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBoolean(int p1, boolean p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setBoolean(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setByte(String p1, byte p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setByte(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setByte(int p1, byte p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setByte(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBytes(String p1, byte[] p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setBytes(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setBytes(int p1, byte[] p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setBytes(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setCharacterStream(String p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setCharacterStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setCharacterStream(String p1, java.io.Reader p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setCharacterStream(int p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setCharacterStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setCharacterStream(int p1, java.io.Reader p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setClob(String p1, java.sql.Clob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setClob(String p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setClob(String p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setClob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setClob(int p1, java.sql.Clob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setClob(int p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setClob(int p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setClob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setCursorName(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.setCursorName(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setDate(String p1, java.sql.Date p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setDate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setDate(String p1, java.sql.Date p2, java.util.Calendar p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setDate(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setDate(int p1, java.sql.Date p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setDate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setDate(int p1, java.sql.Date p2, java.util.Calendar p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setDate(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setDouble(String p1, double p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setDouble(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setDouble(int p1, double p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setDouble(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setEscapeProcessing(boolean p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.setEscapeProcessing(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setFetchDirection(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.setFetchDirection(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setFetchSize(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.setFetchSize(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setFloat(String p1, float p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setFloat(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setFloat(int p1, float p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setFloat(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setInt(String p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setInt(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setInt(int p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setInt(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setLong(String p1, long p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setLong(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setLong(int p1, long p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setLong(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setMaxFieldSize(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.setMaxFieldSize(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setMaxRows(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.setMaxRows(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNCharacterStream(String p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setNCharacterStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setNCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNCharacterStream(int p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setNCharacterStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setNCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNClob(String p1, java.sql.NClob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setNClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNClob(String p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setNClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNClob(String p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setNClob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNClob(int p1, java.sql.NClob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setNClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNClob(int p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setNClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNClob(int p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setNClob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNString(String p1, String p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setNString(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNString(int p1, String p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setNString(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNull(String p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setNull(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNull(String p1, int p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setNull(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNull(int p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setNull(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNull(int p1, int p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setNull(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setObject(String p1, Object p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setObject(String p1, Object p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setObject(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setObject(String p1, Object p2, int p3, int p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setObject(p1, p2, p3, p4);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setObject(int p1, Object p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setObject(int p1, Object p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setObject(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setObject(int p1, Object p2, int p3, int p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setObject(p1, p2, p3, p4);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setPoolable(boolean p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.setPoolable(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setQueryTimeout(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            stmt.setQueryTimeout(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setRef(int p1, java.sql.Ref p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setRef(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setRowId(String p1, java.sql.RowId p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setRowId(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setRowId(int p1, java.sql.RowId p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setRowId(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setSQLXML(String p1, java.sql.SQLXML p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setSQLXML(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setSQLXML(int p1, java.sql.SQLXML p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setSQLXML(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setShort(String p1, short p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setShort(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setShort(int p1, short p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setShort(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setString(String p1, String p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setString(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setString(int p1, String p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setString(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTime(String p1, java.sql.Time p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setTime(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTime(String p1, java.sql.Time p2, java.util.Calendar p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setTime(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTime(int p1, java.sql.Time p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setTime(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTime(int p1, java.sql.Time p2, java.util.Calendar p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setTime(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTimestamp(String p1, java.sql.Timestamp p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setTimestamp(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTimestamp(String p1, java.sql.Timestamp p2, java.util.Calendar p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setTimestamp(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTimestamp(int p1, java.sql.Timestamp p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setTimestamp(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTimestamp(int p1, java.sql.Timestamp p2, java.util.Calendar p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setTimestamp(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setURL(String p1, java.net.URL p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.CallableStatement) stmt).setURL(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setURL(int p1, java.net.URL p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setURL(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setUnicodeStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setUnicodeStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public <T> T unwrap(Class<T> p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return stmt.unwrap(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean wasNull() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return ((java.sql.CallableStatement) stmt).wasNull();
        } catch (Exception e) {
            throw fail(e);
        }
    }
}
