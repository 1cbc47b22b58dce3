package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;

/**
 * Server-side wrapper around a driver ResultSetMetaData; every call is forwarded to t2_rsmd.
 */
public class ResultSetMetaDataImpl implements ResultSetMetaData
{
  private java.sql.ResultSetMetaData t2_rsmd;

  public ResultSetMetaDataImpl(java.sql.ResultSetMetaData rsmd)
  {
    t2_rsmd = rsmd;
  }

  public String getCatalogName(int p1) throws SQLException {
    return t2_rsmd.getCatalogName(p1);
  }

  public String getColumnClassName(int p1) throws SQLException {
    return t2_rsmd.getColumnClassName(p1);
  }

  public int getColumnCount() throws SQLException {
    return t2_rsmd.getColumnCount();
  }

  public int getColumnDisplaySize(int p1) throws SQLException {
    return t2_rsmd.getColumnDisplaySize(p1);
  }

  public String getColumnLabel(int p1) throws SQLException {
    return t2_rsmd.getColumnLabel(p1);
  }

  public String getColumnName(int p1) throws SQLException {
    return t2_rsmd.getColumnName(p1);
  }

  public int getColumnType(int p1) throws SQLException {
    return t2_rsmd.getColumnType(p1);
  }

  public String getColumnTypeName(int p1) throws SQLException {
    return t2_rsmd.getColumnTypeName(p1);
  }

  public int getPrecision(int p1) throws SQLException {
    return t2_rsmd.getPrecision(p1);
  }

  public int getScale(int p1) throws SQLException {
    return t2_rsmd.getScale(p1);
  }

  public String getSchemaName(int p1) throws SQLException {
    return t2_rsmd.getSchemaName(p1);
  }

  public String getTableName(int p1) throws SQLException {
    return t2_rsmd.getTableName(p1);
  }

  public boolean isAutoIncrement(int p1) throws SQLException {
    return t2_rsmd.isAutoIncrement(p1);
  }

  public boolean isCaseSensitive(int p1) throws SQLException {
    return t2_rsmd.isCaseSensitive(p1);
  }

  public boolean isCurrency(int p1) throws SQLException {
    return t2_rsmd.isCurrency(p1);
  }

  public boolean isDefinitelyWritable(int p1) throws SQLException {
    return t2_rsmd.isDefinitelyWritable(p1);
  }

  public int isNullable(int p1) throws SQLException {
    return t2_rsmd.isNullable(p1);
  }

  public boolean isReadOnly(int p1) throws SQLException {
    return t2_rsmd.isReadOnly(p1);
  }

  public boolean isSearchable(int p1) throws SQLException {
    return t2_rsmd.isSearchable(p1);
  }

  public boolean isSigned(int p1) throws SQLException {
    return t2_rsmd.isSigned(p1);
  }

  public boolean isWrapperFor(Class<?> p1) throws SQLException {
    return t2_rsmd.isWrapperFor(p1);
  }

  public boolean isWritable(int p1) throws SQLException {
    return t2_rsmd.isWritable(p1);
  }

  public <T> T unwrap(Class<T> p1) throws SQLException {
    return t2_rsmd.unwrap(p1);
  }
}
