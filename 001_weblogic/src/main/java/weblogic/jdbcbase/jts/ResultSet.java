package weblogic.jdbcbase.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.utils.StackTraceUtils;

/**
 * A result set of the JTS driver, registered under key with its connection env. Every method
 * checks the transaction and the env before it forwards to the driver result set.
 */
public abstract class ResultSet
{
    protected java.sql.ResultSet rs;
    protected ConnectionEnv cc;
    protected String key;
    protected Connection conn;

    public abstract java.sql.ResultSetMetaData newResultSetMetaData(java.sql.ResultSetMetaData rsmd, ConnectionEnv cc, Connection conn) throws SQLException;

    protected SQLException fail(Exception e) throws SQLException
    {
        conn.checkIfRolledBack();
        if (e instanceof SQLException) return (SQLException) e;
        return new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }

    public boolean absolute(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.absolute(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void afterLast() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.afterLast();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void beforeFirst() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.beforeFirst();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void cancelRowUpdates() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.cancelRowUpdates();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void clearWarnings() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.clearWarnings();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void close() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.close();
            cc.dropResultSet(key);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void deleteRow() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.deleteRow();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int findColumn(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.findColumn(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean first() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.first();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Array getArray(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getArray(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Array getArray(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getArray(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.InputStream getAsciiStream(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getAsciiStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.InputStream getAsciiStream(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getAsciiStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.math.BigDecimal getBigDecimal(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBigDecimal(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.math.BigDecimal getBigDecimal(String p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBigDecimal(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.math.BigDecimal getBigDecimal(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBigDecimal(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.math.BigDecimal getBigDecimal(int p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBigDecimal(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.InputStream getBinaryStream(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBinaryStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.InputStream getBinaryStream(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBinaryStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Blob getBlob(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBlob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Blob getBlob(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBlob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean getBoolean(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBoolean(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean getBoolean(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBoolean(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public byte getByte(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getByte(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public byte getByte(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getByte(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public byte[] getBytes(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBytes(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public byte[] getBytes(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getBytes(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.Reader getCharacterStream(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getCharacterStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.Reader getCharacterStream(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getCharacterStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Clob getClob(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getClob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Clob getClob(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getClob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getConcurrency() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getConcurrency();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getCursorName() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getCursorName();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Date getDate(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getDate(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Date getDate(String p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getDate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Date getDate(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getDate(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Date getDate(int p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getDate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public double getDouble(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getDouble(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public double getDouble(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getDouble(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getFetchDirection() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getFetchDirection();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getFetchSize() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getFetchSize();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public float getFloat(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getFloat(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public float getFloat(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getFloat(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getHoldability() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getHoldability();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getInt(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getInt(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getInt(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getInt(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public long getLong(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getLong(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public long getLong(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getLong(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSetMetaData getMetaData() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return newResultSetMetaData(rs.getMetaData(), cc, conn);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.Reader getNCharacterStream(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getNCharacterStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.Reader getNCharacterStream(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getNCharacterStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.NClob getNClob(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getNClob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.NClob getNClob(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getNClob(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getNString(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getNString(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getNString(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getNString(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public Object getObject(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getObject(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public <T> T getObject(String p1, Class<T> p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public Object getObject(String p1, java.util.Map p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public Object getObject(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getObject(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public <T> T getObject(int p1, Class<T> p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public Object getObject(int p1, java.util.Map p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Ref getRef(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getRef(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Ref getRef(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getRef(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getRow() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getRow();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.RowId getRowId(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getRowId(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.RowId getRowId(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getRowId(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.SQLXML getSQLXML(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getSQLXML(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.SQLXML getSQLXML(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getSQLXML(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public short getShort(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getShort(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public short getShort(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getShort(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Statement getStatement() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getStatement();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getString(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getString(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getString(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getString(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Time getTime(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getTime(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Time getTime(String p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getTime(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Time getTime(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getTime(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Time getTime(int p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getTime(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Timestamp getTimestamp(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getTimestamp(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Timestamp getTimestamp(String p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getTimestamp(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Timestamp getTimestamp(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getTimestamp(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Timestamp getTimestamp(int p1, java.util.Calendar p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getTimestamp(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getType() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getType();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.net.URL getURL(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getURL(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.net.URL getURL(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getURL(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.InputStream getUnicodeStream(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getUnicodeStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.io.InputStream getUnicodeStream(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getUnicodeStream(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.SQLWarning getWarnings() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.getWarnings();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void insertRow() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.insertRow();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isAfterLast() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.isAfterLast();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isBeforeFirst() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.isBeforeFirst();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isClosed() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.isClosed();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isFirst() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.isFirst();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isLast() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.isLast();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isWrapperFor(Class<?> p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.isWrapperFor(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean last() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.last();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void moveToCurrentRow() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.moveToCurrentRow();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void moveToInsertRow() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.moveToInsertRow();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean next() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.next();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean previous() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.previous();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void refreshRow() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.refreshRow();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean relative(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.relative(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean rowDeleted() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.rowDeleted();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean rowInserted() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.rowInserted();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean rowUpdated() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.rowUpdated();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setFetchDirection(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.setFetchDirection(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setFetchSize(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.setFetchSize(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public <T> T unwrap(Class<T> p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.unwrap(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateArray(String p1, java.sql.Array p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateArray(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateArray(int p1, java.sql.Array p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateArray(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateAsciiStream(String p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateAsciiStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateAsciiStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateAsciiStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateAsciiStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateAsciiStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateAsciiStream(int p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateAsciiStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateAsciiStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateAsciiStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateAsciiStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBigDecimal(String p1, java.math.BigDecimal p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBigDecimal(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBigDecimal(int p1, java.math.BigDecimal p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBigDecimal(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBinaryStream(String p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBinaryStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBinaryStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBinaryStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBinaryStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBinaryStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBinaryStream(int p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBinaryStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBinaryStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBinaryStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBinaryStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBlob(String p1, java.sql.Blob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBlob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBlob(String p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBlob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBlob(String p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBlob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBlob(int p1, java.sql.Blob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBlob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBlob(int p1, java.io.InputStream p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBlob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBlob(int p1, java.io.InputStream p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBlob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBoolean(String p1, boolean p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBoolean(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBoolean(int p1, boolean p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBoolean(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateByte(String p1, byte p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateByte(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateByte(int p1, byte p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateByte(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBytes(String p1, byte[] p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBytes(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateBytes(int p1, byte[] p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateBytes(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateCharacterStream(String p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateCharacterStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateCharacterStream(String p1, java.io.Reader p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateCharacterStream(int p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateCharacterStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateCharacterStream(int p1, java.io.Reader p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateClob(String p1, java.sql.Clob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateClob(String p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateClob(String p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateClob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateClob(int p1, java.sql.Clob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateClob(int p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateClob(int p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateClob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateDate(String p1, java.sql.Date p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateDate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateDate(int p1, java.sql.Date p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateDate(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateDouble(String p1, double p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateDouble(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateDouble(int p1, double p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateDouble(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateFloat(String p1, float p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateFloat(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateFloat(int p1, float p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateFloat(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateInt(String p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateInt(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateInt(int p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateInt(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateLong(String p1, long p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateLong(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateLong(int p1, long p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateLong(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNCharacterStream(String p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNCharacterStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNCharacterStream(int p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNCharacterStream(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNCharacterStream(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNClob(String p1, java.sql.NClob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNClob(String p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNClob(String p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNClob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNClob(int p1, java.sql.NClob p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNClob(int p1, java.io.Reader p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNClob(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNClob(int p1, java.io.Reader p2, long p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNClob(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNString(String p1, String p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNString(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNString(int p1, String p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNString(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNull(String p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNull(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateNull(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateNull(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateObject(String p1, Object p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateObject(String p1, Object p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateObject(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateObject(int p1, Object p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateObject(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateObject(int p1, Object p2, int p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateObject(p1, p2, p3);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateRef(String p1, java.sql.Ref p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateRef(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateRef(int p1, java.sql.Ref p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateRef(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateRow() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateRow();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateRowId(String p1, java.sql.RowId p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateRowId(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateRowId(int p1, java.sql.RowId p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateRowId(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateSQLXML(String p1, java.sql.SQLXML p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateSQLXML(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateSQLXML(int p1, java.sql.SQLXML p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateSQLXML(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateShort(String p1, short p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateShort(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateShort(int p1, short p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateShort(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateString(String p1, String p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateString(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateString(int p1, String p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateString(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateTime(String p1, java.sql.Time p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateTime(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateTime(int p1, java.sql.Time p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateTime(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateTimestamp(String p1, java.sql.Timestamp p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateTimestamp(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void updateTimestamp(int p1, java.sql.Timestamp p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            rs.updateTimestamp(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean wasNull() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return rs.wasNull();
        } catch (Exception e) {
            throw fail(e);
        }
    }
}
