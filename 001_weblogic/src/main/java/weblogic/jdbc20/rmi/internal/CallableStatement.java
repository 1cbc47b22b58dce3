package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.Remote;

/**
 * Remote form of a CallableStatement that adds stream setters taking a BlockGetter in place of the
 * stream.
 */
public interface CallableStatement extends Remote, java.sql.CallableStatement {

  /**
   * Receives the stream as a BlockGetter plus the value that register returned for it.
   */
  void setUnicodeStream(int i, BlockGetter b, int r, int j) throws SQLException;

  void setBinaryStream(int i, BlockGetter b, int r, int j) throws SQLException;

  void setAsciiStream(int i, BlockGetter b, int r, int j) throws SQLException;
}
