package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

/**
 * Server-side wrapper around a driver ResultSet; every call is forwarded to t2_rs.
 */
public class ResultSetImpl implements java.sql.ResultSet
{
  protected java.sql.ResultSet t2_rs;
  private boolean verbose = false;
  protected int chunkSize = 256;

  public ResultSetImpl(java.sql.ResultSet rs, boolean verbose, int chunkSize)
  {
    t2_rs = rs;
    this.verbose = verbose;
    this.chunkSize = chunkSize;
  }

  public boolean absolute(int p1) throws SQLException {
    return t2_rs.absolute(p1);
  }

  public void afterLast() throws SQLException {
    t2_rs.afterLast();
  }

  public void beforeFirst() throws SQLException {
    t2_rs.beforeFirst();
  }

  public void cancelRowUpdates() throws SQLException {
    t2_rs.cancelRowUpdates();
  }

  public void clearWarnings() throws SQLException {
    t2_rs.clearWarnings();
  }

  public void close() throws SQLException {
    t2_rs.close();
  }

  public void deleteRow() throws SQLException {
    t2_rs.deleteRow();
  }

  public int findColumn(String p1) throws SQLException {
    return t2_rs.findColumn(p1);
  }

  public boolean first() throws SQLException {
    return t2_rs.first();
  }

  public java.sql.Array getArray(String p1) throws SQLException {
    return t2_rs.getArray(p1);
  }

  public java.sql.Array getArray(int p1) throws SQLException {
    return t2_rs.getArray(p1);
  }

  public java.io.InputStream getAsciiStream(String p1) throws SQLException {
    return t2_rs.getAsciiStream(p1);
  }

  public java.io.InputStream getAsciiStream(int p1) throws SQLException {
    return t2_rs.getAsciiStream(p1);
  }

  public java.math.BigDecimal getBigDecimal(String p1) throws SQLException {
    return t2_rs.getBigDecimal(p1);
  }

  public java.math.BigDecimal getBigDecimal(String p1, int p2) throws SQLException {
    return t2_rs.getBigDecimal(p1, p2);
  }

  public java.math.BigDecimal getBigDecimal(int p1) throws SQLException {
    return t2_rs.getBigDecimal(p1);
  }

  public java.math.BigDecimal getBigDecimal(int p1, int p2) throws SQLException {
    return t2_rs.getBigDecimal(p1, p2);
  }

  public java.io.InputStream getBinaryStream(String p1) throws SQLException {
    return t2_rs.getBinaryStream(p1);
  }

  public java.io.InputStream getBinaryStream(int p1) throws SQLException {
    return t2_rs.getBinaryStream(p1);
  }

  public java.sql.Blob getBlob(String p1) throws SQLException {
    return t2_rs.getBlob(p1);
  }

  public java.sql.Blob getBlob(int p1) throws SQLException {
    return t2_rs.getBlob(p1);
  }

  public boolean getBoolean(String p1) throws SQLException {
    return t2_rs.getBoolean(p1);
  }

  public boolean getBoolean(int p1) throws SQLException {
    return t2_rs.getBoolean(p1);
  }

  public byte getByte(String p1) throws SQLException {
    return t2_rs.getByte(p1);
  }

  public byte getByte(int p1) throws SQLException {
    return t2_rs.getByte(p1);
  }

  public byte[] getBytes(String p1) throws SQLException {
    return t2_rs.getBytes(p1);
  }

  public byte[] getBytes(int p1) throws SQLException {
    return t2_rs.getBytes(p1);
  }

  public java.io.Reader getCharacterStream(String p1) throws SQLException {
    return t2_rs.getCharacterStream(p1);
  }

  public java.io.Reader getCharacterStream(int p1) throws SQLException {
    return t2_rs.getCharacterStream(p1);
  }

  public java.sql.Clob getClob(String p1) throws SQLException {
    return t2_rs.getClob(p1);
  }

  public java.sql.Clob getClob(int p1) throws SQLException {
    return t2_rs.getClob(p1);
  }

  public int getConcurrency() throws SQLException {
    return t2_rs.getConcurrency();
  }

  public String getCursorName() throws SQLException {
    return t2_rs.getCursorName();
  }

  public java.sql.Date getDate(String p1) throws SQLException {
    return t2_rs.getDate(p1);
  }

  public java.sql.Date getDate(String p1, java.util.Calendar p2) throws SQLException {
    return t2_rs.getDate(p1, p2);
  }

  public java.sql.Date getDate(int p1) throws SQLException {
    return t2_rs.getDate(p1);
  }

  public java.sql.Date getDate(int p1, java.util.Calendar p2) throws SQLException {
    return t2_rs.getDate(p1, p2);
  }

  public double getDouble(String p1) throws SQLException {
    return t2_rs.getDouble(p1);
  }

  public double getDouble(int p1) throws SQLException {
    return t2_rs.getDouble(p1);
  }

  public int getFetchDirection() throws SQLException {
    return t2_rs.getFetchDirection();
  }

  public int getFetchSize() throws SQLException {
    return t2_rs.getFetchSize();
  }

  public float getFloat(String p1) throws SQLException {
    return t2_rs.getFloat(p1);
  }

  public float getFloat(int p1) throws SQLException {
    return t2_rs.getFloat(p1);
  }

  public int getHoldability() throws SQLException {
    return t2_rs.getHoldability();
  }

  public int getInt(String p1) throws SQLException {
    return t2_rs.getInt(p1);
  }

  public int getInt(int p1) throws SQLException {
    return t2_rs.getInt(p1);
  }

  public long getLong(String p1) throws SQLException {
    return t2_rs.getLong(p1);
  }

  public long getLong(int p1) throws SQLException {
    return t2_rs.getLong(p1);
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    return t2_rs.getMetaData();
  }

  public java.io.Reader getNCharacterStream(String p1) throws SQLException {
    return t2_rs.getNCharacterStream(p1);
  }

  public java.io.Reader getNCharacterStream(int p1) throws SQLException {
    return t2_rs.getNCharacterStream(p1);
  }

  public java.sql.NClob getNClob(String p1) throws SQLException {
    return t2_rs.getNClob(p1);
  }

  public java.sql.NClob getNClob(int p1) throws SQLException {
    return t2_rs.getNClob(p1);
  }

  public String getNString(String p1) throws SQLException {
    return t2_rs.getNString(p1);
  }

  public String getNString(int p1) throws SQLException {
    return t2_rs.getNString(p1);
  }

  public Object getObject(String p1) throws SQLException {
    return t2_rs.getObject(p1);
  }

  public <T> T getObject(String p1, Class<T> p2) throws SQLException {
    return t2_rs.getObject(p1, p2);
  }

  public Object getObject(String p1, java.util.Map p2) throws SQLException {
    return t2_rs.getObject(p1, p2);
  }

  public Object getObject(int p1) throws SQLException {
    return t2_rs.getObject(p1);
  }

  public <T> T getObject(int p1, Class<T> p2) throws SQLException {
    return t2_rs.getObject(p1, p2);
  }

  public Object getObject(int p1, java.util.Map p2) throws SQLException {
    return t2_rs.getObject(p1, p2);
  }

  public java.sql.Ref getRef(String p1) throws SQLException {
    return t2_rs.getRef(p1);
  }

  public java.sql.Ref getRef(int p1) throws SQLException {
    return t2_rs.getRef(p1);
  }

  public int getRow() throws SQLException {
    return t2_rs.getRow();
  }

  public java.sql.RowId getRowId(String p1) throws SQLException {
    return t2_rs.getRowId(p1);
  }

  public java.sql.RowId getRowId(int p1) throws SQLException {
    return t2_rs.getRowId(p1);
  }

  public java.sql.SQLXML getSQLXML(String p1) throws SQLException {
    return t2_rs.getSQLXML(p1);
  }

  public java.sql.SQLXML getSQLXML(int p1) throws SQLException {
    return t2_rs.getSQLXML(p1);
  }

  public short getShort(String p1) throws SQLException {
    return t2_rs.getShort(p1);
  }

  public short getShort(int p1) throws SQLException {
    return t2_rs.getShort(p1);
  }

  public java.sql.Statement getStatement() throws SQLException {
    return t2_rs.getStatement();
  }

  public String getString(String p1) throws SQLException {
    return t2_rs.getString(p1);
  }

  public String getString(int p1) throws SQLException {
    return t2_rs.getString(p1);
  }

  public java.sql.Time getTime(String p1) throws SQLException {
    return t2_rs.getTime(p1);
  }

  public java.sql.Time getTime(String p1, java.util.Calendar p2) throws SQLException {
    return t2_rs.getTime(p1, p2);
  }

  public java.sql.Time getTime(int p1) throws SQLException {
    return t2_rs.getTime(p1);
  }

  public java.sql.Time getTime(int p1, java.util.Calendar p2) throws SQLException {
    return t2_rs.getTime(p1, p2);
  }

  public java.sql.Timestamp getTimestamp(String p1) throws SQLException {
    return t2_rs.getTimestamp(p1);
  }

  public java.sql.Timestamp getTimestamp(String p1, java.util.Calendar p2) throws SQLException {
    return t2_rs.getTimestamp(p1, p2);
  }

  public java.sql.Timestamp getTimestamp(int p1) throws SQLException {
    return t2_rs.getTimestamp(p1);
  }

  public java.sql.Timestamp getTimestamp(int p1, java.util.Calendar p2) throws SQLException {
    return t2_rs.getTimestamp(p1, p2);
  }

  public int getType() throws SQLException {
    return t2_rs.getType();
  }

  public java.net.URL getURL(String p1) throws SQLException {
    return t2_rs.getURL(p1);
  }

  public java.net.URL getURL(int p1) throws SQLException {
    return t2_rs.getURL(p1);
  }

  public java.io.InputStream getUnicodeStream(String p1) throws SQLException {
    return t2_rs.getUnicodeStream(p1);
  }

  public java.io.InputStream getUnicodeStream(int p1) throws SQLException {
    return t2_rs.getUnicodeStream(p1);
  }

  public java.sql.SQLWarning getWarnings() throws SQLException {
    return t2_rs.getWarnings();
  }

  public void insertRow() throws SQLException {
    t2_rs.insertRow();
  }

  public boolean isAfterLast() throws SQLException {
    return t2_rs.isAfterLast();
  }

  public boolean isBeforeFirst() throws SQLException {
    return t2_rs.isBeforeFirst();
  }

  public boolean isClosed() throws SQLException {
    return t2_rs.isClosed();
  }

  public boolean isFirst() throws SQLException {
    return t2_rs.isFirst();
  }

  public boolean isLast() throws SQLException {
    return t2_rs.isLast();
  }

  public boolean isWrapperFor(Class<?> p1) throws SQLException {
    return t2_rs.isWrapperFor(p1);
  }

  public boolean last() throws SQLException {
    return t2_rs.last();
  }

  public void moveToCurrentRow() throws SQLException {
    t2_rs.moveToCurrentRow();
  }

  public void moveToInsertRow() throws SQLException {
    t2_rs.moveToInsertRow();
  }

  public boolean next() throws SQLException {
    return t2_rs.next();
  }

  public boolean previous() throws SQLException {
    return t2_rs.previous();
  }

  public void refreshRow() throws SQLException {
    t2_rs.refreshRow();
  }

  public boolean relative(int p1) throws SQLException {
    return t2_rs.relative(p1);
  }

  public boolean rowDeleted() throws SQLException {
    return t2_rs.rowDeleted();
  }

  public boolean rowInserted() throws SQLException {
    return t2_rs.rowInserted();
  }

  public boolean rowUpdated() throws SQLException {
    return t2_rs.rowUpdated();
  }

  public void setFetchDirection(int p1) throws SQLException {
    t2_rs.setFetchDirection(p1);
  }

  public void setFetchSize(int p1) throws SQLException {
    t2_rs.setFetchSize(p1);
  }

  public <T> T unwrap(Class<T> p1) throws SQLException {
    return t2_rs.unwrap(p1);
  }

  public void updateArray(String p1, java.sql.Array p2) throws SQLException {
    t2_rs.updateArray(p1, p2);
  }

  public void updateArray(int p1, java.sql.Array p2) throws SQLException {
    t2_rs.updateArray(p1, p2);
  }

  public void updateAsciiStream(String p1, java.io.InputStream p2) throws SQLException {
    t2_rs.updateAsciiStream(p1, p2);
  }

  public void updateAsciiStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
    t2_rs.updateAsciiStream(p1, p2, p3);
  }

  public void updateAsciiStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
    t2_rs.updateAsciiStream(p1, p2, p3);
  }

  public void updateAsciiStream(int p1, java.io.InputStream p2) throws SQLException {
    t2_rs.updateAsciiStream(p1, p2);
  }

  public void updateAsciiStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
    t2_rs.updateAsciiStream(p1, p2, p3);
  }

  public void updateAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
    t2_rs.updateAsciiStream(p1, p2, p3);
  }

  public void updateBigDecimal(String p1, java.math.BigDecimal p2) throws SQLException {
    t2_rs.updateBigDecimal(p1, p2);
  }

  public void updateBigDecimal(int p1, java.math.BigDecimal p2) throws SQLException {
    t2_rs.updateBigDecimal(p1, p2);
  }

  public void updateBinaryStream(String p1, java.io.InputStream p2) throws SQLException {
    t2_rs.updateBinaryStream(p1, p2);
  }

  public void updateBinaryStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
    t2_rs.updateBinaryStream(p1, p2, p3);
  }

  public void updateBinaryStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
    t2_rs.updateBinaryStream(p1, p2, p3);
  }

  public void updateBinaryStream(int p1, java.io.InputStream p2) throws SQLException {
    t2_rs.updateBinaryStream(p1, p2);
  }

  public void updateBinaryStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
    t2_rs.updateBinaryStream(p1, p2, p3);
  }

  public void updateBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
    t2_rs.updateBinaryStream(p1, p2, p3);
  }

  public void updateBlob(String p1, java.sql.Blob p2) throws SQLException {
    t2_rs.updateBlob(p1, p2);
  }

  public void updateBlob(String p1, java.io.InputStream p2) throws SQLException {
    t2_rs.updateBlob(p1, p2);
  }

  public void updateBlob(String p1, java.io.InputStream p2, long p3) throws SQLException {
    t2_rs.updateBlob(p1, p2, p3);
  }

  public void updateBlob(int p1, java.sql.Blob p2) throws SQLException {
    t2_rs.updateBlob(p1, p2);
  }

  public void updateBlob(int p1, java.io.InputStream p2) throws SQLException {
    t2_rs.updateBlob(p1, p2);
  }

  public void updateBlob(int p1, java.io.InputStream p2, long p3) throws SQLException {
    t2_rs.updateBlob(p1, p2, p3);
  }

  public void updateBoolean(String p1, boolean p2) throws SQLException {
    t2_rs.updateBoolean(p1, p2);
  }

  public void updateBoolean(int p1, boolean p2) throws SQLException {
    t2_rs.updateBoolean(p1, p2);
  }

  public void updateByte(String p1, byte p2) throws SQLException {
    t2_rs.updateByte(p1, p2);
  }

  public void updateByte(int p1, byte p2) throws SQLException {
    t2_rs.updateByte(p1, p2);
  }

  public void updateBytes(String p1, byte[] p2) throws SQLException {
    t2_rs.updateBytes(p1, p2);
  }

  public void updateBytes(int p1, byte[] p2) throws SQLException {
    t2_rs.updateBytes(p1, p2);
  }

  public void updateCharacterStream(String p1, java.io.Reader p2) throws SQLException {
    t2_rs.updateCharacterStream(p1, p2);
  }

  public void updateCharacterStream(String p1, java.io.Reader p2, int p3) throws SQLException {
    t2_rs.updateCharacterStream(p1, p2, p3);
  }

  public void updateCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
    t2_rs.updateCharacterStream(p1, p2, p3);
  }

  public void updateCharacterStream(int p1, java.io.Reader p2) throws SQLException {
    t2_rs.updateCharacterStream(p1, p2);
  }

  public void updateCharacterStream(int p1, java.io.Reader p2, int p3) throws SQLException {
    t2_rs.updateCharacterStream(p1, p2, p3);
  }

  public void updateCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
    t2_rs.updateCharacterStream(p1, p2, p3);
  }

  public void updateClob(String p1, java.sql.Clob p2) throws SQLException {
    t2_rs.updateClob(p1, p2);
  }

  public void updateClob(String p1, java.io.Reader p2) throws SQLException {
    t2_rs.updateClob(p1, p2);
  }

  public void updateClob(String p1, java.io.Reader p2, long p3) throws SQLException {
    t2_rs.updateClob(p1, p2, p3);
  }

  public void updateClob(int p1, java.sql.Clob p2) throws SQLException {
    t2_rs.updateClob(p1, p2);
  }

  public void updateClob(int p1, java.io.Reader p2) throws SQLException {
    t2_rs.updateClob(p1, p2);
  }

  public void updateClob(int p1, java.io.Reader p2, long p3) throws SQLException {
    t2_rs.updateClob(p1, p2, p3);
  }

  public void updateDate(String p1, java.sql.Date p2) throws SQLException {
    t2_rs.updateDate(p1, p2);
  }

  public void updateDate(int p1, java.sql.Date p2) throws SQLException {
    t2_rs.updateDate(p1, p2);
  }

  public void updateDouble(String p1, double p2) throws SQLException {
    t2_rs.updateDouble(p1, p2);
  }

  public void updateDouble(int p1, double p2) throws SQLException {
    t2_rs.updateDouble(p1, p2);
  }

  public void updateFloat(String p1, float p2) throws SQLException {
    t2_rs.updateFloat(p1, p2);
  }

  public void updateFloat(int p1, float p2) throws SQLException {
    t2_rs.updateFloat(p1, p2);
  }

  public void updateInt(String p1, int p2) throws SQLException {
    t2_rs.updateInt(p1, p2);
  }

  public void updateInt(int p1, int p2) throws SQLException {
    t2_rs.updateInt(p1, p2);
  }

  public void updateLong(String p1, long p2) throws SQLException {
    t2_rs.updateLong(p1, p2);
  }

  public void updateLong(int p1, long p2) throws SQLException {
    t2_rs.updateLong(p1, p2);
  }

  public void updateNCharacterStream(String p1, java.io.Reader p2) throws SQLException {
    t2_rs.updateNCharacterStream(p1, p2);
  }

  public void updateNCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
    t2_rs.updateNCharacterStream(p1, p2, p3);
  }

  public void updateNCharacterStream(int p1, java.io.Reader p2) throws SQLException {
    t2_rs.updateNCharacterStream(p1, p2);
  }

  public void updateNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
    t2_rs.updateNCharacterStream(p1, p2, p3);
  }

  public void updateNClob(String p1, java.sql.NClob p2) throws SQLException {
    t2_rs.updateNClob(p1, p2);
  }

  public void updateNClob(String p1, java.io.Reader p2) throws SQLException {
    t2_rs.updateNClob(p1, p2);
  }

  public void updateNClob(String p1, java.io.Reader p2, long p3) throws SQLException {
    t2_rs.updateNClob(p1, p2, p3);
  }

  public void updateNClob(int p1, java.sql.NClob p2) throws SQLException {
    t2_rs.updateNClob(p1, p2);
  }

  public void updateNClob(int p1, java.io.Reader p2) throws SQLException {
    t2_rs.updateNClob(p1, p2);
  }

  public void updateNClob(int p1, java.io.Reader p2, long p3) throws SQLException {
    t2_rs.updateNClob(p1, p2, p3);
  }

  public void updateNString(String p1, String p2) throws SQLException {
    t2_rs.updateNString(p1, p2);
  }

  public void updateNString(int p1, String p2) throws SQLException {
    t2_rs.updateNString(p1, p2);
  }

  public void updateNull(String p1) throws SQLException {
    t2_rs.updateNull(p1);
  }

  public void updateNull(int p1) throws SQLException {
    t2_rs.updateNull(p1);
  }

  public void updateObject(String p1, Object p2) throws SQLException {
    t2_rs.updateObject(p1, p2);
  }

  public void updateObject(String p1, Object p2, int p3) throws SQLException {
    t2_rs.updateObject(p1, p2, p3);
  }

  public void updateObject(int p1, Object p2) throws SQLException {
    t2_rs.updateObject(p1, p2);
  }

  public void updateObject(int p1, Object p2, int p3) throws SQLException {
    t2_rs.updateObject(p1, p2, p3);
  }

  public void updateRef(String p1, java.sql.Ref p2) throws SQLException {
    t2_rs.updateRef(p1, p2);
  }

  public void updateRef(int p1, java.sql.Ref p2) throws SQLException {
    t2_rs.updateRef(p1, p2);
  }

  public void updateRow() throws SQLException {
    t2_rs.updateRow();
  }

  public void updateRowId(String p1, java.sql.RowId p2) throws SQLException {
    t2_rs.updateRowId(p1, p2);
  }

  public void updateRowId(int p1, java.sql.RowId p2) throws SQLException {
    t2_rs.updateRowId(p1, p2);
  }

  public void updateSQLXML(String p1, java.sql.SQLXML p2) throws SQLException {
    t2_rs.updateSQLXML(p1, p2);
  }

  public void updateSQLXML(int p1, java.sql.SQLXML p2) throws SQLException {
    t2_rs.updateSQLXML(p1, p2);
  }

  public void updateShort(String p1, short p2) throws SQLException {
    t2_rs.updateShort(p1, p2);
  }

  public void updateShort(int p1, short p2) throws SQLException {
    t2_rs.updateShort(p1, p2);
  }

  public void updateString(String p1, String p2) throws SQLException {
    t2_rs.updateString(p1, p2);
  }

  public void updateString(int p1, String p2) throws SQLException {
    t2_rs.updateString(p1, p2);
  }

  public void updateTime(String p1, java.sql.Time p2) throws SQLException {
    t2_rs.updateTime(p1, p2);
  }

  public void updateTime(int p1, java.sql.Time p2) throws SQLException {
    t2_rs.updateTime(p1, p2);
  }

  public void updateTimestamp(String p1, java.sql.Timestamp p2) throws SQLException {
    t2_rs.updateTimestamp(p1, p2);
  }

  public void updateTimestamp(int p1, java.sql.Timestamp p2) throws SQLException {
    t2_rs.updateTimestamp(p1, p2);
  }

  public boolean wasNull() throws SQLException {
    return t2_rs.wasNull();
  }
}
