package weblogic.jdbcbase.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.ResultSetMetaDataInfo;
import weblogic.jdbc.common.internal.ResultSetMetaDataMsg;

/**
 * Client side of a T3 result set's metadata. The column descriptions are loaded from the server
 * once, by verifyCache, and every method then answers from them.
 */
public abstract class ResultSetMetaData implements java.sql.ResultSetMetaData, Msg {

    public Connection conn;
    public ResultSet resultset;
    public ResultSetMetaDataMsg metadataargs;
    public ResultSetMetaDataInfo[] info;

    void internal_setup(ResultSet rs) {
	this.resultset = rs;
	this.conn = rs.conn;
    }

    public abstract void verifyCache() throws SQLException;

    public String executeClassName() {
	return null;
    }

    /**
     * Columns are numbered from 1.
     */
    protected ResultSetMetaDataInfo column(int column) throws SQLException {
	conn.checkIfClosed();
	verifyCache();
	if (column < 1 || column > info.length)
	    throw new SQLException("Column index " + column + " out of range 1 to " + info.length);
	return info[column - 1];
    }

    public int getColumnCount() throws SQLException {
	conn.checkIfClosed();
	verifyCache();
	return info.length;
    }

    public boolean isAutoIncrement(int column) throws SQLException { return column(column).isautoincrement; }
    public boolean isCaseSensitive(int column) throws SQLException { return column(column).iscasesensitive; }
    public boolean isSearchable(int column) throws SQLException { return column(column).issearchable; }
    public boolean isCurrency(int column) throws SQLException { return column(column).iscurrency; }
    public int isNullable(int column) throws SQLException { return column(column).isnullable; }
    public boolean isSigned(int column) throws SQLException { return column(column).issigned; }
    public int getColumnDisplaySize(int column) throws SQLException { return column(column).getcolumndisplaysize; }
    public String getColumnLabel(int column) throws SQLException { return column(column).getcolumnlabel; }
    public String getColumnName(int column) throws SQLException { return column(column).getcolumnname; }
    public String getSchemaName(int column) throws SQLException { return column(column).getschemaname; }
    public int getPrecision(int column) throws SQLException { return column(column).getprecision; }
    public int getScale(int column) throws SQLException { return column(column).getscale; }
    public String getTableName(int column) throws SQLException { return column(column).gettablename; }
    public String getCatalogName(int column) throws SQLException { return column(column).getcatalogname; }
    public int getColumnType(int column) throws SQLException { return column(column).getcolumntype; }
    public String getColumnTypeName(int column) throws SQLException { return column(column).getcolumntypename; }
    public boolean isReadOnly(int column) throws SQLException { return column(column).isreadonly; }
    public boolean isWritable(int column) throws SQLException { return column(column).iswritable; }
    public boolean isDefinitelyWritable(int column) throws SQLException { return column(column).isdefinitelywratable; }
    public String getColumnClassName(int column) throws SQLException { return column(column).getcolumnclassname; }

    public <T> T unwrap(Class<T> iface) throws SQLException {
	if (iface.isInstance(this)) return iface.cast(this);
	throw new SQLException("Not a wrapper for " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
	return iface.isInstance(this);
    }
}
