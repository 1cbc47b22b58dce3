package COM.telvarel.vti;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * A base for the meta data of a virtual table: a subclass overrides what it
 * knows, every other method throws.
 */
public abstract class VTIMetaDataTemplate implements ResultSetMetaData
{
	protected SQLException notImplemented(String methodName)
	{
		return new SQLException("Method " + methodName + " is not supported by " + getClass().getName());
	}

	public boolean isAutoIncrement(int column) throws SQLException { throw notImplemented("isAutoIncrement"); }
	public boolean isCaseSensitive(int column) throws SQLException { throw notImplemented("isCaseSensitive"); }
	public boolean isSearchable(int column) throws SQLException { throw notImplemented("isSearchable"); }
	public boolean isCurrency(int column) throws SQLException { throw notImplemented("isCurrency"); }
	public int isNullable(int column) throws SQLException { throw notImplemented("isNullable"); }
	public boolean isSigned(int column) throws SQLException { throw notImplemented("isSigned"); }
	public int getColumnDisplaySize(int column) throws SQLException { throw notImplemented("getColumnDisplaySize"); }
	public String getColumnLabel(int column) throws SQLException { throw notImplemented("getColumnLabel"); }
	public String getColumnName(int column) throws SQLException { throw notImplemented("getColumnName"); }
	public String getSchemaName(int column) throws SQLException { throw notImplemented("getSchemaName"); }
	public int getPrecision(int column) throws SQLException { throw notImplemented("getPrecision"); }
	public int getScale(int column) throws SQLException { throw notImplemented("getScale"); }
	public String getTableName(int column) throws SQLException { throw notImplemented("getTableName"); }
	public String getCatalogName(int column) throws SQLException { throw notImplemented("getCatalogName"); }
	public int getColumnType(int column) throws SQLException { throw notImplemented("getColumnType"); }
	public String getColumnTypeName(int column) throws SQLException { throw notImplemented("getColumnTypeName"); }
	public boolean isReadOnly(int column) throws SQLException { throw notImplemented("isReadOnly"); }
	public boolean isWritable(int column) throws SQLException { throw notImplemented("isWritable"); }
	public boolean isDefinitelyWritable(int column) throws SQLException { throw notImplemented("isDefinitelyWritable"); }
	public String getColumnClassName(int column) throws SQLException { throw notImplemented("getColumnClassName"); }
	public Object unwrap(Class iface) throws SQLException { throw notImplemented("unwrap"); }
	public boolean isWrapperFor(Class iface) throws SQLException { return false; }
}
