package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
/**
 * Server-side wrapper around a driver ResultSet. Every call is forwarded to t2_rs. Stream
 * columns can also be registered with this result set's BlockGetter and then be read by the
 * client block by block.
 */
public class ResultSetImpl extends weblogic.jdbc.rmi.internal.ResultSetImpl implements ResultSet
{
  private BlockGetterImpl bg = null;

  public ResultSetImpl(java.sql.ResultSet rs, boolean verbose, int chunkSize)
  {
    super(rs, verbose, chunkSize);
  }

  public synchronized BlockGetter getBlockGetter() throws SQLException {
    if (bg == null) bg = new BlockGetterImpl();
    return bg;
  }

  /**
   * A stream column goes to the client as a stream that fetches its blocks through the
   * BlockGetter of this result set.
   */
  private java.io.InputStream stream(java.io.InputStream in) throws SQLException {
    if (in == null) return null;
    getBlockGetter();
    return new BlockGetterImpl.BlockInputStream(bg, bg.register(in, chunkSize));
  }

  public int registerStream(int column, int chunkSize) throws SQLException {
    java.io.InputStream in = t2_rs.getBinaryStream(column);
    if (in == null) return -1;
    getBlockGetter();
    return bg.register(in, chunkSize > 0 ? chunkSize : this.chunkSize);
  }

  public int registerStream(String column, int chunkSize) throws SQLException {
    return registerStream(t2_rs.findColumn(column), chunkSize);
  }

  public java.io.InputStream getAsciiStream(String p1) throws SQLException {
    return stream(t2_rs.getAsciiStream(p1));
  }

  public java.io.InputStream getAsciiStream(int p1) throws SQLException {
    return stream(t2_rs.getAsciiStream(p1));
  }

  public java.io.InputStream getBinaryStream(String p1) throws SQLException {
    return stream(t2_rs.getBinaryStream(p1));
  }

  public java.io.InputStream getBinaryStream(int p1) throws SQLException {
    return stream(t2_rs.getBinaryStream(p1));
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    java.sql.ResultSetMetaData md = t2_rs.getMetaData();
    return md == null ? null : new ResultSetMetaDataImpl(md);
  }

  public java.io.InputStream getUnicodeStream(String p1) throws SQLException {
    return stream(t2_rs.getUnicodeStream(p1));
  }

  public java.io.InputStream getUnicodeStream(int p1) throws SQLException {
    return stream(t2_rs.getUnicodeStream(p1));
  }
}
