package weblogic.jdbcbase.oci;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;

import weblogic.db.oci.OciColumn;
import weblogic.db.oci.OciConnection;
import weblogic.db.oci.OciCursor;
import weblogic.db.oci.OciInputStream;

/**
* OCI result set: reads the rows of its statement's cursor; the values convert as below.
*
*/
public abstract class ResultSet implements java.sql.ResultSet
{
    protected Statement stmt;
    protected OciConnection ociconn;
    protected OciCursor ocicursor;
    protected int datewid;
    protected int maxrows = 0;
    protected int rows = 0;
    protected boolean closed = false;
    protected boolean wasnull = false;
    /**
     * Set for the result sets of metadata queries, whose statement no caller can reach.
     */
    boolean closesStatement = false;

    public void private_setup(Statement s, OciConnection oc, OciCursor c, int datewid, int maxrows)
    {
        stmt = s;
        ociconn = oc;
        ocicursor = c;
        this.datewid = datewid;
        this.maxrows = maxrows;
    }

    public void checkIfClosed() throws SQLException
    {
        if (closed) throw new SQLException("ResultSet has already been closed");
    }

    public boolean next() throws SQLException
    {
        checkIfClosed();
        if (maxrows > 0 && rows >= maxrows) return false;
        synchronized(ociconn) {
            if (!ocicursor.fetch()) return false;
        }
        rows++;
        return true;
    }

    public void close() throws SQLException
    {
        closed = true;
        if (closesStatement) {
            closesStatement = false;
            stmt.close();
        }
    }

    public boolean wasNull() throws SQLException
    {
        return wasnull;
    }

    protected OciColumn column(int column) throws SQLException
    {
        checkIfClosed();
        if (column < 1 || column > ocicursor.size()) throw new SQLException("Invalid column index: " + column);
        return ocicursor.getSelectColumn(column);
    }

    protected Object value(int column) throws SQLException
    {
        OciColumn col = column(column);
        if (rows == 0) throw new SQLException("No current row: call next first");
        Object o;
        synchronized(ociconn) {
            o = ocicursor.getValue(col).valobj;
        }
        wasnull = (o == null);
        return o;
    }

    public int findColumn(String name) throws SQLException
    {
        checkIfClosed();
        for (int i = 1; i <= ocicursor.size(); i++)
            if (ocicursor.getSelectColumn(i).name().equalsIgnoreCase(name)) return i;
        throw new SQLException("No column named " + name);
    }

    // conversions of the values that the cursor gives, shared with the callable statement
    static String str(Object o)
    {
        return o == null ? null : (o instanceof byte[]) ? new String((byte[]) o) : o.toString();
    }

    static BigDecimal num(Object o) throws SQLException
    {
        if (o == null) return BigDecimal.valueOf(0);
        try {
            return new BigDecimal(str(o).trim());
        } catch (NumberFormatException e) {
            throw new SQLException("Not a number: " + o);
        }
    }

    static byte[] bytes(Object o)
    {
        return o == null ? null : (o instanceof byte[]) ? (byte[]) o : str(o).getBytes();
    }

    static Timestamp timestamp(Object o) throws SQLException
    {
        if (o == null || o instanceof Timestamp) return (Timestamp) o;
        try {
            return Timestamp.valueOf(str(o).trim());
        } catch (IllegalArgumentException e) {
            throw new SQLException("Not a date: " + o);
        }
    }

    public String getString(int i) throws SQLException { return str(value(i)); }
    public boolean getBoolean(int i) throws SQLException { return num(value(i)).signum() != 0; }
    public byte getByte(int i) throws SQLException { return num(value(i)).byteValue(); }
    public short getShort(int i) throws SQLException { return num(value(i)).shortValue(); }
    public int getInt(int i) throws SQLException { return num(value(i)).intValue(); }
    public long getLong(int i) throws SQLException { return num(value(i)).longValue(); }
    public float getFloat(int i) throws SQLException { return num(value(i)).floatValue(); }
    public double getDouble(int i) throws SQLException { return num(value(i)).doubleValue(); }
    public byte[] getBytes(int i) throws SQLException { return bytes(value(i)); }
    public Timestamp getTimestamp(int i) throws SQLException { return timestamp(value(i)); }
    public Object getObject(int i) throws SQLException { return value(i); }

    public BigDecimal getBigDecimal(int i, int scale) throws SQLException
    {
        Object o = value(i);
        return o == null ? null : num(o).setScale(scale, BigDecimal.ROUND_HALF_UP);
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

    // LONG and LONG RAW columns are read from the cursor in chunks; stream type 1 unicode, 2 ascii, 3 binary
    protected InputStream stream(int i, int type) throws SQLException
    {
        int t = column(i).internalType();
        if (t == 8 || t == 24) {
            value(i);
            try {
                return new OciInputStream(ocicursor, i - 1, type, null);
            } catch (IOException e) {
                throw new SQLException(e.toString());
            }
        }
        byte[] b = bytes(value(i));
        return b == null ? null : new ByteArrayInputStream(b);
    }

    public InputStream getAsciiStream(int i) throws SQLException { return stream(i, 2); }
    public InputStream getUnicodeStream(int i) throws SQLException { return stream(i, 1); }
    public InputStream getBinaryStream(int i) throws SQLException { return stream(i, 3); }

    public String getString(String c) throws SQLException { return getString(findColumn(c)); }
    public boolean getBoolean(String c) throws SQLException { return getBoolean(findColumn(c)); }
    public byte getByte(String c) throws SQLException { return getByte(findColumn(c)); }
    public short getShort(String c) throws SQLException { return getShort(findColumn(c)); }
    public int getInt(String c) throws SQLException { return getInt(findColumn(c)); }
    public long getLong(String c) throws SQLException { return getLong(findColumn(c)); }
    public float getFloat(String c) throws SQLException { return getFloat(findColumn(c)); }
    public double getDouble(String c) throws SQLException { return getDouble(findColumn(c)); }
    public BigDecimal getBigDecimal(String c, int scale) throws SQLException { return getBigDecimal(findColumn(c), scale); }
    public byte[] getBytes(String c) throws SQLException { return getBytes(findColumn(c)); }
    public java.sql.Date getDate(String c) throws SQLException { return getDate(findColumn(c)); }
    public java.sql.Time getTime(String c) throws SQLException { return getTime(findColumn(c)); }
    public Timestamp getTimestamp(String c) throws SQLException { return getTimestamp(findColumn(c)); }
    public InputStream getAsciiStream(String c) throws SQLException { return getAsciiStream(findColumn(c)); }
    public InputStream getUnicodeStream(String c) throws SQLException { return getUnicodeStream(findColumn(c)); }
    public InputStream getBinaryStream(String c) throws SQLException { return getBinaryStream(findColumn(c)); }
    public Object getObject(String c) throws SQLException { return getObject(findColumn(c)); }

    public SQLWarning getWarnings() throws SQLException
    {
        return null;
    }

    public void clearWarnings() throws SQLException {}

    public String getCursorName() throws SQLException
    {
        throw new SQLException("Named cursors are not supported");
    }
}
