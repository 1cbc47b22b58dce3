package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
/**
 * Server-side wrapper around a driver PreparedStatement. A stream parameter sent as a
 * BlockGetter is read from the client block by block while the driver consumes it.
 */
public class PreparedStatementImpl extends StatementImpl implements PreparedStatement
{
  private java.sql.PreparedStatement t2_pstmt;

  public PreparedStatementImpl(java.sql.PreparedStatement pstmt, boolean verbose, int chunkSize)
  {
    super(pstmt, verbose, chunkSize);
    t2_pstmt = pstmt;
  }

  public void setAsciiStream(int i, BlockGetter b, int length, int id) throws SQLException {
    t2_pstmt.setAsciiStream(i, new BlockGetterImpl.BlockInputStream(b, id), length);
  }

  public void setUnicodeStream(int i, BlockGetter b, int length, int id) throws SQLException {
    t2_pstmt.setUnicodeStream(i, new BlockGetterImpl.BlockInputStream(b, id), length);
  }

  public void setBinaryStream(int i, BlockGetter b, int length, int id) throws SQLException {
    t2_pstmt.setBinaryStream(i, new BlockGetterImpl.BlockInputStream(b, id), length);
  }

  public void addBatch() throws SQLException {
    t2_pstmt.addBatch();
  }

  public void clearParameters() throws SQLException {
    t2_pstmt.clearParameters();
  }

  public boolean execute() throws SQLException {
    return t2_pstmt.execute();
  }

  public java.sql.ResultSet executeQuery() throws SQLException {
    return wrap(t2_pstmt.executeQuery());
  }

  public int executeUpdate() throws SQLException {
    return t2_pstmt.executeUpdate();
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    java.sql.ResultSetMetaData md = t2_pstmt.getMetaData();
    return md == null ? null : new ResultSetMetaDataImpl(md);
  }

  public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
    return t2_pstmt.getParameterMetaData();
  }

  public void setArray(int p1, java.sql.Array p2) throws SQLException {
    t2_pstmt.setArray(p1, p2);
  }

  public void setAsciiStream(int p1, java.io.InputStream p2) throws SQLException {
    t2_pstmt.setAsciiStream(p1, p2);
  }

  public void setAsciiStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
    t2_pstmt.setAsciiStream(p1, p2, p3);
  }

  public void setAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
    t2_pstmt.setAsciiStream(p1, p2, p3);
  }

  public void setBigDecimal(int p1, java.math.BigDecimal p2) throws SQLException {
    t2_pstmt.setBigDecimal(p1, p2);
  }

  public void setBinaryStream(int p1, java.io.InputStream p2) throws SQLException {
    t2_pstmt.setBinaryStream(p1, p2);
  }

  public void setBinaryStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
    t2_pstmt.setBinaryStream(p1, p2, p3);
  }

  public void setBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
    t2_pstmt.setBinaryStream(p1, p2, p3);
  }

  public void setBlob(int p1, java.sql.Blob p2) throws SQLException {
    t2_pstmt.setBlob(p1, p2);
  }

  public void setBlob(int p1, java.io.InputStream p2) throws SQLException {
    t2_pstmt.setBlob(p1, p2);
  }

  public void setBlob(int p1, java.io.InputStream p2, long p3) throws SQLException {
    t2_pstmt.setBlob(p1, p2, p3);
  }

  public void setBoolean(int p1, boolean p2) throws SQLException {
    t2_pstmt.setBoolean(p1, p2);
  }

  public void setByte(int p1, byte p2) throws SQLException {
    t2_pstmt.setByte(p1, p2);
  }

  public void setBytes(int p1, byte[] p2) throws SQLException {
    t2_pstmt.setBytes(p1, p2);
  }

  public void setCharacterStream(int p1, java.io.Reader p2) throws SQLException {
    t2_pstmt.setCharacterStream(p1, p2);
  }

  public void setCharacterStream(int p1, java.io.Reader p2, int p3) throws SQLException {
    t2_pstmt.setCharacterStream(p1, p2, p3);
  }

  public void setCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
    t2_pstmt.setCharacterStream(p1, p2, p3);
  }

  public void setClob(int p1, java.sql.Clob p2) throws SQLException {
    t2_pstmt.setClob(p1, p2);
  }

  public void setClob(int p1, java.io.Reader p2) throws SQLException {
    t2_pstmt.setClob(p1, p2);
  }

  public void setClob(int p1, java.io.Reader p2, long p3) throws SQLException {
    t2_pstmt.setClob(p1, p2, p3);
  }

  public void setDate(int p1, java.sql.Date p2) throws SQLException {
    t2_pstmt.setDate(p1, p2);
  }

  public void setDate(int p1, java.sql.Date p2, java.util.Calendar p3) throws SQLException {
    t2_pstmt.setDate(p1, p2, p3);
  }

  public void setDouble(int p1, double p2) throws SQLException {
    t2_pstmt.setDouble(p1, p2);
  }

  public void setFloat(int p1, float p2) throws SQLException {
    t2_pstmt.setFloat(p1, p2);
  }

  public void setInt(int p1, int p2) throws SQLException {
    t2_pstmt.setInt(p1, p2);
  }

  public void setLong(int p1, long p2) throws SQLException {
    t2_pstmt.setLong(p1, p2);
  }

  public void setNCharacterStream(int p1, java.io.Reader p2) throws SQLException {
    t2_pstmt.setNCharacterStream(p1, p2);
  }

  public void setNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
    t2_pstmt.setNCharacterStream(p1, p2, p3);
  }

  public void setNClob(int p1, java.sql.NClob p2) throws SQLException {
    t2_pstmt.setNClob(p1, p2);
  }

  public void setNClob(int p1, java.io.Reader p2) throws SQLException {
    t2_pstmt.setNClob(p1, p2);
  }

  public void setNClob(int p1, java.io.Reader p2, long p3) throws SQLException {
    t2_pstmt.setNClob(p1, p2, p3);
  }

  public void setNString(int p1, String p2) throws SQLException {
    t2_pstmt.setNString(p1, p2);
  }

  public void setNull(int p1, int p2) throws SQLException {
    t2_pstmt.setNull(p1, p2);
  }

  public void setNull(int p1, int p2, String p3) throws SQLException {
    t2_pstmt.setNull(p1, p2, p3);
  }

  public void setObject(int p1, Object p2) throws SQLException {
    t2_pstmt.setObject(p1, p2);
  }

  public void setObject(int p1, Object p2, int p3) throws SQLException {
    t2_pstmt.setObject(p1, p2, p3);
  }

  public void setObject(int p1, Object p2, int p3, int p4) throws SQLException {
    t2_pstmt.setObject(p1, p2, p3, p4);
  }

  public void setRef(int p1, java.sql.Ref p2) throws SQLException {
    t2_pstmt.setRef(p1, p2);
  }

  public void setRowId(int p1, java.sql.RowId p2) throws SQLException {
    t2_pstmt.setRowId(p1, p2);
  }

  public void setSQLXML(int p1, java.sql.SQLXML p2) throws SQLException {
    t2_pstmt.setSQLXML(p1, p2);
  }

  public void setShort(int p1, short p2) throws SQLException {
    t2_pstmt.setShort(p1, p2);
  }

  public void setString(int p1, String p2) throws SQLException {
    t2_pstmt.setString(p1, p2);
  }

  public void setTime(int p1, java.sql.Time p2) throws SQLException {
    t2_pstmt.setTime(p1, p2);
  }

  public void setTime(int p1, java.sql.Time p2, java.util.Calendar p3) throws SQLException {
    t2_pstmt.setTime(p1, p2, p3);
  }

  public void setTimestamp(int p1, java.sql.Timestamp p2) throws SQLException {
    t2_pstmt.setTimestamp(p1, p2);
  }

  public void setTimestamp(int p1, java.sql.Timestamp p2, java.util.Calendar p3) throws SQLException {
    t2_pstmt.setTimestamp(p1, p2, p3);
  }

  public void setURL(int p1, java.net.URL p2) throws SQLException {
    t2_pstmt.setURL(p1, p2);
  }

  public void setUnicodeStream(int p1, java.io.InputStream p2, int p3) throws SQLException {
    t2_pstmt.setUnicodeStream(p1, p2, p3);
  }
}
