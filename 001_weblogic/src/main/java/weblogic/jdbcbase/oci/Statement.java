package weblogic.jdbcbase.oci;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

import weblogic.db.oci.DateHolder;
import weblogic.db.oci.OciColumn;
import weblogic.db.oci.OciConnection;
import weblogic.db.oci.OciCursor;

/**
* OCI statement on its own cursor; prepared and callable statements share it: parameters are
* bound as columns, output parameters are read back after execute.
*
*/
public abstract class Statement implements java.sql.Statement
{
    protected Connection conn;
    protected OciConnection ociconn;
    protected OciCursor ocicursor;
    protected Vector binds = new Vector();
    protected ResultSet results = null;
    protected int updatecount = -1;
    protected int maxrows = 0;
    protected int maxfieldsize = 0;
    protected int querytimeout = 0;
    protected boolean parsed = false;
    protected boolean closed = false;
    protected boolean wasnull = false;

    /**
     * Makes the result sets of this statement; subclasses give their package's type.
     */
    protected abstract java.sql.ResultSet makeNewResultSet() throws SQLException;

    public void private_connection(Connection c, OciConnection oc) throws SQLException
    {
        conn = c;
        ociconn = oc;
        ocicursor = new OciCursor();
        synchronized(ociconn) {
            ocicursor.open(ociconn);
        }
    }

    public void private_parse(String sql) throws SQLException
    {
        checkIfClosed();
        conn.private_sql(sql);
        synchronized(ociconn) {
            ocicursor.parse(sql);
        }
        parsed = true;
    }

    public void fetchSize(int size)
    {
        ocicursor.fetchrows = size;
    }

    protected void checkIfClosed() throws SQLException
    {
        if (closed) throw new SQLException("Statement has already been closed");
        conn.checkIfClosed();
    }

    protected ResultSet newResultSet(OciCursor c) throws SQLException
    {
        ResultSet rs = (ResultSet) makeNewResultSet();
        rs.private_setup(this, ociconn, c, conn.datewid, maxrows);
        return rs;
    }

    public boolean execute() throws SQLException
    {
        checkIfClosed();
        if (!parsed) throw new SQLException("No SQL statement to execute");
        if (results != null) results.close();
        results = null;
        updatecount = -1;
        synchronized(ociconn) {
            for (int i = 0; i < binds.size(); i++) {
                if (binds.elementAt(i) == null) throw new SQLException("Parameter " + (i + 1) + " is not set");
                ocicursor.bind(i + 1, (OciColumn) binds.elementAt(i));
            }
            ocicursor.execute();
        }
        if (ocicursor.size() > 0) {
            results = newResultSet(ocicursor);
            return true;
        }
        updatecount = ocicursor.rowsProcessed();
        return false;
    }

    public java.sql.ResultSet executeQuery() throws SQLException
    {
        if (!execute()) throw new SQLException("The statement returned no result set");
        return results;
    }

    public int executeUpdate() throws SQLException
    {
        if (execute()) throw new SQLException("The statement returned a result set");
        return updatecount;
    }

    public boolean execute(String sql) throws SQLException
    {
        private_parse(conn.nativeSQL(sql));
        return execute();
    }

    public java.sql.ResultSet executeQuery(String sql) throws SQLException
    {
        private_parse(conn.nativeSQL(sql));
        return executeQuery();
    }

    public int executeUpdate(String sql) throws SQLException
    {
        private_parse(conn.nativeSQL(sql));
        return executeUpdate();
    }

    public java.sql.ResultSet getResultSet() throws SQLException
    {
        return results;
    }

    public int getUpdateCount() throws SQLException
    {
        return updatecount;
    }

    public boolean getMoreResults() throws SQLException
    {
        if (results != null) results.close();
        results = null;
        updatecount = -1;
        return false;
    }

    public void close() throws SQLException
    {
        if (closed) return;
        closed = true;
        if (results != null) results.close();
        synchronized(ociconn) {
            ocicursor.close();
        }
    }

    public int getMaxFieldSize() throws SQLException { return maxfieldsize; }
    public void setMaxFieldSize(int max) throws SQLException { maxfieldsize = max; }
    public int getMaxRows() throws SQLException { return maxrows; }
    public void setMaxRows(int max) throws SQLException { maxrows = max; }
    public void setEscapeProcessing(boolean enable) throws SQLException {}
    public int getQueryTimeout() throws SQLException { return querytimeout; }
    public void setQueryTimeout(int seconds) throws SQLException { querytimeout = seconds; }
    public SQLWarning getWarnings() throws SQLException { return null; }
    public void clearWarnings() throws SQLException {}

    public void cancel() throws SQLException
    {
        throw new SQLException("cancel is not supported");
    }

    public void setCursorName(String name) throws SQLException
    {
        throw new SQLException("Named cursors are not supported");
    }

    // the column of parameter index, reused when it is set again
    protected OciColumn param(int index) throws SQLException
    {
        checkIfClosed();
        if (index < 1) throw new SQLException("Invalid parameter index: " + index);
        if (binds.size() < index) binds.setSize(index);
        OciColumn col = (OciColumn) binds.elementAt(index - 1);
        if (col == null) {
            col = new OciColumn(1, null, -1, ociconn.min_bind_size);
            binds.setElementAt(col, index - 1);
        }
        return col;
    }

    public void clearParameters() throws SQLException
    {
        binds.removeAllElements();
    }

    public void setNull(int i, int sqlType) throws SQLException { param(i).setValueWithString("", true); }
    public void setBoolean(int i, boolean x) throws SQLException { param(i).setValueWithInteger(x ? 1 : 0, false); }
    public void setByte(int i, byte x) throws SQLException { param(i).setValueWithInteger(x, false); }
    public void setShort(int i, short x) throws SQLException { param(i).setValueWithInteger(x, false); }
    public void setInt(int i, int x) throws SQLException { param(i).setValueWithInteger(x, false); }
    public void setLong(int i, long x) throws SQLException { param(i).setValueWithString(Long.toString(x), false); }
    public void setFloat(int i, float x) throws SQLException { param(i).setValueWithAFloat(x, false); }
    public void setDouble(int i, double x) throws SQLException { param(i).setValueWithADouble(x, false); }

    public void setBigDecimal(int i, BigDecimal x) throws SQLException
    {
        if (x == null) setNull(i, Types.NUMERIC);
        else param(i).setValueWithString(x.toString(), false);
    }

    public void setString(int i, String x) throws SQLException
    {
        if (x == null) setNull(i, Types.VARCHAR);
        else param(i).setValueWithString(x, false);
    }

    public void setBytes(int i, byte[] x) throws SQLException
    {
        if (x == null) setNull(i, Types.VARBINARY);
        else param(i).setValueWithByteArray(x, false, false);
    }

    protected void setDateValue(int i, java.util.Date x) throws SQLException
    {
        if (x == null) setNull(i, Types.TIMESTAMP);
        else param(i).setValueWithDate(new DateHolder(x, null), false);
    }

    public void setDate(int i, java.sql.Date x) throws SQLException { setDateValue(i, x); }
    public void setTime(int i, java.sql.Time x) throws SQLException { setDateValue(i, x); }
    public void setTimestamp(int i, Timestamp x) throws SQLException { setDateValue(i, x); }

    // stream types as the cursor reads them back: 1 unicode, 2 ascii, 3 binary
    protected void setStream(int i, InputStream x, int length, int type) throws SQLException
    {
        if (x == null) setNull(i, Types.LONGVARCHAR);
        else param(i).setValueWithStream(x, length, 0, type, false);
    }

    public void setAsciiStream(int i, InputStream x, int length) throws SQLException { setStream(i, x, length, 2); }
    public void setUnicodeStream(int i, InputStream x, int length) throws SQLException { setStream(i, x, length, 1); }
    public void setBinaryStream(int i, InputStream x, int length) throws SQLException { setStream(i, x, length, 3); }

    public void setObject(int i, Object x, int targetSqlType, int scale) throws SQLException
    {
        setObject(i, x);
    }

    public void setObject(int i, Object x, int targetSqlType) throws SQLException
    {
        setObject(i, x);
    }

    public void setObject(int i, Object x) throws SQLException
    {
        if (x == null) setNull(i, Types.OTHER);
        else if (x instanceof String) setString(i, (String) x);
        else if (x instanceof BigDecimal) setBigDecimal(i, (BigDecimal) x);
        else if (x instanceof Integer || x instanceof Short || x instanceof Byte) setInt(i, ((Number) x).intValue());
        else if (x instanceof Float) setFloat(i, ((Float) x).floatValue());
        else if (x instanceof Double) setDouble(i, ((Double) x).doubleValue());
        else if (x instanceof Number) setString(i, x.toString());
        else if (x instanceof Boolean) setBoolean(i, ((Boolean) x).booleanValue());
        else if (x instanceof byte[]) setBytes(i, (byte[]) x);
        else if (x instanceof java.util.Date) setDateValue(i, (java.util.Date) x);
        else throw new SQLException("Cannot bind a " + x.getClass().getName());
    }

    public void registerOutParameter(int i, int sqlType) throws SQLException
    {
        checkIfClosed();
        if (i < 1) throw new SQLException("Invalid parameter index: " + i);
        if (binds.size() < i) binds.setSize(i);
        binds.setElementAt(new OciColumn(1, null, sqlType, ociconn.min_bind_size), i - 1);
    }

    public void registerOutParameter(int i, int sqlType, int scale) throws SQLException
    {
        registerOutParameter(i, sqlType);
    }

    protected Object out(int i) throws SQLException
    {
        checkIfClosed();
        if (i < 1 || i > binds.size() || binds.elementAt(i - 1) == null) throw new SQLException("Invalid parameter index: " + i);
        Object o;
        synchronized(ociconn) {
            o = ocicursor.getValue((OciColumn) binds.elementAt(i - 1)).valobj;
        }
        wasnull = (o == null);
        return o;
    }

    public boolean wasNull() throws SQLException { return wasnull; }
    public String getString(int i) throws SQLException { return ResultSet.str(out(i)); }
    public boolean getBoolean(int i) throws SQLException { return ResultSet.num(out(i)).signum() != 0; }
    public byte getByte(int i) throws SQLException { return ResultSet.num(out(i)).byteValue(); }
    public short getShort(int i) throws SQLException { return ResultSet.num(out(i)).shortValue(); }
    public int getInt(int i) throws SQLException { return ResultSet.num(out(i)).intValue(); }
    public long getLong(int i) throws SQLException { return ResultSet.num(out(i)).longValue(); }
    public float getFloat(int i) throws SQLException { return ResultSet.num(out(i)).floatValue(); }
    public double getDouble(int i) throws SQLException { return ResultSet.num(out(i)).doubleValue(); }
    public byte[] getBytes(int i) throws SQLException { return ResultSet.bytes(out(i)); }
    public Timestamp getTimestamp(int i) throws SQLException { return ResultSet.timestamp(out(i)); }

    public BigDecimal getBigDecimal(int i, int scale) throws SQLException
    {
        Object o = out(i);
        return o == null ? null : ResultSet.num(o).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public java.sql.Date getDate(int i) throws SQLException
    {
        Timestamp t = getTimestamp(i);
        return t == null ? null : new java.sql.Date(t.getTime());
    }

    public java.sql.Time getTime(int i) throws SQLException
    {
        Timestamp t = getTimestamp(i);
        return t == null ? null : new java.sql.Time(t.getTime());
    }

    public Object getObject(int i) throws SQLException
    {
        Object o = out(i);
        return (o instanceof OciCursor) ? newResultSet((OciCursor) o) : o;
    }

    /**
     * A cursor output parameter as a result set.
     */
    public java.sql.ResultSet getResultSet(int i) throws SQLException
    {
        Object o = out(i);
        if (o == null) return null;
        if (!(o instanceof OciCursor)) throw new SQLException("Parameter " + i + " is not a cursor");
        return newResultSet((OciCursor) o);
    }
}
